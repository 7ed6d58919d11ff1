package com.syreno.doc.o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
