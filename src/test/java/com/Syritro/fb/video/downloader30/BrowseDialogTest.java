/*
 * Checks browsedialog through Robolectric. Each test adds items whose tags are "tag <caption>",
 * shows the dialog, clicks radio buttons and OK from a delayed main-looper task, then reads
 * _selectedindex and _selectedtag. The delayed task is posted before _show is called, because
 * _show only returns once the OK press has closed the dialog.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** browsedialog shows its items as radio buttons and reports the checked one when its button is pressed. */
@RunWith(RobolectricTestRunner.class)
public class BrowseDialogTest {
	private browsedialog dialog;
	private final List<RadioButton> shown = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		Host.newProcess();
		Host.useGraphStandIn();
		dialog = new browsedialog();
		// The dialog is built against the activityBA of a launched home.
		dialog._initialize(((home) Host.launch().activity()).activityBA);
	}

	/** Shows the dialog; once it is up and laid out, clicks the items at those 0-based positions in turn and presses OK. */
	private int show(int... clicks) throws Exception {
		shown.clear();
		// The 100 ms delay gives the dialog time to appear and lay out before its buttons are
		// looked up.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			collect(d.getWindow().getDecorView());
			for (int i : clicks)
				shown.get(i).performClick();
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}, 100);
		return dialog._show("Browse", "Pick a folder", "OK");
	}

	/**
	 * The walk is depth-first, so the buttons are gathered in on-screen order and a click position
	 * matches an item's add order.
	 */
	private void collect(View v) {
		if (v instanceof RadioButton)
			shown.add((RadioButton) v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			collect(((ViewGroup) v).getChildAt(i));
	}

	private void add(String... captions) throws Exception {
		for (String c : captions)
			dialog._additem(c, "tag " + c);
	}

	@Test
	public void reportsTheLastClickedItem() throws Exception {
		add("search", "mypages", "my_down");
		assertEquals(DialogInterface.BUTTON_POSITIVE, show(0, 1));
		assertEquals(3, shown.size());
		assertTrue("mypages".contentEquals(shown.get(1).getText()) && shown.get(1).isShown() && shown.get(1).getHeight() > 0);
		// The expected index is one more than the 0-based position last clicked: position 1 gives
		// 2.
		assertEquals(2, dialog._selectedindex);
		assertEquals("tag mypages", dialog._selectedtag);
	}

	@Test
	public void nothingCheckedGivesNone() throws Exception {
		add("search", "mypages", "my_down");
		assertEquals(DialogInterface.BUTTON_POSITIVE, show());
		// With no click, the index is -1 and the tag is null.
		assertEquals(-1, dialog._selectedindex);
		assertNull(dialog._selectedtag);
	}

	@Test
	public void clearLeavesOnlyTheNewItems() throws Exception {
		add("search", "mypages", "my_down");
		show(0);
		dialog._clear();
		add("photos", "videos");
		assertEquals(DialogInterface.BUTTON_POSITIVE, show(1));
		// Only two buttons show, so _clear dropped the earlier three items.
		assertEquals(2, shown.size());
		assertEquals(2, dialog._selectedindex);
		assertEquals("tag videos", dialog._selectedtag);
	}
}
