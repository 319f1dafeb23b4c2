/*
 * Runs MainActivity under Robolectric and checks the pager pages, the display dialog and the
 * Arabic shaping on old releases, all assuming two hadiths. start selects a page, text finds a
 * page's view by the tag MainActivity uses, and choose drives the dialog through the menu.
 */
package com.selvario.hadithsqudsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	private void start(int page) {
		activity = Robolectric.setupActivity(MainActivity.class);
		((ViewPager)activity.findViewById(R.id.pager)).setCurrentItem(page);
		// Runs pending fragment transactions so the pages exist before text looks them up.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView text(int page, int id) {
		// Throws if the page is not created; with the default offscreen limit of 1, selecting page
		// 0 or 1 creates both.
		return (TextView)activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(id);
	}

	private void choose(int choice, int button) {
		shadowOf(activity).clickMenuItem(R.id.display);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Picking an item only selects it; the button then confirms or cancels.
		shadowOf(dialog).clickOnItem(choice);
		dialog.getButton(button).performClick();
	}

	@Test
	public void pagesShowTheHadithsInOrder() {
		start(1);
		// Selecting page 1 makes sure page 1's fragment exists for the checks below.
		assertEquals(2, ((ViewPager)activity.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals(activity.getString(R.string.hadith1_arabic), text(0, R.id.hadithArabic).getText().toString());
		assertEquals(activity.getString(R.string.hadith1_translation), text(0, R.id.hadithTranslation).getText().toString());
		assertEquals(activity.getString(R.string.hadith2_arabic), text(1, R.id.hadithArabic).getText().toString());
		assertEquals(activity.getString(R.string.hadith2_translation), text(1, R.id.hadithTranslation).getText().toString());
	}

	@Test
	public void displayChoiceRefreshesPagesAndCancelKeepsIt() {
		start(0);
		choose(0, AlertDialog.BUTTON_POSITIVE);
		choose(1, AlertDialog.BUTTON_NEGATIVE);
		// Choice 0 was confirmed and choice 1 cancelled, so the stored index stays 0; the default
		// 2 would only come back if nothing was saved.
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("displayIndice", 2));
		for (int page = 0; page < 2; page++) {
			// After choice 0, every page must hide the translation and keep the Arabic.
			assertEquals(View.GONE, text(page, R.id.hadithTranslation).getVisibility());
			assertEquals(View.VISIBLE, text(page, R.id.hadithArabic).getVisibility());
		}
	}

	@Test
	public void oldReleasesShowJoinedArabic() {
		// Set before start so the page sees an old release while it builds its text.
		ShadowBuild.setVersionRelease("2.3.3");
		start(0);
		String arabic = text(0, R.id.hadithArabic).getText().toString();
		// Initial, final, medial and isolated forms, then the final lam-alef ligature.
		assertTrue(arabic, arabic.startsWith("\uFEF3\uFE8E \uFECB\uFE92\uFE8E\uFEA9\uFEF1 "));
		assertTrue(arabic, arabic.endsWith("\uFED3\uFEFC \uFE97\uFEC8\uFE8E\uFEDF\uFEE4\uFEEE\uFE8D"));
	}
}
