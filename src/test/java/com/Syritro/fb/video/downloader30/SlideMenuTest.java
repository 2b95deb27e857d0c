/*
 * Checks home's slide menu: btnshow slides the panel in and out, a touch released on the back
 * panel closes it, and each list item opens its screen. setUp launches the app and keeps home's
 * slidemenu, and open() taps btnshow and then runs 500 ms of app time so the slide can finish
 * before anything is asserted.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;

/** btnshow slides the menu in and out; an item opens its screen; a touch on the back panel closes it. */
@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {
	private Host host;
	private slidemenu sm;

	@Before
	public void setUp() throws Exception {
		Host.newProcess();
		Host.useGraphStandIn();
		host = Host.launch();
		sm = ((home) host.activity())._sm;
	}

	@After
	public void tearDown() throws InterruptedException {
		host.settle();
	}

	private void open() {
		host.click(host.activity().findViewById(R.id.btnshow));
		host.run(500);
	}

	@Test
	public void menuSlidesInAndOut() {
		// The width is read before opening, because the open and closed positions of the panel are
		// both measured from it.
		int width = ((home) host.activity()).layout.getWidth();
		open();
		assertTrue(home._anim_end);
		// Open, the panel's left edge sits 200 dip in from the right edge; closed, it sits at the
		// width, just outside the layout.
		assertEquals(width - Common.DipToCurrent(200), sm._mslidepanel.getLeft());
		assertEquals(View.VISIBLE, sm._mbackpanel.getObject().getVisibility());
		host.click(host.activity().findViewById(R.id.btnshow));
		host.run(500);
		assertEquals(width, sm._mslidepanel.getLeft());
		assertFalse(sm._mslidepanelvisible);
	}

	@Test
	public void touchReleasedOnBackPanelClosesIt() {
		open();
		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN alone leaves the menu open; only the matching ACTION_UP closes it.
		sm._mbackpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(sm._mslidepanelvisible);
		sm._mbackpanel.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertFalse(sm._mslidepanelvisible);
	}

	@Test
	public void itemsOpenTheirScreens() throws Exception {
		// Positions 0 to 3 in order: search, liked pages (pg_lk), funny pages (fun_vid) and
		// downloads, with search and downloads leaving _typ_ch empty.
		Class<?>[] screens = {search.class, page_liked.class, page_liked.class, my_downld.class};
		String[] types = {"", "pg_lk", "fun_vid", ""};
		for (int position = 0; position < screens.length; position++) {
			// Cleared before each tap, so a value left by the previous item cannot pass for this
			// one's.
			home._typ_ch = "";
			open();
			sm._mlistview.getObject().performItemClick(null, position, position);
			host.run(500);
			assertFalse(sm._mslidepanelvisible);
			assertEquals(screens[position], host.activity().getClass());
			assertEquals(types[position], home._typ_ch);
			// The screen opened by the item replaces home, so the app is launched again to reach
			// the menu for the next item.
			host = Host.launch();
			sm = ((home) host.activity())._sm;
		}
		// After all four items, _methode still holds the liked-pages request that item 1 set.
		assertTrue(home._methode, home._methode.startsWith("https://graph.facebook.com/v2.3/me?fields=likes&access_token="));
	}
}
