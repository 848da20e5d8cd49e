/*
 * Test helpers for the Robolectric tests. menu() builds MainActivity through its full lifecycle,
 * tap and text act on views by id, and open takes the last intent an activity started, checks its
 * target class and builds that screen with the same intent.
 */
package com.calrenex.tamarinyawmiya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user taps through it: the main menu, a button, the screen it starts.
 */
class App {

	static MainActivity menu() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The screen that the last tap started, opened with the intent it was started with. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent from the queue, so each started screen can be
		// opened only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Repetitions shown by the current exercise. */
	static int repetitions(ExerciseStartActivity workout) {
		// Every non-digit is stripped before parsing, so "x 20" gives 20. The text must hold a
		// single number, since "2 x 10" would give 210.
		return Integer.parseInt(text(workout, R.id.txtExerciseDetails).replaceAll("\\D", ""));
	}
}
