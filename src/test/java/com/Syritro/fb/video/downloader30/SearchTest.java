/*
 * Checks the search screen, which lists pages found through js_search with thumbnails fetched by
 * js_dwn. setUp resets the module statics, opens search from menu item 0 and keeps the activity as
 * screen. The search helper types the words and taps search_go. The tests cover a second search
 * replacing the rows, an empty query, a failed fetch, and adding and deleting favourites, which
 * are written under mypages in the default external folder.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.keywords.Common;

/** Pages found through js_search, listed with thumbnails from js_dwn; favourites on the rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Host host;
	/**
	 * Stays the search activity from setUp, and every helper here reads from it.
	 */
	private search screen;

	@Before
	public void setUp() throws Exception {
		Host.newProcess();
		Host.useGraphStandIn();
		host = Host.openFromMenu(0);
		screen = (search) host.activity();
	}

	@After
	public void tearDown() throws InterruptedException {
		host.settle();
	}

	private void search(String words) {
		((EditText) screen.findViewById(R.id.search_key)).setText(words);
		// click runs 50 ms of app time, so the search event has been handled when this returns.
		host.click(screen.findViewById(R.id.search_go));
	}

	private ViewGroup rows() {
		return (ViewGroup) screen._cus._sv.getPanel().getObject();
	}

	private View inRow(int row, int id) {
		return rows().getChildAt(row).findViewById(id);
	}

	/** Waits until that many rows are listed, each with its thumbnail. */
	private void waitForRows(int count) throws InterruptedException {
		// A count alone could be met before the thumbnails come, so the wait also needs js_dwn to
		// report that it has finished and has no task left.
		host.runUntil(() -> rows().getChildCount() == count && js_dwn._img_dwn_fin && js_dwn._ongoingtasks.getSize() == 0);
		for (int i = 0; i < count; i++)
			assertNotNull(inRow(i, R.id.imageview1).getBackground());
	}

	@Test
	public void listsTheMatchingPagesWithThumbnails() throws Exception {
		search("funny cats");
		waitForRows(2);
		assertEquals("Funny Cats Daily", ((TextView) inRow(0, R.id.label1)).getText().toString());
		assertEquals("Cats Are Funny", ((TextView) inRow(1, R.id.label1)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.load1).getVisibility());
		// a second search with fewer results shows only its own rows
		EditText key = screen.findViewById(R.id.search_key);
		key.setText("dogs");
		// The keyboard's search action must start a search just as search_go does.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		host.run(50);
		// Exactly one row is expected, so the two rows of the first search must have been removed.
		waitForRows(1);
		assertEquals("Funny Dogs Club", ((TextView) inRow(0, R.id.label1)).getText().toString());
	}

	@Test
	public void anEmptyQueryFetchesNothing() {
		search("");
		host.run(2000);
		// With an empty query no js_search service is ever started, so Host built no controller
		// for it and gives null even after 2 s of app time.
		assertNull(host.service(js_search.class));
		assertEquals(0, rows().getChildCount());
	}

	@Test
	public void aFailedFetchShowsDataError() throws Exception {
		System.setProperty("graph.url", "http://127.0.0.1:1");
		search("funny cats");
		host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Data Error, Try again!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.load1).getVisibility());
		// After the failure the _anim animation is disabled, as well as load1 being hidden.
		assertFalse(search._anim.getEnabled());
	}

	@Test
	public void favouritesAreSavedAndRemoved() throws Exception {
		search("funny cats");
		waitForRows(2);
		host.click(inRow(1, R.id.addpl));
		File dir = new File(Common.File.getDirDefaultExternal(), "mypages");
		// The id of the second result, "Cats Are Funny", as the Graph server returns it.
		String id = "700000000000002";
		assertEquals(id, Files.readString(new File(dir, "list_pages.dat").toPath()).trim());
		// Each saved page leaves its id in list_pages.dat plus a .jpg and a .dat named by the id.
		assertTrue(new File(dir, id + ".jpg").exists() && new File(dir, id + ".dat").exists());
		// Only the saved row swaps addpl for del_fav; the first row keeps its add button.
		assertEquals(View.VISIBLE, inRow(1, R.id.del_fav).getVisibility());
		assertEquals(View.GONE, inRow(1, R.id.addpl).getVisibility());
		assertEquals(View.VISIBLE, inRow(0, R.id.addpl).getVisibility());
		// the same search again knows the saved page
		search("funny cats");
		waitForRows(2);
		// A new search marks rows whose ids are already saved with del_fav.
		assertEquals(View.VISIBLE, inRow(1, R.id.del_fav).getVisibility());
		assertEquals(View.GONE, inRow(0, R.id.del_fav).getVisibility());
		// the saved list survives a new process
		Host.newProcess();
		Host.launch();
		assertEquals(id, home._list_pages.Get(0));
	}

	@Test
	public void addingBeforeTheThumbnailCameSavesNothing() throws Exception {
		search("funny cats");
		Host.unanswered(() -> {
			host.runUntil(() -> rows().getChildCount() == 2);
			// The thumbnail never arrives, and adding the page without it leaves _list_pages
			// empty.
			host.click(inRow(1, R.id.addpl));
			assertEquals(0, home._list_pages.getSize());
		});
		// Once the silent server has closed, the hanging thumbnail fetches fail; waiting for them
		// keeps their end out of tearDown.
		host.runUntil(() -> js_dwn._ongoingtasks.getSize() == 0);
	}

	@Test
	public void deletingAFavouriteRemovesItsTraces() throws Exception {
		search("funny cats");
		waitForRows(2);
		host.click(inRow(0, R.id.addpl));
		host.click(inRow(1, R.id.addpl));
		// With both pages saved, deleting the first leaves only the second id in the file, removes
		// the first's .jpg and .dat, and puts its row's add button back.
		host.click(inRow(0, R.id.del_fav));
		File dir = new File(Common.File.getDirDefaultExternal(), "mypages");
		assertEquals("700000000000002", Files.readString(new File(dir, "list_pages.dat").toPath()).trim());
		assertFalse(new File(dir, "700000000000001.jpg").exists() || new File(dir, "700000000000001.dat").exists());
		assertEquals(View.VISIBLE, inRow(0, R.id.addpl).getVisibility());
		assertEquals(View.GONE, inRow(0, R.id.del_fav).getVisibility());
	}
}
