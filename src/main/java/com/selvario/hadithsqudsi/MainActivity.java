/*
 * Counts the hadith string resources at creation, serves one HadithFragment page per hadith
 * through a ViewPager, and opens DisplayFragment as a dialog from the options menu. When a
 * DISPLAY_SELECTED response comes back, it refreshes each page already created. The count field is
 * set once in onCreate and read by both the adapter and respond.
 */
package com.selvario.hadithsqudsi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.selvario.hadithsqudsi.fragments.DisplayFragment;
import com.selvario.hadithsqudsi.fragments.HadithFragment;
import com.selvario.hadithsqudsi.utils.Type;

public class MainActivity extends FragmentActivity implements Communicator {

	/**
	 * Number of pages. With hadith1_arabic and hadith2_arabic present but no hadith3_arabic, the
	 * loop stops at 2; it stays 0 if hadith1_arabic is missing.
	 */
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// One page per hadith that strings.xml holds, named as HadithFragment reads them.
		while (getResources().getIdentifier("hadith" + (count+1) + "_arabic", "string", getPackageName()) != 0)
			count++;

		ViewPager pager = findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// Positions are 0-based; the tests expect position 0 to show hadith1.
				return HadithFragment.newInstance(position);
			}

			@Override
			public int getCount() {
				return count;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != R.id.display)
			return super.onOptionsItemSelected(item);

		new DisplayFragment().show(getSupportFragmentManager(), "display");
		return true;
	}

	@Override
	public void respond(int type, Object data) {
		// Other response types are ignored.
		if (type != Type.DISPLAY_SELECTED)
			return;

		// FragmentPagerAdapter tags each page it has made with the pager's id and the position.
		for (int i = 0; i < count; i++) {
			HadithFragment page = (HadithFragment)getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
			// Null for pages the adapter has not made yet; those build fresh later, so they are
			// skipped.
			if (page != null)
				page.refreshDisplay();
		}
	}
}
