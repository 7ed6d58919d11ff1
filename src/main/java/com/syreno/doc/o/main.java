/*
 * Runs a multiple-choice quiz read from the asset file quiz.txt, then shows a score box and a
 * scrollable report of every question with the player's choices. Startup goes from onCreate to
 * WaitForLayout, which polls until the layout has a width, then to afterFirstLayout, which builds
 * the wrappers and raises activity_create; that event drives ResumableSub_Activity_Create, which
 * loads the entries into answerTexts and lays out the first question. Tapping an answer raises
 * lblrisp_click, and tapping the counter label raises lblnext_click. lblnext_click scores the
 * question, marks the chosen entry, and either lays out the next question or, after the last one,
 * opens the score box whose OK runs ResumableSub_creaReport_Click. The static fields carry the
 * quiz state, colours and sizes shared by all these steps, and mostCurrent gives static code the
 * live activity.
 */
package com.syreno.doc.o;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity {
	/**
	 * Created in _process_globals and initialized with a 2000 ms interval and the "tempo" event
	 * prefix at the end of activity_create. It is enabled only by the first back press.
	 */
	public static Timer tempoTimer;
	public static String answerText1 = "";
	public static String alertTitle = "";
	public static String answerText3 = "";
	public static String answerText4 = "";
	public static String answerText5 = "";
	/**
	 * Answers per question, set to 3 in _process_globals. Every question occupies answerCount + 1
	 * consecutive entries of answerTexts, the question followed by its answers, so with 3 the
	 * groups start at 0, 4, 8 and so on.
	 */
	public static int answerCount;
	public static int msgBoxWidth;
	public static int msgBoxHeight;
	/**
	 * Pixel geometry derived in activity_create from screen percentages; answerOffsetY is the top
	 * of the answer area, just below the question label.
	 */
	public static int answerOffsetY;
	public static int questionTotal;
	public static int answerRowWidth;
	public static int answerRowHeight;
	public static int answerSpacing;
	public static int backColor;
	/**
	 * Index in answerTexts of the current question's entry; lblnext_click advances it by
	 * answerCount + 1, and the quiz ends when it reaches the list size.
	 */
	public static int answerIndex;
	/**
	 * Scratch result of the latest split of an entry on "-_-": parts[0] is the text and parts[1]
	 * the marker. Every split overwrites it, so it holds only the entry last read.
	 */
	public static String[] parts;
	public static int answerTextColor;
	/**
	 * Set once the report is built; from then on lblnext_click does nothing.
	 */
	public static boolean answered;
	/**
	 * One-based number of the question on screen, shown in the counter text.
	 */
	public static int questionNumber;
	/**
	 * 0 while no back press is pending, and 1 between the first back press and the next tempo
	 * tick.
	 */
	public static int tempoState;
	public static int selectedTextColor;
	/**
	 * Text of the current question's entry whose marker is exactly "$T_", found afresh in each
	 * lblnext_click.
	 */
	public static String rightAnswer = "";
	/**
	 * Count of questions whose selected answer equalled rightAnswer; it picks which score message
	 * is shown.
	 */
	public static int matchCount;
	/**
	 * Trimmed text of the highlighted answer label, used to find and mark its entry.
	 */
	public static String selectedAnswer = "";
	public static int selectedBackColor;
	public static String reportTitle = "";
	public static int titleWidth;
	public static int titleHeight;
	public static int labelTextColor;
	public static int reportQuestionColor;
	public static int darkColor;
	public static int backColor2;
	public static int reportAnswerColor;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs only once per onCreate, which resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Cached key arrays for decodeString. The package name, version name and version code are
	 * filled on the first call, while slot 3 is rewritten from the seed on every call.
	 */
	private static byte[][] bb;
	/**
	 * The activity most recently created or resumed. Static event handlers reach the views through
	 * it, and afterFirstLayout and ResumeMessage ignore any other instance.
	 */
	public static main mostCurrent;
	public static BA processBA;
	/**
	 * Makes _process_globals run only once per process, while onCreate may run many times.
	 */
	private static boolean processGlobalsRun;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	public cstmsgbox customMsgBox = null;
	public PanelWrapper mainPanel = null;
	public LabelWrapper questionLabel = null;
	/**
	 * Sized answerCount in afterFirstLayout; the same wrappers are initialized again for every
	 * question and in both measuring passes.
	 */
	public LabelWrapper[] answerLabels = null;
	/**
	 * The counter label under the answers; its click, under the event name "lblnext", moves to the
	 * next question.
	 */
	public LabelWrapper answerLabel = null;
	/**
	 * Every line of quiz.txt in order, each "text-_-marker". lblnext_click appends "$U_" to the
	 * marker of the answer the player chose, and the report reads those markers.
	 */
	public List answerTexts = null;
	public LabelWrapper titleLabel = null;
	/**
	 * One icon wrapper per answer slot, used for every question row of the report.
	 */
	public ImageViewWrapper[] answerImages = null;
	public ScrollViewWrapper scrollView = null;

	/**
	 * Creates the process-wide BA once and an activity BA for this instance, then leaves all view
	 * work to WaitForLayout, since the layout has no measured size yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, main.class);
		}
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		activityBA = new BA(this, layout, main.class);
		_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
		// Polls every 5 ms until the layout has a width; see WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5L);
	}

	/**
	 * Builds fresh wrappers for this instance and raises activity_create. An instance that is no
	 * longer mostCurrent returns at once, so a replaced activity sets nothing up.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent) {
			return;
		}
		// Read before initializeProcessGlobals flips the flag, so firstTime is true only for the
		// first activity of the process.
		boolean firstTime = !processGlobalsRun;
		initializeProcessGlobals();
		mainPanel = new PanelWrapper();
		questionLabel = new LabelWrapper();
		// The call above sets answerCount; if it were still 0, both arrays would be empty.
		answerLabels = new LabelWrapper[answerCount];
		answerImages = new ImageViewWrapper[answerCount];
		for (int i = 0; i < answerCount; i++) {
			answerLabels[i] = new LabelWrapper();
			answerImages[i] = new ImageViewWrapper();
		}
		answerLabel = new LabelWrapper();
		answerTexts = new List();
		customMsgBox = new cstmsgbox();
		titleLabel = new LabelWrapper();
		scrollView = new ScrollViewWrapper();
		// Delivered through BA's event dispatch to _activity_create with firstTime.
		processBA.raiseEvent2(null, true, "activity_create", false, firstTime);
	}

	/**
	 * Posts the resume work rather than running it, so it runs after the current message;
	 * ResumeMessage then checks that this activity is still current.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		BA.handler.post(new ResumeMessage(this));
	}

	/**
	 * The back key is always consumed here and its handling is posted to run later. Other keys go
	 * through the keypress event at once and fall back to the platform when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			HandleKeyDelayed handleKey = new HandleKeyDelayed();
			handleKey.kc = keyCode;
			BA.handler.post(handleKey);
			return true;
		}
		return new HandleKeyDelayed().runDirectly(keyCode) || super.onKeyDown(keyCode, event);
	}

	// The module that the score box raises its event in.
	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Starts the create state machine, which runs through to state -1 within this one resume call
	 * because none of its states waits.
	 */
	public static void _activity_create(boolean firstTime) throws Exception {
		ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(mostCurrent, firstTime);
		rsub.resume(processBA, null);
	}

	// The score box's OK: shows the report.
	public static void _creareport_click() throws Exception {
		// Starts the report state machine, which pauses once after showing the title and resumes
		// later through Common.Sleep.
		ResumableSub_creaReport_Click rsub = new ResumableSub_creaReport_Click();
		rsub.resume(processBA, null);
	}

	// Entries of answerTexts are "text-_-flag"; each question takes answerCount + 1 entries.
	public static String _lblnext_click() throws Exception {
		// answered becomes true only after the report is built, so taps on the counter then have
		// no effect.
		if (!answered) {
			// Nothing happens while every answer still has the default background.
			int unselectedCount = 0;
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						mostCurrent.answerLabels[i].getObject())) == backColor) {
					unselectedCount++;
				}
			}
			if (unselectedCount == answerCount) {
				return "";
			}
			// Scans the question's whole group, answerIndex through answerIndex + answerCount, for
			// the entry whose marker is exactly "$T_"; with answerIndex 4 and 3 answers, that is
			// entries 4 to 7.
			int last = answerCount + answerIndex;
			for (int i = answerIndex; i <= last; i++) {
				if ((parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(i))))[1]
						.equals("$T_")) {
					rightAnswer = parts[0];
				}
			}
			// lblrisp_click leaves at most one label with selectedBackColor, so this adds at most
			// 1 per question.
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						mostCurrent.answerLabels[i].getObject())) == selectedBackColor
						&& mostCurrent.answerLabels[i].getText().trim().equals(rightAnswer)) {
					matchCount++;
				}
			}
			// Takes the text of the highlighted label, whose entry gets marked below.
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						mostCurrent.answerLabels[i].getObject())) == selectedBackColor) {
					selectedAnswer = mostCurrent.answerLabels[i].getText().trim();
				}
			}
			int lastEntry = answerCount + answerIndex;
			// Appends "$U_" to the marker of the entry whose text equals the chosen answer, so
			// "$T_" becomes "$T_$U_" and "$F_" becomes "$F_$U_"; the report turns these into its
			// tags and icons.
			for (int i = answerIndex; i <= lastEntry; i++) {
				if ((parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(i))))[0]
						.equals(selectedAnswer.trim()) && !parts[1].equals("")) {
					mostCurrent.answerTexts.Set(i, parts[0] + "-_-" + parts[1] + "$U_");
				}
			}
			questionNumber++;
			// Updates the counter only while questionNumber is within the number of questions, so
			// after the last question the label keeps its old text; with 20 entries and 3 answers,
			// the limit is 20 / 4 = 5.
			if (questionNumber <= mostCurrent.answerTexts.getSize() / (double) (answerCount + 1)) {
				mostCurrent.answerLabel.setText(BA.ObjectToCharSequence(BA.NumberToString(questionNumber) + answerText1
						+ BA.NumberToString(questionTotal)));
			}
			// Advances to the next group; reaching the list size exactly means the last question
			// was just answered. With 20 entries, answerIndex goes 0, 4, 8, 12, 16, and then 20
			// ends the quiz.
			if ((answerIndex += answerCount + 1) == mostCurrent.answerTexts.getSize()) {
				// End of the quiz: show the score box, whose OK shows the report.
				mostCurrent.mainPanel.RemoveAllViews();
				// The three cases pick the message: no right answers uses answerText3, one uses
				// the singular answerText4, and more use the plural answerText5. For example, 3
				// right out of 5 gives "3 right answers out of 5" in English.
				if (matchCount == 0) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, answerText3, "creaReport", 1, msgBoxWidth, msgBoxHeight);
				}
				if (matchCount == 1) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, BA.NumberToString(matchCount) + answerText4 + BA.NumberToString(questionTotal),
							"creaReport", 1, msgBoxWidth, msgBoxHeight);
				}
				if (matchCount > 1) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, BA.NumberToString(matchCount) + answerText5 + BA.NumberToString(questionTotal),
							"creaReport", 1, msgBoxWidth, msgBoxHeight);
				}
				return "";
			}
			// The question text gets a blank line wherever its entry has "#".
			parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex)));
			mostCurrent.questionLabel.setTextSize(fitTextSize(mostCurrent.questionLabel, parts[0].replace("#", "\n\n").trim()));
			// First pass: measure the fitting text size of every answer and keep the smallest.
			int minTextSize = 100;
			for (int i = 0; i <= answerCount - 1; i++) {
				// Measuring labels get an empty event name, so they raise no clicks; only the
				// second pass uses "lblrisp".
				mostCurrent.answerLabels[i].Initialize(mostCurrent.activityBA, "");
				mostCurrent.answerLabels[i].setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER));
				mostCurrent.answerLabels[i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + i + 1)));
				mostCurrent.answerLabels[i].setTextColor(answerTextColor);
				mostCurrent.answerLabels[i].setColor(backColor);
				// Each label is added at its full size before fitTextSize, which reads the label's
				// width and height. Rows are centred horizontally and stacked, and row i's top is
				// answerOffsetY + i * answerRowHeight + (i + 2) * answerSpacing; with offset 280,
				// height 140 and spacing 10, the tops are 300, 450 and 600.
				mostCurrent.mainPanel.AddView(mostCurrent.answerLabels[i].getObject(),
						(int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - answerRowWidth / 2.0),
						answerOffsetY + answerRowHeight * i + answerSpacing * (i + 1) + answerSpacing,
						answerRowWidth, answerRowHeight);
				mostCurrent.answerLabels[i].setTextSize(fitTextSize(mostCurrent.answerLabels[i], parts[0].trim()));
				if (mostCurrent.answerLabels[i].getTextSize() < minTextSize) {
					minTextSize = (int) mostCurrent.answerLabels[i].getTextSize();
				}
				// The text is cleared because these labels only measure and are removed below.
				mostCurrent.answerLabels[i].setText(BA.ObjectToCharSequence(""));
			}
			for (int i = 0; i <= answerCount - 1; i++) {
				mostCurrent.answerLabels[i].RemoveView();
			}
			// Second pass: add the answers again, all with the smallest size.
			for (int i = 0; i <= answerCount - 1; i++) {
				mostCurrent.answerLabels[i].Initialize(mostCurrent.activityBA, "lblrisp");
				mostCurrent.answerLabels[i].setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER));
				mostCurrent.answerLabels[i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + i + 1)));
				mostCurrent.answerLabels[i].setTextColor(answerTextColor);
				mostCurrent.answerLabels[i].setColor(backColor);
				// All answers share the smallest fitting size, so the rows look uniform. The
				// minimum starts at 100, which is above anything fitTextSize returns, since its
				// width limit tops out at 81 and the 10% cut leaves at most 72.
				mostCurrent.answerLabels[i].setTextSize(minTextSize);
				mostCurrent.answerLabels[i].setText(BA.ObjectToCharSequence(parts[0].trim()));
				mostCurrent.mainPanel.AddView(mostCurrent.answerLabels[i].getObject(),
						(int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - answerRowWidth / 2.0),
						answerOffsetY + i * answerRowHeight + answerSpacing * (i + 1) + answerSpacing,
						answerRowWidth, answerRowHeight);
			}
		}
		return "";
	}

	// The background colour that the view's setColor gave it.
	public static int getViewColor(ConcreteViewWrapper view) {
		// A background that is not a ColorDrawable makes this cast throw ClassCastException;
		// callers pass only labels whose colour was set with setColor.
		return ((ColorDrawable) view.getObject().getBackground()).getColor();
	}

	/**
	 * Resets every answer to the default colours, then highlights only the label that raised the
	 * click, so at most one answer is selected at a time; lblnext_click relies on this.
	 */
	public static String _lblrisp_click() throws Exception {
		for (int i = 0; i <= answerCount - 1; i++) {
			mostCurrent.answerLabels[i].setTextColor(answerTextColor);
			mostCurrent.answerLabels[i].setColor(backColor);
		}
		// Common.Sender gives the view that raised the current event.
		LabelWrapper sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		sender.setTextColor(selectedTextColor);
		sender.setColor(selectedBackColor);
		return "";
	}

	/**
	 * Runs _process_globals at most once per process. The flag is set before the call, so a
	 * failure is not retried and is rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	// XORs the bytes in place with keys made from the package name, version name,
	// version code and the seed, and returns them as a UTF-8 string.
	public static String decodeString(byte[] data, int seed) throws Exception {
		// The seed is halved and offset, and its four bytes, most significant first, form the last
		// key.
		int mixedSeed = seed / 2 + 741748;
		// The first three keys depend only on the installed package, so they are read once and
		// kept in bb.
		if (main.bb == null) {
			main.bb = new byte[4][];
			main.bb[0] = BA.packageName.getBytes("UTF8");
			main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
					.getBytes("UTF8");
			if (main.bb[1].length == 0) {
				main.bb[1] = "".getBytes("UTF8");
			}
			main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
					.getPackageInfo(BA.packageName, 0).versionCode};
		}
		main.bb[3] = new byte[]{(byte) (mixedSeed >>> 24), (byte) (mixedSeed >>> 16), (byte) (mixedSeed >>> 8),
				(byte) mixedSeed};
		// Each key is applied in turn over the whole array, repeating by index modulo its length;
		// because XOR commutes, the order of keys does not change the result.
		for (int k = 0; k < 4; k++) {
			try {
				for (int j = 0; j < data.length; j++) {
					data[j] ^= main.bb[k][j % main.bb[k].length];
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return new String(data, "UTF8");
	}

	/**
	 * Sets process-wide defaults; answerCount set here fixes the size of every question group.
	 */
	public static String _process_globals() throws Exception {
		tempoTimer = new Timer();
		answerCount = 3;
		return "";
	}

	// Finds a text size that fits the label's height and width, reduced by 10%.
	public static int fitTextSize(LabelWrapper label, String text) throws Exception {
		CanvasWrapper canvas = new CanvasWrapper();
		StringUtils stringUtils = new StringUtils();
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		// The 1x1 dip bitmap only gives the canvas a target for measuring text widths; nothing is
		// drawn on it.
		bitmap.InitializeMutable(Common.DipToCurrent(1), Common.DipToCurrent(1));
		canvas.Initialize2(bitmap.getObject());
		Reflection reflection = new Reflection();
		reflection.Target = label.getObject();
		// Removes the label's padding and extra font padding through reflection, so the measured
		// text can use the label's full height and width.
		reflection.RunMethod4("setPadding", new Object[]{0, 0, 0, 0},
				new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
		reflection.RunMethod4("setIncludeFontPadding", new Object[]{false}, new String[]{"java.lang.boolean"});
		String[] lines;
		int longestLine;
		// For multi-line text, the longest line by character count is used for the width test;
		// with >=, the last of several equally long lines wins.
		if (text.contains("\n")) {
			lines = Regex.Split("\n", text);
			longestLine = 0;
			int maxLength = 0;
			for (int i = 0; i <= lines.length - 1; i++) {
				if (lines[i].length() >= maxLength) {
					maxLength = lines[i].length();
					longestLine = i;
				}
			}
		} else {
			lines = Regex.Split("\n", text);
			longestLine = 0;
		}
		// Starts at size 72, so getTextSize below gives 72 as the first step of the search.
		label.setTextSize(72.0F);
		label.setText(BA.ObjectToCharSequence(" " + lines[longestLine] + " "));
		float step = label.getTextSize();
		// Height is measured on the whole text, all lines, against label.getHeight().
		int textHeight = stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(text));
		// Binary search on the text size against the label's height.
		while (step > 1.0F || textHeight > label.getHeight()) {
			// Each round halves the step, lowers the size if the last measured height was too tall
			// and raises it otherwise, then measures again. From 72, step 36 gives 36 if too tall
			// or 108 if not, then steps 18, 9, 4.5 and so on, until the step is at most 1 and the
			// last measurement fits.
			step = (float) (step / 2.0);
			textHeight = stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(text));
			if (textHeight > label.getHeight()) {
				label.setTextSize(label.getTextSize() - step);
				continue;
			}
			label.setTextSize(label.getTextSize() + step);
		}
		int heightFitSize = (int) label.getTextSize();
		// Grow the size until the text no longer fits the label's width.
		int widthFitSize = 2;
		// widthFitSize ends as the first size from 2 up whose width, measured on the longest line
		// padded with a space on each side, exceeds the label width, or as 81 if none does.
		for (; widthFitSize <= 80; widthFitSize++) {
			label.setTextSize(widthFitSize);
			if (canvas.MeasureStringWidth(label.getText(), label.getTypeface(), widthFitSize) > label.getWidth()) {
				break;
			}
		}
		// For example, a height fit of 30 and a width limit of 25 give 25, and the 10% cut returns
		// 22.
		int result = Math.min(widthFitSize, heightFitSize);
		// The label keeps the full text but stays at the last size set in the width loop; callers
		// set the returned size afterwards.
		label.setText(BA.ObjectToCharSequence(text));
		return (int) (result * 0.9);
	}

	// The first back press starts the tempo timer and keeps the app open; a second one before its tick closes it.
	public static boolean _activity_keypress(int keyCode) throws Exception {
		// Only a back press with none pending is consumed. Any other key, or a back press while
		// tempoState is 1, returns false, which HandleKeyDelayed turns into finish() for the back
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK && tempoState == 0) {
			tempoState = 1;
			tempoTimer.setEnabled(Common.True);
			return Common.True;
		}
		return Common.False;
	}

	/**
	 * Fires one interval after the first back press and closes the window, so the next back press
	 * only arms the timer again.
	 */
	public static String _tempo_tick() throws Exception {
		tempoState = 0;
		tempoTimer.setEnabled(false);
		return "";
	}

	/**
	 * Posted from onCreate; it reposts itself every 5 ms until the layout has a width, then runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (main.afterFirstLayout) {
				return;
			}
			if (main.mostCurrent == null) {
				return;
			}
			if (main.mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Pins the layout's params to its measured size before any views are added to it.
			main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
			main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
			main.afterFirstLayout = true;
			main.mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Turns a menu item click into the event eventName + "_click", with the item's title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Runs the activity_keypress event; kc carries the key code when the handling is posted
	 * instead of run directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		/**
		 * Returns true when the key counts as handled, that is, when the event returns true or
		 * nothing. A false result finishes the activity and returns true for the back key, and
		 * returns false for any other key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
			if (handled != null && !handled) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					main.this.finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}

	/**
	 * Holds the activity weakly, so a pending message does not keep a destroyed activity alive; it
	 * acts only if that activity is still mostCurrent when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main current = main.mostCurrent;
			if (current != null && current == activity.get()) {
				main.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				if (current != main.mostCurrent) {
					return;
				}
				main.processBA.raiseEvent(current._activity, "activity_resume", null);
			}
		}
	}

	/**
	 * State machine for activity_create: each case does one step, sets the next state and breaks
	 * back to the while loop. It picks texts by locale, sets colours and sizes, loads the quiz,
	 * lays out the first question and the counter, and stops at state -1.
	 */
	public static class ResumableSub_Activity_Create extends BA.ResumableSub {
		/**
		 * The limit and step fields hold the bounds of the three for loops, which are split across
		 * states.
		 */
		int limit1375;
		int limit1390;
		int limit1393;
		int step1375;
		int step1390;
		int step1393;
		String _lingua = "";
		String _orientation = "";
		List _lstpartita = null;
		int _i = 0;
		CanvasWrapper.BitmapWrapper _bmp = null;
		int _corner = 0;
		int _htxtmin = 0;
		main parent;
		boolean _firsttime;

		public ResumableSub_Activity_Create(main parent, boolean firstTime) {
			this.parent = parent;
			this._firsttime = firstTime;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						// Language code of the default locale; only "it" selects the Italian
						// texts, and every other language gets English.
						_lingua = java.util.Locale.getDefault().getLanguage();
						if (true) break;

					case 1:
						this.state = 6;
						if (_lingua.equals("it")) {
							this.state = 3;
						} else {
							this.state = 5;
						}
						if (true) break;

					case 3:
						this.state = 6;
						answerText1 = " di ";
						alertTitle = "Risultato";
						answerText3 = "Nessuna risposta esatta";
						answerText4 = " risposta esatta su ";
						answerText5 = " risposte esatte su ";
						reportTitle = "Le tue risposte";
						if (true) break;

					case 5:
						this.state = 6;
						answerText1 = " of ";
						alertTitle = "Result";
						answerText3 = "No right answers";
						answerText4 = " right answer out of ";
						answerText5 = " right answers out of ";
						reportTitle = "Your answers";
						if (true) break;

					case 6:
						this.state = 7;
						// Dark panels carry light text, light answers dark text; the chosen answer turns amber.
						darkColor = 0xFF263238;
						labelTextColor = 0xFFFFFFFF;
						backColor = 0xFFECEFF1;
						answerTextColor = 0xFF263238;
						selectedBackColor = 0xFFFFB300;
						selectedTextColor = 0xFF000000;
						backColor2 = 0xFF607D8B;
						reportQuestionColor = 0xFFFFD54F;
						reportAnswerColor = 0xFFFFFFFF;
						// Sizes are percentages of the screen: answers start at 28% of the height,
						// rows are 80% of the width by 14% of the height with 1% gaps, and the
						// score box is 80% by 40%. On a 600 by 1000 pixel screen, that gives
						// offset 280, rows 480 by 140, gaps of 10 and a box of 480 by 400.
						answerOffsetY = Common.PerYToCurrent((float) (28), mostCurrent.activityBA);
						answerRowWidth = Common.PerXToCurrent((float) (80), mostCurrent.activityBA);
						answerRowHeight = Common.PerYToCurrent((float) (14), mostCurrent.activityBA);
						answerSpacing = Common.PerYToCurrent((float) (1), mostCurrent.activityBA);
						msgBoxWidth = Common.PerXToCurrent((float) (80), mostCurrent.activityBA);
						msgBoxHeight = Common.PerYToCurrent((float) (40), mostCurrent.activityBA);
						// one entry a line, "text-_-marker"
						_lstpartita = File.ReadList(File.getDirAssets(), "quiz.txt");
						mostCurrent.answerTexts.Initialize();
						if (true) break;

					// States 7, 30, 31 and 9 form a loop over _i from 0 to the list size minus 1
					// that copies every line into answerTexts: 30 tests the bound, 9 is the body
					// and 31 steps _i.
					case 7:
						this.state = 10;
						this.step1375 = 1;
						this.limit1375 = (int) (_lstpartita.getSize() - 1);
						_i = (int) (0);
						this.state = 30;
						if (true) break;

					case 30:
						this.state = 10;
						if ((this.step1375 > 0 && _i <= this.limit1375) || (this.step1375 < 0 && _i >= this.limit1375)) this.state = 9;
						if (true) break;

					case 31:
						this.state = 30;
						_i = ((int) (0 + _i + this.step1375));
						if (true) break;

					case 9:
						this.state = 31;
						mostCurrent.answerTexts.Add(_lstpartita.Get(_i));
						if (true) break;

					case 10:
						this.state = 11;
						// Truncating division of the entry count by the group size: 20 entries
						// with 3 answers give 20 / 4 = 5 questions.
						questionTotal = (int) (mostCurrent.answerTexts.getSize() / (double) (answerCount + 1));
						questionNumber = 1;
						answerIndex = 0;
						matchCount = 0;
						answered = Common.False;
						// A full-screen panel holds every view; lblnext_click empties it at the
						// end, and the report's title and scroll view are added to it.
						mostCurrent.mainPanel.Initialize(mostCurrent.activityBA, "");
						mostCurrent.mainPanel.setColor(darkColor);
						mostCurrent._activity.AddView((View) (mostCurrent.mainPanel.getObject()), (int) (0), (int) (0), Common.PerXToCurrent((float) (100), mostCurrent.activityBA), Common.PerYToCurrent((float) (100), mostCurrent.activityBA));
						mostCurrent.questionLabel.Initialize(mostCurrent.activityBA, "");
						mostCurrent.questionLabel.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER));
						mostCurrent.questionLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
						mostCurrent.questionLabel.setTextColor(labelTextColor);
						// The question fills the area above the answers: 5% in from the left, 2%
						// down, 90% wide, and answerOffsetY minus 4% of the height tall.
						mostCurrent.mainPanel.AddView((View) (mostCurrent.questionLabel.getObject()), Common.PerXToCurrent((float) (5), mostCurrent.activityBA), Common.PerYToCurrent((float) (2), mostCurrent.activityBA), Common.PerXToCurrent((float) (90), mostCurrent.activityBA), answerOffsetY - Common.PerYToCurrent((float) (4), mostCurrent.activityBA));
						parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex)));
						// Entry 0 must be the first question's text; its "#" marks become blank
						// lines.
						mostCurrent.questionLabel.setTextSize((float) (fitTextSize(mostCurrent.questionLabel, parts[0].replace("#", "\n\n").trim())));
						// First pass: fit every answer to its label and keep the smallest size.
						_htxtmin = (int) (100);
						if (true) break;

					case 11:
						this.state = 18;
						this.step1390 = 1;
						// States 11, 32, 33 and 13 to 17 loop over the answers: each label is
						// added and fitted, compared with _htxtmin in 14 and 16, then removed in
						// 17.
						this.limit1390 = (int) (answerCount - 1);
						_i = (int) (0);
						this.state = 32;
						if (true) break;

					case 32:
						this.state = 18;
						if ((this.step1390 > 0 && _i <= this.limit1390) || (this.step1390 < 0 && _i >= this.limit1390)) this.state = 13;
						if (true) break;

					case 33:
						this.state = 32;
						_i = ((int) (0 + _i + this.step1390));
						if (true) break;

					case 13:
						this.state = 14;
						mostCurrent.answerLabels[_i].Initialize(mostCurrent.activityBA, "");
						mostCurrent.answerLabels[_i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
						parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + _i + 1)));
						// Same centred, stacked placement as in lblnext_click.
						mostCurrent.mainPanel.AddView((View) (mostCurrent.answerLabels[_i].getObject()), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) / (double) 2 - answerRowWidth / (double) 2), answerOffsetY + answerRowHeight * _i + answerSpacing * (_i + 1) + answerSpacing, answerRowWidth, answerRowHeight);
						mostCurrent.answerLabels[_i].setTextSize((float) (fitTextSize(mostCurrent.answerLabels[_i], parts[0].trim())));
						if (true) break;

					case 14:
						this.state = 17;
						if (mostCurrent.answerLabels[_i].getTextSize() < _htxtmin) {
							this.state = 16;
						}
						if (true) break;

					case 16:
						this.state = 17;
						_htxtmin = (int) (mostCurrent.answerLabels[_i].getTextSize());
						if (true) break;

					case 17:
						this.state = 33;
						mostCurrent.answerLabels[_i].RemoveView();
						if (true) break;

					case 18:
						this.state = 21;
						// Second pass: add the answers again, all at the smallest size.
						this.step1393 = 1;
						// States 18, 34, 35 and 20 re-add every answer with the event name
						// "lblrisp", the default colours, the shared size _htxtmin and its trimmed
						// text.
						this.limit1393 = (int) (answerCount - 1);
						_i = (int) (0);
						this.state = 34;
						if (true) break;

					case 34:
						this.state = 21;
						if ((this.step1393 > 0 && _i <= this.limit1393) || (this.step1393 < 0 && _i >= this.limit1393)) this.state = 20;
						if (true) break;

					case 35:
						this.state = 34;
						_i = ((int) (0 + _i + this.step1393));
						if (true) break;

					case 20:
						this.state = 35;
						mostCurrent.answerLabels[_i].Initialize(mostCurrent.activityBA, "lblrisp");
						mostCurrent.answerLabels[_i].setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER));
						mostCurrent.answerLabels[_i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
						parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + _i + 1)));
						mostCurrent.answerLabels[_i].setTextColor(answerTextColor);
						mostCurrent.answerLabels[_i].setColor(backColor);
						mostCurrent.answerLabels[_i].setTextSize(_htxtmin);
						mostCurrent.answerLabels[_i].setText(BA.ObjectToCharSequence(parts[0].trim()));
						mostCurrent.mainPanel.AddView((View) (mostCurrent.answerLabels[_i].getObject()), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) / (double) 2 - answerRowWidth / (double) 2), answerOffsetY + answerRowHeight * _i + answerSpacing * (_i + 1) + answerSpacing, answerRowWidth, answerRowHeight);
						if (true) break;

					case 21:
						this.state = -1;
						// The "next" control, below the answers, shows the question counter.
						mostCurrent.answerLabel.Initialize(mostCurrent.activityBA, "lblnext");
						mostCurrent.answerLabel.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER));
						mostCurrent.answerLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
						mostCurrent.answerLabel.setTextColor(labelTextColor);
						mostCurrent.answerLabel.setColor(backColor2);
						// The counter sits at 80% of the height, centred, as wide as the answers
						// and 12% tall, and its text is fitted to the "1 of N" text in the chosen
						// language.
						mostCurrent.mainPanel.AddView((View) (mostCurrent.answerLabel.getObject()), (int) (Common.PerXToCurrent((float) (100), mostCurrent.activityBA) / (double) 2 - answerRowWidth / (double) 2), Common.PerYToCurrent((float) (80), mostCurrent.activityBA), answerRowWidth, Common.PerYToCurrent((float) (12), mostCurrent.activityBA));
						mostCurrent.answerLabel.setTextSize((float) (fitTextSize(mostCurrent.answerLabel, BA.NumberToString(questionNumber) + answerText1 + BA.NumberToString(questionTotal))));
						// The "tempo" prefix routes ticks to _tempo_tick every 2000 ms; the timer
						// stays disabled until the first back press.
						tempoTimer.Initialize(processBA, "tempo", (long) (2000));
						return;
				}
			}
		}
	}

// Builds the report in two passes: the first lays out every row to find the smallest
// fitting text sizes, the second rebuilds the rows using those sizes and the answer icons.
public static class ResumableSub_creaReport_Click extends BA.ResumableSub {
/**
 * Loop bounds and steps for the five for loops, kept as fields so the loops survive the resume.
 */
int limit102;
int limit125;
int limit14;
int limit56;
int limit83;
int step102;
int step125;
int step14;
int step56;
int step83;
/**
 * The report's copy of answerTexts, in the same order: the markers are dropped and replaced by
 * tags on the text.
 */
List _tmplist = null;
int _i = 0;
int _hpan = 0;
int _sline = 0;
int _htotscroll = 0;
LabelWrapper[] _lblrisposta = null;
String _stringatmp = "";
int _n = 0;
int _k = 0;
int _hlabel = 0;
int _wlblreport = 0;
int _htxtmin1 = 0;
int _htxtmin2 = 0;
String _anstmp = "";
PanelWrapper _pnlback = null;
PanelWrapper _pannello = null;
LabelWrapper _lbltext = null;
int _j = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
// The title spans the full width and 10% of the height, centred in the main panel, and shows
// reportTitle while the rows are built.
titleWidth = Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
titleHeight = Common.PerYToCurrent((float) (10),mostCurrent.activityBA);
mostCurrent.titleLabel.Initialize(mostCurrent.activityBA,"");
mostCurrent.titleLabel.setGravity(Bit.Or(Gravity.CENTER,Gravity.CENTER));
mostCurrent.titleLabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent.titleLabel.setTextColor(labelTextColor);
mostCurrent.titleLabel.setColor(Colors.Transparent);
mostCurrent.mainPanel.AddView((View)(mostCurrent.titleLabel.getObject()),(int) (mostCurrent.mainPanel.getWidth()/(double)2-titleWidth/(double)2),(int) (mostCurrent.mainPanel.getHeight()/(double)2-titleHeight/(double)2),titleWidth,titleHeight);
mostCurrent.titleLabel.setTextSize((float) (fitTextSize(mostCurrent.titleLabel,reportTitle)));
// Sleep(0) returns to the message loop and resumes at state 63 later, so the title can be shown
// before the rows are built.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 63;
return;

case 63:
this.state = 1;
_tmplist = new List();
_tmplist.Initialize();
_tmplist.Clear();
if (true) break;

case 1:
this.state = 20;
this.step14 = 1;
// States 1, 64, 65 and 3 to 19 walk every entry of answerTexts and convert its marker.
this.limit14 = (int) (mostCurrent.answerTexts.getSize()-1);
_i = (int) (0) ;
this.state = 64;
if (true) break;

case 64:
this.state = 20;
if ((this.step14 > 0 && _i <= this.limit14) || (this.step14 < 0 && _i >= this.limit14)) this.state = 3;
if (true) break;

case 65:
this.state = 64;
_i = ((int)(0 + _i + this.step14)) ;
if (true) break;

case 3:
this.state = 4;
// each entry is "text-_-marker"
parts = Regex.Split("-_-",BA.ObjectToString(mostCurrent.answerTexts.Get(_i)));
if (true) break;

case 4:
this.state = 7;
// Markers compare exactly. "$Q_" and "$F_" keep the plain text, "$T_" adds "[T]" for a right
// answer not chosen, "$T_$U_" adds "[V]" for a chosen right answer, and "$F_$U_" adds "[X]" for a
// chosen wrong one; an entry with any other marker adds nothing.
if (parts[1].equals("$Q_")) {
this.state = 6;}
if (true) break;

case 6:
this.state = 7;
_tmplist.Add((Object)(parts[(int) (0)]));
if (true) break;

case 7:
this.state = 10;
if (parts[1].equals("$T_")) {
this.state = 9;}
if (true) break;

case 9:
this.state = 10;
_tmplist.Add((Object)(parts[(int) (0)]+"[T]"));
if (true) break;

case 10:
this.state = 13;
if (parts[1].equals("$F_")) {
this.state = 12;}
if (true) break;

case 12:
this.state = 13;
_tmplist.Add((Object)(parts[(int) (0)]));
if (true) break;

case 13:
this.state = 16;
if (parts[1].equals("$T_$U_")) {
this.state = 15;}
if (true) break;

case 15:
this.state = 16;
_tmplist.Add((Object)(parts[(int) (0)]+"[V]"));
if (true) break;

case 16:
this.state = 19;
if (parts[1].equals("$F_$U_")) {
this.state = 18;}
if (true) break;

case 18:
this.state = 19;
_tmplist.Add((Object)(parts[(int) (0)]+"[X]"));
if (true) break;

case 19:
this.state = 65;
if (true) break;

case 20:
this.state = 21;
_hpan = 0;
// Each question row is 25% of the screen height, and rows are separated by a 1 dip strip.
_hpan = Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
_sline = Common.DipToCurrent((int) (1));
_htotscroll = (int) (0);
// The scrollable height is the question count times the row height; 5 questions at 250 pixels give
// 1250.
_htotscroll = (int) (mostCurrent.answerTexts.getSize()/(double)(answerCount+1)*_hpan);
mostCurrent.titleLabel.RemoveView();
mostCurrent.scrollView.Initialize(mostCurrent.activityBA,_htotscroll);
mostCurrent.mainPanel.AddView((View)(mostCurrent.scrollView.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.scrollView.getPanel().setHeight(_htotscroll);
mostCurrent.scrollView.getPanel().RemoveAllViews();
mostCurrent.scrollView.setColor(darkColor);
// Temporary labels for one row's answers, reused for every row.
_lblrisposta = new LabelWrapper[answerCount];
{
int d0 = _lblrisposta.length;
for (int i0 = 0;i0 < d0;i0++) {
_lblrisposta[i0] = new LabelWrapper();
}
}
_stringatmp = "";
_n = (int) (0);
_k = (int) (0);
_hlabel = (int) (0);
// A row holds the question and its answers in slots _hlabel tall: 250 / 4 gives 62 after
// truncation.
_hlabel = (int) (_hpan/(double)(answerCount+1));
_wlblreport = (int) (0);
// The text width leaves room for the icon column plus 2% of the width: on a 600 pixel screen, 600
// - (62 + 12) = 526.
_wlblreport = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_hlabel+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
// The smallest fitting sizes found in the first pass, one for questions and one for answers; the
// start of 100 is above anything fitTextSize returns.
_htxtmin1 = (int) (100);
_htxtmin2 = (int) (100);
_anstmp = "";
if (true) break;

case 21:
this.state = 40;
// The outer loops step by answerCount + 1, so _i lands on the first entry of each group, while _k
// counts rows.
this.step56 = (int) (answerCount+1);
this.limit56 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
this.state = 66;
if (true) break;

case 66:
this.state = 40;
if ((this.step56 > 0 && _i <= this.limit56) || (this.step56 < 0 && _i >= this.limit56)) this.state = 23;
if (true) break;

case 67:
this.state = 66;
_i = ((int)(0 + _i + this.step56)) ;
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
// the last row gets no separator line
if (_i == _tmplist.getSize()-answerCount-1) {
this.state = 26;}
if (true) break;

case 26:
this.state = 27;
_sline = (int) (0);
if (true) break;

case 27:
this.state = 28;
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(backColor2);
// The outer panel in the separator colour spans the row, and the inner dark panel is _sline
// shorter, leaving a 1 dip strip of backColor2 at the bottom of every row but the last.
mostCurrent.scrollView.getPanel().AddView((View)(_pnlback.getObject()),(int) (0),(int) (_k*_hpan),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hpan);
_pannello = new PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(darkColor);
_pnlback.AddView((View)(_pannello.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_hpan-_sline));
_lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
_lbltext.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
_lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbltext.setTextColor(reportQuestionColor);
_lbltext.setColor(Colors.Transparent);
_anstmp = BA.ObjectToString(_tmplist.Get(_i));
_anstmp = _anstmp.replace("#"," | ");
// The question sits at x = _hlabel / 2 in the top slot, and "#" shows as " | " in the report.
_pannello.AddView((View)(_lbltext.getObject()),(int) (_hlabel/(double)2),(int) (0),_wlblreport,_hlabel);
_lbltext.setTextSize((float) (fitTextSize(_lbltext,_anstmp)));
if (true) break;

case 28:
this.state = 31;
if (_lbltext.getTextSize()<_htxtmin1) {
this.state = 30;}
if (true) break;

case 30:
this.state = 31;
_htxtmin1 = (int) (_lbltext.getTextSize());
if (true) break;

case 31:
this.state = 32;
// First-pass labels only measure, so their text is cleared, and state 40 empties the whole panel.
_lbltext.setText(BA.ObjectToCharSequence(""));
_n = (int) (0);
if (true) break;

case 32:
this.state = 39;
this.step83 = 1;
// The inner loop covers the answerCount entries after the question, _i + 1 through _i +
// answerCount, with _n as the answer slot counted from 0.
this.limit83 = (int) (_i+1+(answerCount-1));
_j = (int) (_i+1) ;
this.state = 68;
if (true) break;

case 68:
this.state = 39;
if ((this.step83 > 0 && _j <= this.limit83) || (this.step83 < 0 && _j >= this.limit83)) this.state = 34;
if (true) break;

case 69:
this.state = 68;
_j = ((int)(0 + _j + this.step83)) ;
if (true) break;

case 34:
this.state = 35;
_lblrisposta[_n].Initialize(mostCurrent.activityBA,"");
_lblrisposta[_n].setTextColor(reportAnswerColor);
_lblrisposta[_n].setColor(Colors.Transparent);
_lblrisposta[_n].setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
// Answer n sits at x = _hlabel, one slot lower per answer, at _lbltext.getTop() + (n + 1) *
// _hlabel.
_pannello.AddView((View)(_lblrisposta[_n].getObject()),_hlabel,_lbltext.getTop()+((_n+1)*_hlabel),_wlblreport,_hlabel);
_lblrisposta[_n].setTextSize((float) (fitTextSize(_lblrisposta[_n],BA.ObjectToString(_tmplist.Get(_j)))));
if (true) break;

case 35:
this.state = 38;
if (_lblrisposta[_n].getTextSize()<_htxtmin2) {
this.state = 37;}
if (true) break;

case 37:
this.state = 38;
_htxtmin2 = (int) (_lblrisposta[_n].getTextSize());
if (true) break;

case 38:
this.state = 69;
_lblrisposta[_n].setText(BA.ObjectToCharSequence(""));
_n = (int) (_n+1);
if (true) break;

case 39:
this.state = 67;
_k = (int) (_k+1);
if (true) break;

case 40:
this.state = 41;
// Second pass: the rows are rebuilt from scratch with the minimum sizes, and _sline is restored
// because the first pass set it to 0 for the last row.
mostCurrent.scrollView.getPanel().RemoveAllViews();
_k = (int) (0);
_n = (int) (0);
_sline = Common.DipToCurrent((int) (1));
if (true) break;

case 41:
this.state = 62;
this.step102 = (int) (answerCount+1);
this.limit102 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
this.state = 70;
if (true) break;

case 70:
this.state = 62;
if ((this.step102 > 0 && _i <= this.limit102) || (this.step102 < 0 && _i >= this.limit102)) this.state = 43;
if (true) break;

case 71:
this.state = 70;
_i = ((int)(0 + _i + this.step102)) ;
if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 47;
if (_i == _tmplist.getSize()-answerCount-1) {
this.state = 46;}
if (true) break;

case 46:
this.state = 47;
_sline = (int) (0);
if (true) break;

case 47:
this.state = 48;
_pnlback = new PanelWrapper();
_pnlback.Initialize(mostCurrent.activityBA,"");
_pnlback.setColor(backColor2);
mostCurrent.scrollView.getPanel().AddView((View)(_pnlback.getObject()),(int) (0),(int) (_k*_hpan),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_hpan);
_pannello = new PanelWrapper();
_pannello.Initialize(mostCurrent.activityBA,"");
_pannello.setColor(darkColor);
_pnlback.AddView((View)(_pannello.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_hpan-_sline));
_lbltext = new LabelWrapper();
_lbltext.Initialize(mostCurrent.activityBA,"");
_lbltext.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
_lbltext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbltext.setTextColor(reportQuestionColor);
_lbltext.setColor(Colors.Transparent);
_lbltext.setTextSize(_htxtmin1);
_anstmp = BA.ObjectToString(_tmplist.Get(_i));
_lbltext.setText(BA.ObjectToCharSequence(_anstmp.replace("#"," | ")));
_pannello.AddView((View)(_lbltext.getObject()),(int) (_hlabel/(double)2),(int) (0),_wlblreport,_hlabel);
_n = (int) (0);
if (true) break;

case 48:
this.state = 61;
this.step125 = 1;
this.limit125 = (int) (_i+1+(answerCount-1));
_j = (int) (_i+1) ;
this.state = 72;
if (true) break;

case 72:
this.state = 61;
if ((this.step125 > 0 && _j <= this.limit125) || (this.step125 < 0 && _j >= this.limit125)) this.state = 50;
if (true) break;

case 73:
this.state = 72;
_j = ((int)(0 + _j + this.step125)) ;
if (true) break;

case 50:
this.state = 51;
_lblrisposta[_n].Initialize(mostCurrent.activityBA,"");
_lblrisposta[_n].setTextColor(reportAnswerColor);
_lblrisposta[_n].setColor(Colors.Transparent);
_lblrisposta[_n].setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER));
// The icon views come from answerImages, indexed by slot, so they are initialized again for each
// row.
mostCurrent.answerImages[_n].Initialize(mostCurrent.activityBA,"");
mostCurrent.answerImages[_n].setGravity(Gravity.FILL);
_stringatmp = BA.ObjectToString(_tmplist.Get(_j));
if (true) break;

case 51:
this.state = 54;
// The tag picks the icon and is then stripped from the list entry before the text is shown; an
// answer with no tag gets no bitmap.
if (_stringatmp.contains("[T]")) {
this.state = 53;}
if (true) break;

case 53:
this.state = 54;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"x.png").getObject()));
_tmplist.Set(_j,(Object)(_stringatmp.replace("[T]","")));
if (true) break;

case 54:
this.state = 57;
if (_stringatmp.contains("[V]")) {
this.state = 56;}
if (true) break;

case 56:
this.state = 57;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"si.png").getObject()));
_tmplist.Set(_j,(Object)(_stringatmp.replace("[V]","")));
if (true) break;

case 57:
this.state = 60;
if (_stringatmp.contains("[X]")) {
this.state = 59;}
if (true) break;

case 59:
this.state = 60;
mostCurrent.answerImages[_n].setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"no.png").getObject()));
_tmplist.Set(_j,(Object)(_stringatmp.replace("[X]","")));
if (true) break;

case 60:
this.state = 73;
// Every answer uses the one shared size _htxtmin2.
_lblrisposta[_n].setTextSize(_htxtmin2);
_lblrisposta[_n].setText(BA.ObjectToCharSequence(_tmplist.Get(_j)));
_pannello.AddView((View)(_lblrisposta[_n].getObject()),_hlabel,_lbltext.getTop()+((_n+1)*_hlabel),_wlblreport,_hlabel);
// The icon is _hlabel / 2 square, centred in the left column and in its slot: with _hlabel 62, it
// is 31 pixels at x 15 and 15 below the slot's top.
_pannello.AddView((View)(mostCurrent.answerImages[_n].getObject()),(int) (_hlabel /(double)4),(int) (_lbltext.getTop()+((_n+1)*_hlabel)+_hlabel/(double)4),(int) (_hlabel/(double)2),(int) (_hlabel/(double)2));
_n = (int) (_n+1);
if (true) break;

case 61:
this.state = 71;
_k = (int) (_k+1);
if (true) break;

case 62:
this.state = -1;
// Marks the quiz as finished, which disables lblnext_click.
answered = Common.True;
return;
}
}
}
}
}
