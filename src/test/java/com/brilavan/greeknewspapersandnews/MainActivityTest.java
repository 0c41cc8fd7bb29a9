/*
 * Drives MainActivity under Robolectric through its launcher intent. It checks the two pages,
 * back-key handling, the list contents and links, and favourites saved in SQLite. Each test first
 * resets the activity's static fields, so one test's cache, helper and fragment reference do not
 * carry into the next. The database file stays, which is how the restart test models a new
 * process.
 */
package com.brilavan.greeknewspapersandnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.brilavan.model.CategoryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Sets the statics to null, as they would be in a new process; the restart test calls this
	 * directly for that reason.
	 */
	@Before
	public void newProcess() {
		MainActivity.cache = null;
		MainActivity.favoriHelper = null;
		MainActivity.fragmentFavoriObj = null;
	}

	private static ActivityController<MainActivity> start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brilavan.greeknewspapersandnews");
		// Confirms the manifest's launcher entry resolves to MainActivity before driving it.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup();
	}

	private static ListView page(MainActivity activity, int page) {
		// Idling the main looper runs pending fragment transactions, so the page fragment exists
		// when it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return ((ListFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page)).getListView();
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes getView inflate a fresh row for each position, so rows off
			// screen are counted too.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	private static void tapFavoriIcon(ListView list, int row) {
		// getChildAt counts only attached children, so the row must be on screen; the tests use
		// rows 0 to 3.
		list.getChildAt(row).findViewById(R.id.image_favori).performClick();
	}

	private static String tapRow(MainActivity activity, ListView list, int row) {
		// The click must start a view intent; its data string is the opened URL.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static List<String> savedNames() {
		List<String> names = new ArrayList<String>();
		for (CategoryModel model : MainActivity.favoriHelper.getFavoriList()) {
			names.add(model.getName());
		}
		return names;
	}

	@Test
	public void startShowsTwoPagesSplashOnceAndNativeAd() {
		ActivityController<MainActivity> controller = start();
		assertEquals(2, MainActivity.viewPager.getAdapter().getCount());
		assertTrue(MainActivity.fragmentFavoriObj != null);
		assertEquals(1, ShadowLog.getLogsForTag("StartApp").stream().filter(l -> l.msg.equals("impression sent")).count());

		// The splash logs only when savedInstanceState is null, so after recreate its count stays
		// at one.
		controller.recreate();
		assertEquals(1, ShadowLog.getLogsForTag("StartApp").stream().filter(l -> l.msg.equals("splash shown")).count());
	}

	@Test
	public void backOnPageOneGoesToPageZeroThenFinishes() {
		MainActivity activity = start().get();
		MainActivity.viewPager.setCurrentItem(1);
		// Back on page 1 returns to page 0 without finishing; a second back finishes, and the last
		// StartApp log is onBackPressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(0, MainActivity.viewPager.getCurrentItem());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals("onBackPressed", ShadowLog.getLogsForTag("StartApp").get(ShadowLog.getLogsForTag("StartApp").size() - 1).msg);
	}

	@Test
	public void newspapersPageListsPapersAndOpensThem() {
		MainActivity activity = start().get();
		ListView list = page(activity, 0);
		List<String> names = names(list);
		assertEquals(38, names.size());
		assertEquals("I Avgi (Greek: Η Αυγή, The Dawn)", names.get(0));
		assertEquals("Athens News Agency (ANA)", names.get(37));

		assertEquals("http://www.avgi.gr/", tapRow(activity, list, 0));
		assertEquals("http://www.kathimerini.gr/", tapRow(activity, list, 2));
	}

	@Test
	public void favouritesAreSavedOnceAndKeptAfterRestart() {
		ListView list = page(start().get(), 0);
		// Taps rows 2, 0, 2: the repeat of Kathimerini is ignored, and the order stays by first
		// save.
		tapFavoriIcon(list, 2);
		tapFavoriIcon(list, 0);
		tapFavoriIcon(list, 2);
		List<String> saved = Arrays.asList("Kathimerini (Greek: Η Καθημερινή)", "I Avgi (Greek: Η Αυγή, The Dawn)");
		assertEquals(saved, savedNames());

		newProcess();
		MainActivity restarted = start().get();
		assertEquals(saved, savedNames());
		assertEquals(saved, names(page(restarted, 1)));
	}

	@Test
	public void swipingToFavouritesShowsPapersAddedOnPageZero() {
		MainActivity activity = start().get();
		// Page 1 must start empty before anything is added.
		assertEquals(0, page(activity, 1).getAdapter().getCount());
		tapFavoriIcon(page(activity, 0), 3);
		tapFavoriIcon(page(activity, 0), 1);

		// After the adds, the favourites page shows rows in save order: row 3 (Ta Nea), then row 1
		// (Eleftherotypia).
		MainActivity.viewPager.setCurrentItem(1);
		ListView favourites = page(activity, 1);
		assertEquals(Arrays.asList("Ta Nea (Greek: Τα Νέα)", "Eleftherotypia (Greek: Ελευθεροτυπία)"), names(favourites));
		// A row built from the database still carries its URL, so tapping it opens the paper.
		assertEquals("http://www.enet.gr/", tapRow(activity, favourites, 1));
	}

	@Test
	public void favouriteIconRemovesPaperFromPageAndDatabase() {
		MainActivity activity = start().get();
		tapFavoriIcon(page(activity, 0), 0);
		tapFavoriIcon(page(activity, 0), 1);
		MainActivity.viewPager.setCurrentItem(1);

		// Removing row 0 (Avgi) must update both the visible page and the table.
		tapFavoriIcon(page(activity, 1), 0);
		List<String> left = Arrays.asList("Eleftherotypia (Greek: Ελευθεροτυπία)");
		assertEquals(left, names(page(activity, 1)));
		assertEquals(left, savedNames());
	}
}
