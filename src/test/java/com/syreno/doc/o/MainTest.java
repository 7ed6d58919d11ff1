/*
 * Robolectric tests that drive the quiz activity main through its static mostCurrent and read back
 * the views it builds. launch builds a fresh activity and idles the main looper. tap clicks an
 * answer label, and next clicks answerLabel and idles again, so play takes one answer per
 * question, in order. selection, box and report turn the screen into strings: the answer labels'
 * colour pairs, the last view added to layout, and the rows of the scroll view's panel. Static
 * fields of main, such as matchCount and answered, are read directly after a run.
 */
package com.syreno.doc.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static main launch() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs whatever BA.handler has posted to the main looper within the next 100 ms before a
		// test reads the views.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void tap(int answer) {
		// performClick runs the listener that ViewWrapper.Initialize set, so it does nothing
		// unless the label was given an event name.
		main.mostCurrent.answerLabels[answer].getObject().performClick();
	}

	private static void next() {
		// answerLabel, the counter line, is also what moves on to the next question when clicked.
		main.mostCurrent.answerLabel.getObject().performClick();
		idle();
	}

	// Taps each given answer, one a question, each followed by "next".
	private static void play(int... answers) {
		for (int answer : answers) {
			tap(answer);
			next();
		}
	}

	// One letter an answer: S in the selected colours, - in the plain ones.
	private static String selection() {
		StringBuilder letters = new StringBuilder();
		for (LabelWrapper label : main.mostCurrent.answerLabels) {
			// setBackgroundColor leaves a ColorDrawable, which this cast relies on; any other
			// colour pair gives '?'.
			int back = ((ColorDrawable) label.getObject().getBackground()).getColor();
			int text = label.getObject().getCurrentTextColor();
			letters.append(back == main.selectedBackColor && text == main.selectedTextColor ? 'S'
					: back == main.backColor && text == main.answerTextColor ? '-' : '?');
		}
		return letters.toString();
	}

	// The score box: the last view added to the activity.
	private static ViewGroup box() {
		// Relies on the box being the view added to layout most recently.
		return (ViewGroup) main.mostCurrent.layout.getChildAt(main.mostCurrent.layout.getChildCount() - 1);
	}

	// The report's rows, each answer followed by the asset name of its icon, if any, and "overflows" where it
	// is wider than its label.
	private static String report() throws IOException {
		StringBuilder rows = new StringBuilder();
		ViewGroup list = main.mostCurrent.scrollView.getPanel().getObject();
		for (int r = 0; r < list.getChildCount(); r++) {
			// Each child of the panel holds its row panel at index 0; in that row the question is
			// view 0, and each answer label at an odd index is followed by its icon's ImageView.
			ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(r)).getChildAt(0);
			rows.append(((TextView) row.getChildAt(0)).getText());
			for (int v = 1; v < row.getChildCount(); v += 2) {
				TextView answer = (TextView) row.getChildAt(v);
				rows.append(" ").append(answer.getText());
				// measureText gives the text's unwrapped width in pixels, compared with the width
				// the label was added with.
				if (answer.getPaint().measureText(answer.getText().toString()) > answer.getLayoutParams().width) {
					rows.append(" overflows");
				}
				BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.getChildAt(v + 1)).getDrawable();
				for (String name : new String[] {"si.png", "no.png", "x.png"}) {
					// sameAs compares pixels, so the icon must equal the decoded asset; a null
					// drawable matches no name.
					if (icon != null && icon.getBitmap().sameAs(BitmapFactory.decodeStream(row.getContext().getAssets().open(name)))) {
						rows.append(" ").append(name);
					}
				}
			}
			rows.append("\n");
		}
		return rows.toString();
	}

	private static String text(int index) {
		return main.mostCurrent.answerLabels[index].getText();
	}

	// Start: the first question of quiz.txt, its three answers and the counter; printed as the first screen.
	@Test
	public void startShowsFirstQuestion() {
		main activity = launch();
		System.out.println(activity.questionLabel.getText() + " | " + text(0) + " | " + text(1) + " | " + text(2)
				+ " | " + activity.answerLabel.getText());
		assertEquals("2 + 2 =", activity.questionLabel.getText());
		assertEquals("4 5 22", text(0) + " " + text(1) + " " + text(2));
		// The counter reads question number, answerText1 and question count: question 1 of 4 here.
		assertEquals("1" + main.answerText1 + "4", activity.answerLabel.getText());
	}

	// Choosing an answer works on the first question and on the next one.
	@Test
	public void tappedAnswerTakesTheSelection() {
		launch();
		assertEquals("---", selection());
		tap(0);
		tap(2);
		// Tapping 2 after 0 moves the selection, so at most one answer is selected.
		assertEquals("--S", selection());
		next();
		tap(1);
		// The new question starts with nothing selected, so only the tapped label shows it.
		assertEquals("-S-", selection());
	}

	// Next: nothing without a choice; with one, the next question, the counter and the $U_ marker.
	@Test
	public void nextNeedsAChoiceThenShowsTheNextQuestion() {
		main activity = launch();
		// With nothing chosen, next leaves the question and the counter unchanged.
		next();
		assertEquals("2 + 2 =", activity.questionLabel.getText());
		assertEquals("1" + main.answerText1 + "4", activity.answerLabel.getText());
		tap(1);
		next();
		assertEquals("3 x 3 =", activity.questionLabel.getText());
		assertEquals("6 9 33", text(0) + " " + text(1) + " " + text(2));
		assertEquals("2" + main.answerText1 + "4", activity.answerLabel.getText());
		// Entry 2 is the second answer of the first question, the one tapped: a wrong answer, $F_,
		// that now also carries $U_.
		assertEquals("5-_-$F_$U_", activity.answerTexts.Get(2));
	}

	@Test
	public void matchCountCountsTheRightChoices() {
		main activity = launch();
		play(0, 0, 2, 1);
		// Of the choices 0, 0, 2, 1, only 4 and 3 are right, as their $T_ tags in the list show.
		assertEquals(2, main.matchCount);
		assertEquals("[2 + 2 =-_-$Q_, 4-_-$T_$U_, 5-_-$F_, 22-_-$F_, 3 x 3 =-_-$Q_, 6-_-$F_$U_, 9-_-$T_, 33-_-$F_, "
				+ "10 - 7 =-_-$Q_, 17-_-$F_, 1-_-$F_, 3-_-$T_$U_, 12 : 2 =-_-$Q_, 24-_-$F_, 10-_-$F_$U_, 6-_-$T_]",
				activity.answerTexts.getObject().toString());
	}

	// Score: the screen clears and the box shows the sentence for no, one and several right answers.
	@Test
	public void scoreBoxShowsTheSentenceForTheScore() {
		// The right indexes are 0, 1, 2, 2, so these games score 0, 1 and 4.
		int[][] games = {{1, 0, 0, 0}, {0, 0, 0, 0}, {0, 1, 2, 2}};
		for (int game = 0; game < 3; game++) {
			main activity = launch();
			play(games[game]);
			String[] sentences = {main.answerText3, "1" + main.answerText4 + "4", "4" + main.answerText5 + "4"};
			// The quiz panel is emptied once the last question is answered.
			assertEquals(0, activity.mainPanel.getObject().getChildCount());
			assertEquals(main.alertTitle, ((TextView) box().getChildAt(0)).getText().toString());
			assertEquals(sentences[game], ((TextView) box().getChildAt(1)).getText().toString());
		}
	}

	// Report: OK closes the box and shows the report, with si.png, no.png and x.png where they belong, and
	// answers sized to fit, however long.
	@Test
	public void reportMarksEachAnswer() throws IOException {
		main activity = launch();
		String longAnswer = "6, because six added to six makes twelve in all";
		// Entry 15 is the right answer of the last question; keeping $T_ keeps it right while its
		// text is far wider than its label.
		activity.answerTexts.Set(15, longAnswer + "-_-$T_");
		play(0, 0, 2, 1);
		// Child 2 of the box is the OK label.
		box().getChildAt(2).performClick();
		idle();
		assertEquals(1, activity.layout.getChildCount());
		assertEquals(main.reportTitle, activity.titleLabel.getText());
		// si.png marks a chosen right answer, no.png a chosen wrong one, and x.png the right
		// answer that was missed.
		assertEquals("2 + 2 = 4 si.png 5 22\n3 x 3 = 6 no.png 9 x.png 33\n10 - 7 = 17 1 3 si.png\n12 : 2 = 24 10 no.png " + longAnswer + " x.png\n",
				report());
		assertTrue(main.answered);
	}

	// Back key: a press after the tick keeps the app open, a second one before the next tick closes it.
	@Test
	public void backClosesOnlyOnASecondPressBeforeTheTick() {
		main activity = launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.dispatchKeyEvent(back);
		idle();
		assertFalse(activity.isFinishing());
		// Three idle seconds let the timer tick, so the next press counts as a first press again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		activity.dispatchKeyEvent(back);
		idle();
		assertFalse(activity.isFinishing());
		// This press follows the last one by about 100 ms, before any tick, and finishes the
		// activity.
		activity.dispatchKeyEvent(back);
		idle();
		assertTrue(activity.isFinishing());
	}
}
