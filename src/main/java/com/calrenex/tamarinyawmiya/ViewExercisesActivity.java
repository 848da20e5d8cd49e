/*
 * Builds its screen in code instead of from a layout. Each exercise gets one centred TextView,
 * with its name as the text and its picture drawn above it. The views are stacked in a vertical
 * LinearLayout inside a ScrollView, so all ten can be scrolled to.
 */
package com.calrenex.tamarinyawmiya;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the ten exercises, each with its name and its picture.
 */
public class ViewExercisesActivity extends Activity {

	/**
	 * NAMES and PICTURES are paired by index and must keep the same length. The loop runs over
	 * NAMES, so an extra name would index past the end of PICTURES.
	 */
	private static final int[] NAMES = { R.string.exercise_1, R.string.exercise_2, R.string.exercise_3,
			R.string.exercise_4, R.string.exercise_5, R.string.exercise_6, R.string.exercise_7,
			R.string.exercise_8, R.string.exercise_9, R.string.exercise_10 };
	private static final int[] PICTURES = { R.drawable.alternateheels, R.drawable.crunch_leg_up,
			R.drawable.crunch, R.drawable.crunch_cycle, R.drawable.armreaching, R.drawable.flutterkicks,
			R.drawable.legraises, R.drawable.plank, R.drawable.vcrunches, R.drawable.verticalcrunches };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < NAMES.length; i++)
		{
			TextView exercise = new TextView(this);
			exercise.setText(NAMES[i]);
			exercise.setGravity(Gravity.CENTER_HORIZONTAL);
			// The second slot is the top one, so the picture sits above the name at its intrinsic
			// size.
			exercise.setCompoundDrawablesWithIntrinsicBounds(0, PICTURES[i], 0, 0);
			list.addView(exercise);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(list);
		setContentView(scroll);
	}
}
