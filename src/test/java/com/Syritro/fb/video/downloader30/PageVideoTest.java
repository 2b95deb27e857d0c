/*
 * Drives page_video from a liked page or a search result, downloads videos, plays one in
 * inapp_video and checks the downloads list in my_downld. openVideos and download chain the steps
 * that most tests share. download waits for the saved file and an empty js_dwn task map before it
 * returns. The test then checks the files in the external folders, the notification and the
 * dialogs. Like the other tests, setUp resets the module statics and uses the local Graph server,
 * and tearDown waits until every fetch has ended.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.keywords.Common;

/** A page's videos listed, one downloaded or played, and the downloads listed. */
@RunWith(RobolectricTestRunner.class)
public class PageVideoTest {
	private Host host;

	@Before
	public void setUp() throws Exception {
		Host.newProcess();
		Host.useGraphStandIn();
	}

	@After
	public void tearDown() throws InterruptedException {
		host.settle();
	}

	private ViewGroup rows(customlistview list) {
		// page_video lists into _cus3, while search and my_downld use _cus, so the list is passed
		// in; its scroll view's panel holds one child view per row.
		return (ViewGroup) list._sv.getPanel().getObject();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** From the liked pages, opens the videos of the first page (three videos). */
	private page_video openVideos() throws Exception {
		host = Host.openFromMenu(1);
		host.runUntil(() -> rows(((page_liked) host.activity())._cus).getChildCount() == 3 && js_dwn._img_dwn_fin);
		// The tap on the first liked page is what opens page_video, so the cast below throws if it
		// did not.
		host.click(rows(((page_liked) host.activity())._cus).getChildAt(0));
		page_video screen = (page_video) host.activity();
		// screen is captured first so that the wait keeps looking at this page_video even if
		// another activity takes over.
		host.runUntil(() -> rows(screen._cus3).getChildCount() == 3 && js_dwn._img_dwn_fin && js_dwn._ongoingtasks.getSize() == 0);
		return screen;
	}

	private void download(page_video screen, int row, String fileName) throws Exception {
		host.click(rows(screen._cus3).getChildAt(row));
		// The dialog shows the name the file will get, as the tests expect: the listed title "Hi 2
		// you!" becomes "Hi_you_.mp4", and a row with an empty title shows its video id instead.
		assertEquals(fileName, screen._file_nam.getText());
		host.click(screen._let_dwn.getObject());
		// The download counts as done once the file exists under FBZ_Vidown in the external root
		// and js_dwn has no task left.
		host.runUntil(() -> new File(Common.File.getDirRootExternal(), "FBZ_Vidown/" + fileName).exists() && js_dwn._ongoingtasks.getSize() == 0);
	}

	@Test
	public void listsAPagesVideos() throws Exception {
		page_video screen = openVideos();
		ViewGroup rows = rows(screen._cus3);
		// label1 holds the title, which is empty for the third video, and lab_view holds the date
		// in brackets.
		assertEquals("Hi 2 you!", text(rows.getChildAt(0), R.id.label1));
		assertEquals("A cat chases a red laser...", text(rows.getChildAt(1), R.id.label1));
		assertEquals("", text(rows.getChildAt(2), R.id.label1));
		assertEquals("(2015-03-14)", text(rows.getChildAt(0), R.id.lab_view));
		assertNotNull(rows.getChildAt(0).findViewById(R.id.imageview1).getBackground());
	}

	/** Searches for the words, then opens the videos of the one page found. */
	private void openVideosOf(String words) throws Exception {
		host = Host.openFromMenu(0);
		search s = (search) host.activity();
		((TextView) s.findViewById(R.id.search_key)).setText(words);
		host.click(s.findViewById(R.id.search_go));
		// Exactly one page must match the words before its row is tapped.
		host.runUntil(() -> rows(s._cus).getChildCount() == 1 && js_dwn._img_dwn_fin);
		host.click(rows(s._cus).getChildAt(0));
	}

	@Test
	public void aPageWithNoVideosSaysSo() throws Exception {
		// "cats are" finds a page that has no videos, and page_video answers with a dialog instead
		// of rows.
		openVideosOf("cats are");
		host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("No videos found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void aNameOfLettersKeepsThemAndAShortOneGivesTheId() throws Exception {
		openVideosOf("dogs");
		page_video screen = (page_video) host.activity();
		// The "dogs" page has two videos: a title made of letters keeps them as the file name, and
		// a short one falls back to the video's id.
		host.runUntil(() -> rows(screen._cus3).getChildCount() == 2 && js_dwn._img_dwn_fin);
		host.click(rows(screen._cus3).getChildAt(0));
		assertEquals("Barking.mp4", screen._file_nam.getText());
		// Cancel closes the dialog so that the second row can be tapped.
		host.click(screen._let_cancel.getObject());
		host.click(rows(screen._cus3).getChildAt(1));
		assertEquals("710000000000032", screen._file_nam.getText());
	}

	@Test
	public void downloadsAVideoOnceAndListsTheDownloads() throws Exception {
		page_video screen = openVideos();
		download(screen, 0, "Hi_you_.mp4");
		File video = new File(Common.File.getDirRootExternal(), "FBZ_Vidown/Hi_you_.mp4");
		// The saved file must match clip.mp4 byte for byte, so the whole response body was
		// written.
		assertArrayEquals(Files.readAllBytes(new File("stubs/standin/clip.mp4").toPath()), Files.readAllBytes(video.toPath()));
		File myDown = new File(Common.File.getDirDefaultExternal(), "my_down");
		// list_down.dat under my_down holds the downloaded video ids, here only 710000000000011
		// once the trailing line break is trimmed; a .jpg and a .dat named by that id go with it.
		assertEquals("710000000000011", Files.readString(new File(myDown, "list_down.dat").toPath()).trim());
		assertTrue(new File(myDown, "710000000000011.jpg").exists() && new File(myDown, "710000000000011.dat").exists());
		assertEquals(View.GONE, screen._dwn_dial.getObject().getVisibility());
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// The finished download is reported in notification 1, whose tap target is my_downld.
		Notification done = shadowOf(nm).getNotification(1);
		assertEquals(" Download terminated!", done.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(my_downld.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
		// the same video again is not downloaded twice
		host.click(rows(screen._cus3).getChildAt(0));
		host.click(screen._let_dwn.getObject());
		assertEquals("Video already downloaded", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Tapping download again for the same video only shows a dialog and adds nothing to
		// home._list_down.
		assertEquals(1, home._list_down.getSize());
		host.click(screen._let_cancel.getObject());
		// a second download, then the notification's screen lists both
		download(screen, 1, "A_cat_chases_a_red_laser.mp4");
		// Sending the notification's PendingIntent is recorded as an activity start, which Host
		// then follows into my_downld, listing both downloads in the order they were made.
		host.open(done.contentIntent);
		ViewGroup listed = rows(((my_downld) host.activity())._cus);
		assertEquals(2, listed.getChildCount());
		assertEquals("Hi_you_.mp4", text(listed.getChildAt(0), R.id.label1));
		assertEquals("A_cat_chases_a_red_laser.mp4", text(listed.getChildAt(1), R.id.label1));
		assertNotNull(listed.getChildAt(1).findViewById(R.id.imageview1).getBackground());
	}

	@Test
	public void aLoadThatTimedOutDoesNotFailTheNextOne() throws Exception {
		host = Host.openFromMenu(1);
		ViewGroup liked = rows(((page_liked) host.activity())._cus);
		host.runUntil(() -> liked.getChildCount() == 3 && js_dwn._img_dwn_fin);
		// Here the request that hangs is the videos request sent by the tap on a liked page, not
		// the list of liked pages.
		Host.unanswered(() -> {
			host.click(liked.getChildAt(0));
			host.run(13000);
		});
		host.runUntil(() -> js_search._data_error);
		assertEquals("Data Error, Try again!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// openVideos starts over from the menu, and the fresh load must still give all three rows.
		assertEquals(3, rows(openVideos()._cus3).getChildCount());
	}

	@Test
	public void noDownloadsListNoRows() {
		host = Host.openFromMenu(3);
		// No download was made in this test, so my_downld lists nothing.
		assertEquals(0, rows(((my_downld) host.activity())._cus).getChildCount());
	}

	@Test
	public void playsAndCancels() throws Exception {
		page_video screen = openVideos();
		host.click(rows(screen._cus3).getChildAt(2));
		// The third video has an empty title, so the dialog shows its id.
		assertEquals("710000000000013", screen._file_nam.getText());
		host.click(screen._let_cancel.getObject());
		// Cancel hides both the download dialog and _rido.
		assertEquals(View.GONE, screen._dwn_dial.getObject().getVisibility());
		assertEquals(View.GONE, screen._rido.getObject().getVisibility());
		host.click(rows(screen._cus3).getChildAt(0));
		host.click(screen._let_play.getObject());
		assertTrue(host.activity() instanceof inapp_video);
		VideoView player = host.activity().findViewById(R.id.videoview1);
		// Play opens inapp_video, whose VideoView URI ends with the first video's id, the same id
		// that the download test saved.
		assertTrue(shadowOf(player).getVideoURIString(), shadowOf(player).getVideoURIString().endsWith("/video/710000000000011.mp4"));
	}
}
