package com.syreno.doc.o;

import android.app.Activity;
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class main extends Activity implements B4AActivity {
	public static Timer tempoTimer;
	public static String answerText1 = "";
	public static String alertTitle = "";
	public static String answerText3 = "";
	public static String answerText4 = "";
	public static String answerText5 = "";
	public static int answerCount;
	public static int reportWidth;
	public static int reportHeight;
	public static int answerOffsetY;
	public static int questionTotal;
	public static int answerRowWidth;
	public static int answerRowHeight;
	public static int answerSpacing;
	public static int backColor;
	public static int answerIndex;
	public static String[] parts;
	public static int answerTextColor;
	public static boolean answered;
	public static int questionNumber;
	public static int tempoState;
	public static int selectedTextColor;
	public static String unmarkedAnswer = "";
	public static int matchCount;
	public static String selectedAnswer = "";
	public static int selectedBackColor;
	static boolean afterFirstLayout;
	private static byte[][] bb;
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun;
	ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;
	public cstmsgbox customMsgBox = null;
	public PanelWrapper mainPanel = null;
	public LabelWrapper questionLabel = null;
	public LabelWrapper[] answerLabels = null;
	public LabelWrapper answerLabel = null;
	public List answerTexts = null;

	// Entries of answerTexts are "text-_-flag"; each question takes answerCount + 1 entries.
	public static String _lblnext_click() throws Exception {
		if (!answered) {
			// Nothing happens while every answer still has the default background.
			int unselectedCount = 0;
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) mostCurrent.answerLabels[i].getObject())) == backColor) {
					unselectedCount++;
				}
			}
			if (unselectedCount == answerCount) {
				return "";
			}
			int last = answerCount + answerIndex;
			for (int i = answerIndex; i <= last; i++) {
				if ((parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(i))))[1]
						.equals("")) {
					unmarkedAnswer = parts[0];
				}
			}
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) mostCurrent.answerLabels[i].getObject())) == selectedBackColor
						&& mostCurrent.answerLabels[i].getText().trim().equals(unmarkedAnswer)) {
					matchCount++;
				}
			}
			for (int i = 0; i <= answerCount - 1; i++) {
				if (getViewColor((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
						(View) mostCurrent.answerLabels[i].getObject())) == selectedBackColor) {
					selectedAnswer = mostCurrent.answerLabels[i].getText().trim();
				}
			}
			int lastEntry = answerCount + answerIndex;
			for (int i = answerIndex; i <= lastEntry; i++) {
				if ((parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(i))))[0]
						.equals(selectedAnswer.trim()) && !parts[1].equals("")) {
					mostCurrent.answerTexts.Set(i, parts[0] + "-_-" + parts[1] + "");
				}
			}
			questionNumber++;
			if (questionNumber <= mostCurrent.answerTexts.getSize() / (double) (answerCount + 1)) {
				mostCurrent.answerLabel.setText(BA.ObjectToCharSequence(BA.NumberToString(questionNumber) + answerText1
						+ BA.NumberToString(questionTotal)));
			}
			if ((answerIndex += answerCount + 1) == mostCurrent.answerTexts.getSize()) {
				// End of the quiz: show the report.
				mostCurrent.mainPanel.RemoveAllViews();
				if (matchCount == 0) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, answerText3, "creaReport", 1, reportWidth, reportHeight);
				}
				if (matchCount == 1) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, BA.NumberToString(matchCount) + answerText4 + BA.NumberToString(questionTotal),
							"creaReport", 1, reportWidth, reportHeight);
				}
				if (matchCount > 1) {
					mostCurrent.customMsgBox._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
							alertTitle, BA.NumberToString(matchCount) + answerText5 + BA.NumberToString(questionTotal),
							"creaReport", 1, reportWidth, reportHeight);
				}
				return "";
			}
			String[] questionParts = parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex)));
			LabelWrapper question = mostCurrent.questionLabel;
			question.setTextSize(fitTextSize(question, questionParts[0].replace("#", "\n\n").trim()));
			// First pass: measure the fitting text size of every answer and keep the smallest.
			int minTextSize = 100;
			for (int i = 0; i <= answerCount - 1; i++) {
				mostCurrent.answerLabels[i].Initialize(mostCurrent.activityBA, "");
				// 17 is Gravity.CENTER
				mostCurrent.answerLabels[i].setGravity(Bit.Or(17, 17));
				mostCurrent.answerLabels[i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + i + 1)));
				mostCurrent.answerLabels[i].setTextColor(answerTextColor);
				mostCurrent.answerLabels[i].setColor(backColor);
				double screenWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
				mostCurrent.mainPanel.AddView(mostCurrent.answerLabels[i].getObject(),
						(int) (screenWidth / 2.0 - answerRowWidth / 2.0),
						answerOffsetY + answerRowHeight * i + answerSpacing * (i + 1) + answerSpacing,
						answerRowWidth, answerRowHeight);
				LabelWrapper answer = mostCurrent.answerLabels[i];
				answer.setTextSize(fitTextSize(answer, parts[0].trim()));
				if (mostCurrent.answerLabels[i].getTextSize() < minTextSize) {
					minTextSize = (int) mostCurrent.answerLabels[i].getTextSize();
				}
				mostCurrent.answerLabels[i].setText(BA.ObjectToCharSequence(""));
			}
			for (int i = 0; i <= answerCount - 1; i++) {
				mostCurrent.answerLabels[i].RemoveView();
			}
			// Second pass: add the answers again, all with the smallest size.
			for (int i = 0; i <= answerCount - 1; i++) {
				mostCurrent.answerLabels[i].Initialize(mostCurrent.activityBA, "");
				mostCurrent.answerLabels[i].setGravity(Bit.Or(17, 17));
				mostCurrent.answerLabels[i].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
				parts = Regex.Split("-_-", BA.ObjectToString(mostCurrent.answerTexts.Get(answerIndex + i + 1)));
				mostCurrent.answerLabels[i].setTextColor(answerTextColor);
				mostCurrent.answerLabels[i].setColor(backColor);
				mostCurrent.answerLabels[i].setTextSize(minTextSize);
				mostCurrent.answerLabels[i].setText(BA.ObjectToCharSequence(parts[0].trim()));
				double screenWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA);
				mostCurrent.mainPanel.AddView(mostCurrent.answerLabels[i].getObject(),
						(int) (screenWidth / 2.0 - answerRowWidth / 2.0),
						answerOffsetY + i * answerRowHeight + answerSpacing * (i + 1) + answerSpacing,
						answerRowWidth, answerRowHeight);
			}
		}
		return "";
	}

	public static String _lblrisp_click() throws Exception {
		for (int i = 0; i <= answerCount - 1; i++) {
			mostCurrent.answerLabels[i].setTextColor(answerTextColor);
			mostCurrent.answerLabels[i].setColor(backColor);
		}
		new LabelWrapper();
		LabelWrapper sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		sender.setTextColor(selectedTextColor);
		sender.setColor(selectedBackColor);
		return "";
	}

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
		int mixedSeed = seed / 2 + 741748;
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

	public static String _process_globals() throws Exception {
		tempoTimer = new Timer();
		return "";
	}

	// Finds a text size that fits the label's height and width, reduced by 10%.
	public static int fitTextSize(LabelWrapper label, String text) throws Exception {
		CanvasWrapper canvas = new CanvasWrapper();
		StringUtils stringUtils = new StringUtils();
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.InitializeMutable(Common.DipToCurrent(1), Common.DipToCurrent(1));
		canvas.Initialize2(bitmap.getObject());
		Reflection reflection = new Reflection();
		reflection.Target = label.getObject();
		Integer zero = 0;
		reflection.RunMethod4("setPadding", new Object[]{zero, zero, zero, zero},
				new String[]{"java.lang.int", "java.lang.int", "java.lang.int", "java.lang.int"});
		reflection.RunMethod4("setIncludeFontPadding", new Object[]{false}, new String[]{"java.lang.boolean"});
		Arrays.fill(new String[0], "");
		String[] lines;
		int longestLine;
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
		label.setTextSize(72.0F);
		label.setText(BA.ObjectToCharSequence(" " + lines[longestLine] + " "));
		float step = label.getTextSize();
		int textHeight = stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(text));
		// Binary search on the text size against the label's height.
		while (step > 1.0F || textHeight > label.getHeight()) {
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
		for (; widthFitSize <= 80; widthFitSize++) {
			float size = widthFitSize;
			label.setTextSize(size);
			if (canvas.MeasureStringWidth(label.getText(), label.getTypeface(), size) > label.getWidth()) {
				break;
			}
		}
		int result = widthFitSize > heightFitSize ? heightFitSize <= widthFitSize ? heightFitSize : 0 : widthFitSize;
		label.setText(BA.ObjectToCharSequence(text));
		return (int) (result * 0.9);
	}

	public static String _tempo_tick() throws Exception {
		tempoState = 0;
		tempoTimer.setEnabled(false);
		return "";
	}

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
			main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
			main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
			main.afterFirstLayout = true;
			main.mostCurrent.afterFirstLayout();
		}
	}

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

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
			if (handled != null && !handled) {
				// 4 is KEYCODE_BACK
				if (keyCode == 4) {
					main.this.finish();
					return true;
				}
				return false;
			}
			return true;
		}
	}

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

	public static class ResumableSub_Activity_Create extends BA.ResumableSub {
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
	}
}
