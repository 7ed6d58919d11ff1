package com.syreno.doc.o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static main launch() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void tap(int answer) {
		main.mostCurrent.answerLabels[answer].getObject().performClick();
	}

	private static void next() {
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
			int back = ((ColorDrawable) label.getObject().getBackground()).getColor();
			int text = label.getObject().getCurrentTextColor();
			letters.append(back == main.selectedBackColor && text == main.selectedTextColor ? 'S'
					: back == main.backColor && text == main.answerTextColor ? '-' : '?');
		}
		return letters.toString();
	}

	private static String text(int index) {
		return main.mostCurrent.answerLabels[index].getText();
	}

	// Job 1: the first question of quiz.txt, its three answers and the counter; printed as the first screen.
	@Test
	public void startShowsFirstQuestion() {
		main activity = launch();
		System.out.println(activity.questionLabel.getText() + " | " + text(0) + " | " + text(1) + " | " + text(2)
				+ " | " + activity.answerLabel.getText());
		assertEquals("2 + 2 =", activity.questionLabel.getText());
		assertEquals("4 5 22", text(0) + " " + text(1) + " " + text(2));
		assertEquals("1" + main.answerText1 + "4", activity.answerLabel.getText());
	}

	// Job 2, on the first question and on the next one.
	@Test
	public void tappedAnswerTakesTheSelection() {
		launch();
		assertEquals("---", selection());
		tap(0);
		tap(2);
		assertEquals("--S", selection());
		next();
		tap(1);
		assertEquals("-S-", selection());
	}

	// Job 3: nothing without a choice; with one, the next question, the counter and the $U_ marker.
	@Test
	public void nextNeedsAChoiceThenShowsTheNextQuestion() {
		main activity = launch();
		next();
		assertEquals("2 + 2 =", activity.questionLabel.getText());
		assertEquals("1" + main.answerText1 + "4", activity.answerLabel.getText());
		tap(1);
		next();
		assertEquals("3 x 3 =", activity.questionLabel.getText());
		assertEquals("6 9 33", text(0) + " " + text(1) + " " + text(2));
		assertEquals("2" + main.answerText1 + "4", activity.answerLabel.getText());
		assertEquals("5-_-$F_$U_", activity.answerTexts.Get(2));
	}

	@Test
	public void matchCountCountsTheRightChoices() {
		main activity = launch();
		play(0, 0, 2, 1);
		assertEquals(2, main.matchCount);
		assertEquals("[2 + 2 =-_-$Q_, 4-_-$T_$U_, 5-_-$F_, 22-_-$F_, 3 x 3 =-_-$Q_, 6-_-$F_$U_, 9-_-$T_, 33-_-$F_, "
				+ "10 - 7 =-_-$Q_, 17-_-$F_, 1-_-$F_, 3-_-$T_$U_, 12 : 2 =-_-$Q_, 24-_-$F_, 10-_-$F_$U_, 6-_-$T_]",
				activity.answerTexts.getObject().toString());
	}
}
