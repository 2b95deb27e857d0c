/*
 * Exercises page_liked through Host, once for the liked pages (menu item 1) and once for the seven
 * funny pages (menu item 2). Each test resets the module statics, points Graph requests at the
 * local GraphServer and opens the screen from home's slide menu. It then waits on js_dwn's flags
 * and task map before it reads rows out of the custom list. Some tests use a silent server or port
 * 1 so that fetches hang or fail. tearDown settles the host so that no fetch started here finishes
 * during a later test.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** page_liked lists the liked pages, or the seven fixed pages of funny videos. */
@RunWith(RobolectricTestRunner.class)
public class PageLikedTest {
	/**
	 * Assigned by every test before tearDown settles it.
	 */
	private Host host;

	@Before
	public void setUp() throws Exception {
		// Clears isFirst, processBA and the like first, so that the launch below runs the modules'
		// first-start code again.
		Host.newProcess();
		Host.useGraphStandIn();
	}

	@After
	public void tearDown() throws InterruptedException {
		host.settle();
	}

	private ViewGroup rows() {
		return (ViewGroup) ((page_liked) host.activity())._cus._sv.getPanel().getObject();
	}

	private String name(int row) {
		return ((TextView) rows().getChildAt(row).findViewById(R.id.label1)).getText().toString();
	}

	private void waitForRows(int count) throws InterruptedException {
		// The row count is reached before the thumbnails arrive, so the wait also needs
		// _img_dwn_fin and an empty _ongoingtasks. The loop then checks that each row really got
		// an image background.
		host.runUntil(() -> rows().getChildCount() == count && js_dwn._img_dwn_fin && js_dwn._ongoingtasks.getSize() == 0);
		for (int i = 0; i < count; i++)
			assertNotNull(rows().getChildAt(i).findViewById(R.id.imageview1).getBackground());
	}

	private String title() {
		return ((TextView) host.activity().findViewById(R.id.mn_title)).getText().toString();
	}

	@Test
	public void listsTheLikedPagesAndOpensTheVideosOfATappedOne() throws Exception {
		host = Host.openFromMenu(1);
		waitForRows(3);
		assertEquals("Pages Liked", title());
		assertEquals("Funny Cats Daily", name(0));
		assertEquals("The Best Football Videos", name(2));
		// Tapping the third row sets home._typ_ch to vid_pg and _methode to that page's videos
		// request, and page_video is started.
		host.click(rows().getChildAt(2));
		assertEquals("vid_pg", home._typ_ch);
		assertTrue(home._methode, home._methode.startsWith("https://graph.facebook.com/v2.3/519106648164475/videos?"));
		assertTrue(host.activity() instanceof page_video);
	}

	@Test
	public void aTapBeforeTheThumbnailsCameIsIgnoredOnALaterVisitToo() throws Exception {
		host = Host.openFromMenu(1);
		waitForRows(3);
		// A second open relaunches from main, so this is a later visit with the first visit's data
		// already loaded.
		host = Host.openFromMenu(1);
		// While the silent server holds the thumbnail requests, the rows appear without images,
		// and a tap on one must leave page_liked showing.
		Host.unanswered(() -> {
			host.runUntil(() -> rows().getChildCount() == 3);
			host.click(rows().getChildAt(0));
			assertTrue(host.activity() instanceof page_liked);
		});
		// Once the silent server has closed, the hanging fetches fail and the task map drains;
		// after that, a tap opens page_video.
		host.runUntil(() -> js_dwn._ongoingtasks.getSize() == 0);
		host.click(rows().getChildAt(0));
		assertTrue(host.activity() instanceof page_video);
	}

	@Test
	public void listsTheSevenFunnyPages() throws Exception {
		host = Host.openFromMenu(2);
		waitForRows(7);
		assertEquals("Funny Videos", title());
		assertEquals("Funny Videos", name(0));
		assertEquals("The Best Football Videos", name(6));
	}

	@Test
	public void aFailedFetchShowsDataError() throws Exception {
		// Nothing is expected to listen on port 1, so the first request fails at once instead of
		// hanging.
		System.setProperty("graph.url", "http://127.0.0.1:1");
		host = Host.openFromMenu(1);
		host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Data Error, Try again!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the failure the load1 spinner is hidden again and no row was added.
		assertEquals(View.GONE, host.activity().findViewById(R.id.load1).getVisibility());
		assertEquals(0, rows().getChildCount());
	}

	@Test
	public void aLoadThatTimedOutDoesNotFailTheNextOne() throws Exception {
		// host is assigned inside the step because the first request must go to the silent server,
		// and the step runs 13 s of app time while that request hangs.
		Host.unanswered(() -> {
			host = Host.openFromMenu(1);
			host.run(13000);
		});
		// After the silent server closes, the test polls for js_search's _data_error flag, and
		// then opens again to check that the failed load leaves no state that breaks the next one.
		host.runUntil(() -> js_search._data_error);
		assertEquals("Data Error, Try again!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		host = Host.openFromMenu(1);
		waitForRows(3);
	}
}
