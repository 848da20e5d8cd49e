/*
 * Robolectric tests of the workout flow. A full easy workout is stepped through with every way of
 * leaving a rest, an unknown difficulty must fall back to easy, the finish screen must store today
 * for the calendar, and FitnessExercise must hand out exercises in order and wrap. The workout
 * tests read repetitions with App.repetitions and sort them, so they do not depend on the order of
 * the exercises.
 */
package com.calrenex.tamarinyawmiya;

import static com.calrenex.tamarinyawmiya.App.open;
import static com.calrenex.tamarinyawmiya.App.repetitions;
import static com.calrenex.tamarinyawmiya.App.tap;
import static com.calrenex.tamarinyawmiya.App.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.example.data.Exercise;
import com.example.data.SavingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

	/**
	 * Sorted repetitions of the easy workout, expected whenever the difficulty is easy or falls
	 * back to it.
	 */
	private static final int[] EASY = { 10, 10, 10, 10, 20, 20, 20, 20, 20, 40 };

	@Test
	public void wholeWorkoutShowsEachExerciseOnceRestsBetweenAndEndsOnTheFinishScreen() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnStart);
		ExerciseStartActivity workout = open(menu, ExerciseStartActivity.class);
		View rest = workout.findViewById(R.id.txtRestTime);
		Set<Integer> pictures = new HashSet<>();
		int[] repetitions = new int[10];
		for (int i = 0; i < 10; i++) {
			assertEquals(workout.exoTable[i], text(workout, R.id.txtExerciseName));
			assertEquals(View.GONE, rest.getVisibility());
			// Collects the resource id each picture was made from, so ten distinct ids prove that
			// no exercise appears twice.
			pictures.add(shadowOf(((ImageView) workout.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
			repetitions[i] = repetitions(workout);
			if (i == 9) {
				// nothing is left to skip to on the last exercise
				tap(workout, R.id.btnSkip);
				assertEquals(workout.exoTable[9], text(workout, R.id.txtExerciseName));
			}
			tap(workout, R.id.btnDone);
			if (i < 9) {
				assertEquals(View.VISIBLE, rest.getVisibility());
				assertEquals("30", text(workout, R.id.txtRestTime));
				// Odd steps skip the rest and even steps tap Done again during it, and both must
				// lead to exactly one move to the next exercise.
				if (i % 2 == 1) {
					tap(workout, R.id.btnSkip);
				} else {
					// a second Done during the rest restarts it and still moves on once
					tap(workout, R.id.btnDone);
				}
				// the countdown moves on by itself, and never again after a skip
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
			}
		}
		assertEquals(10, pictures.size());
		Arrays.sort(repetitions);
		assertArrayEquals(EASY, repetitions);
		// After the tenth Done, the workout must start the finish screen.
		assertEquals(FinishExerciseActivity.class.getName(),
				shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownDifficultyFallsBackToEasyAndNoRestGoesStraightOn() {
		MainActivity menu = App.menu();
		// btnStart is a view id that matches no difficulty button, so the workout must fall back
		// to easy.
		SavingData.setDifficulty(R.id.btnStart);
		// With no rest, Done goes straight to the next exercise, so the loop never taps Skip.
		SavingData.setRestTime(0);
		tap(menu, R.id.btnStart);
		ExerciseStartActivity workout = open(menu, ExerciseStartActivity.class);
		int[] repetitions = new int[10];
		for (int i = 0; i < 10; i++) {
			assertEquals(workout.exoTable[i], text(workout, R.id.txtExerciseName));
			repetitions[i] = repetitions(workout);
			tap(workout, R.id.btnDone);
		}
		Arrays.sort(repetitions);
		assertArrayEquals(EASY, repetitions);
	}

	@Test
	public void finishStoresTodayTheCalendarListsItAndMenuGoesBack() {
		MainActivity menu = App.menu();
		// The finish screen is built directly, without running a workout, and building it stores
		// today's date.
		FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class).setup().get();
		assertEquals(finish.getString(R.string.finish_exercise_text), text(finish, R.id.textViewFinishMessage));
		tap(finish, R.id.btnMenu);
		Intent back = shadowOf(finish).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP makes the intent return to the menu already running instead of stacking a new
		// one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		tap(menu, R.id.btnCalendar);
		ListAdapter days = open(menu, CalendarView.class).getListAdapter();
		assertEquals(1, days.getCount());
		// The expected date is formatted with Locale.US so its digits match the stored yyyy-MM-dd
		// text.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), days.getItem(0));
	}

	/**
	 * With a, b and c, nextExercise gives a, b, c and then a again. randomize reorders the passed
	 * array itself, so the caller's array still holds the same three objects.
	 */
	@Test
	public void fitnessExerciseHandsOutInOrderWrapsAndShufflesInPlace() {
		Exercise a = new Exercise("a", "a", 1), b = new Exercise("b", "b", 2), c = new Exercise("c", "c", 3);
		FitnessExercise inOrder = new FitnessExercise(new Exercise[] { a, b, c });
		assertSame(a, inOrder.nextExercise());
		assertSame(b, inOrder.nextExercise());
		assertSame(c, inOrder.nextExercise());
		assertSame(a, inOrder.nextExercise());

		Exercise[] list = { a, b, c };
		new FitnessExercise(list).randomize();
		assertEquals(new HashSet<>(Arrays.asList(a, b, c)), new HashSet<>(Arrays.asList(list)));
	}
}
