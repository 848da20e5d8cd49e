/*
 * Robolectric tests of the main menu and the simple screens it opens: the first-launch database
 * copy, each button's target and the Back confirmation, then the exercise list, the store links,
 * the BMI bands, the tips pager and the diet plan. Every test starts from App.menu() and moves
 * between screens with App.tap and App.open, so each step also checks which activity a tap
 * started.
 */
package com.calrenex.tamarinyawmiya;

import static com.calrenex.tamarinyawmiya.App.open;
import static com.calrenex.tamarinyawmiya.App.tap;
import static com.calrenex.tamarinyawmiya.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	@Test
	public void firstLaunchCopiesTheDatabaseEveryButtonOpensItsScreenAndBackAsks() throws Exception {
		// The test expects the asset copy at this fixed path and deletes any old file first, so a
		// matching file can only come from this launch.
		File databases = new File("/data/data/com.calrenex.tamarinyawmiya/databases");
		new File(databases, "ExerciseDateDB").delete();
		// the folder may be there without the database, e.g. after a failed copy
		databases.mkdirs();
		MainActivity menu = App.menu();
		try (InputStream asset = menu.getAssets().open("exercisedatedb")) {
			// The copied file must hold as many bytes as the asset stream reports available.
			assertEquals(asset.available(), new File(databases, "ExerciseDateDB").length());
		}

		// buttons and screens are paired by index. Each tap must start exactly the paired screen,
		// which open asserts before building it.
		int[] buttons = { R.id.btnStart, R.id.btnExercise, R.id.btnSettings, R.id.btnCalendar, R.id.btnBmi,
				R.id.btnConseil, R.id.btnPlan };
		Class<?>[] screens = { ExerciseStartActivity.class, ViewExercisesActivity.class, SettingsActivity.class,
				CalendarView.class, bmi_calculator.class, show_doaa_activity.class, regime.class };
		for (int i = 0; i < buttons.length; i++) {
			tap(menu, buttons[i]);
			open(menu, screens[i].asSubclass(Activity.class));
		}

		// Back does not close the menu at once but shows the are_you_sure dialog. The menu must
		// still be open until the positive button is clicked and the main looper runs the queued
		// work.
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.are_you_sure), shadowOf(dialog).getMessage());
		assertFalse(menu.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void viewExercisesListsTheTenWithNameAndPicture() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnExercise);
		ViewExercisesActivity exercises = open(menu, ViewExercisesActivity.class);
		// The content view is the ScrollView, and its only child is the list of exercises.
		LinearLayout list = (LinearLayout) ((ScrollView) shadowOf(exercises).getContentView()).getChildAt(0);
		assertEquals(10, list.getChildCount());
		TextView last = (TextView) list.getChildAt(9);
		assertEquals(menu.getString(R.string.exercise_10), last.getText().toString());
		// Index 1 of getCompoundDrawables is the top drawable, where the picture is set.
		assertTrue(last.getCompoundDrawables()[1] != null);
	}

	@Test
	public void moreAppsAndRateOpenTheStorePages() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnApps);
		DownloadActivity apps = open(menu, DownloadActivity.class);
		// DownloadActivity starts the store intent itself, so the intent is read from its own
		// queue, not from the menu's.
		Intent store = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(menu.getString(R.string.play_more_apps), store.getDataString());
		assertTrue(apps.isFinishing());

		tap(menu, R.id.btnRate);
		// The rate dialog's negative button is the one that leads to the store page here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.calrenex.tamarinyawmiya",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void bmiGivesTheFourBandsAndAsksForEmptyFields() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnBmi);
		bmi_calculator bmi = open(menu, bmi_calculator.class);
		// Each row is weight, height and the expected message. 50/1.8² is about 15.4, 70/1.75²
		// about 22.9, 80/1.75² about 26.1 and 100/1.75² about 32.7, one value for each band. A
		// lone dot is no number and gets the same message as an empty field.
		String[][] cases = { { "50", "1.8", "وزنك  ناقص عن الطبيعي" }, { "70", "1.75", "وزنك  طبيعي" },
				{ "80", "1.75", " وزنك  زائد عن الطبيعي" }, { "100", "1.75", "إنت  شخص بدين" },
				{ "", "1.75", "المرجوا ملء الخانات" }, { ".", "1.75", "المرجوا ملء الخانات" } };
		// The same screen is reused for every row, so each calculation must overwrite the previous
		// message.
		for (String[] c : cases) {
			((EditText) bmi.findViewById(R.id.editText1)).setText(c[0]);
			((EditText) bmi.findViewById(R.id.editText2)).setText(c[1]);
			tap(bmi, R.id.btnCalculer);
			assertEquals(c[2], text(bmi, R.id.message));
		}
	}

	@Test
	public void tipsStepThroughAllFourteenStopAtTheEndsAndTheMenuIconCloses() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnConseil);
		show_doaa_activity tips = open(menu, show_doaa_activity.class);
		// The loop taps Next on the fourteenth tip as well, so the check after it proves that Next
		// stops at 14 instead of wrapping.
		for (int i = 0; i < 14; i++) {
			assertEquals(String.valueOf(i + 1), text(tips, R.id.numero));
			// The expected texts are read from the activity's own arrays, so the test follows
			// whatever texts they hold.
			assertEquals(tips.titlead[i], text(tips, R.id.txt_title));
			assertEquals(tips.list[i], text(tips, R.id.txt_of_doaa));
			tap(tips, R.id.btnNext);
		}
		assertEquals("14", text(tips, R.id.numero));
		// Thirteen Prev taps would reach tip 1, so the fourteenth checks that Prev stops there.
		for (int i = 0; i < 14; i++) {
			tap(tips, R.id.btnPrev);
		}
		assertEquals("1", text(tips, R.id.numero));
		assertEquals(tips.titlead[0], text(tips, R.id.txt_title));
		tap(tips, R.id.ic_menu);
		assertTrue(tips.isFinishing());
	}

	@Test
	public void dietPlanShowsTheMealsUnderTheirHeadings() {
		MainActivity menu = App.menu();
		tap(menu, R.id.btnPlan);
		regime plan = open(menu, regime.class);
		// title1 and title10 are headings compared whole, while the meal lists under them are
		// checked by a prefix or a part.
		assertEquals("الفطور", text(plan, R.id.title1));
		assertTrue(text(plan, R.id.title2).startsWith("- 4تمرات"));
		assertTrue(text(plan, R.id.title4).contains("عصير تفّاح"));
		assertTrue(text(plan, R.id.title7).contains("نصف دجاجة"));
		assertTrue(text(plan, R.id.title9).contains("تفّاحة واحدة"));
		assertTrue(text(plan, R.id.title11).contains("الخبز الأسمر"));
		assertEquals("العشاء", text(plan, R.id.title10));
	}
}
