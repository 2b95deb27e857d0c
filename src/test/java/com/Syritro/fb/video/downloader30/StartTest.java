/*
 * Launches the app and checks that main hands over to home with its "Home" title, and that the
 * search, mypages and my_down folders exist under the default external folder, with FBZ_Vidown
 * under the external root.
 */
package com.Syritro.fb.video.downloader30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import anywheresoftware.b4a.keywords.Common;

/** main starts home, with its title bar and the folders that the other screens write into. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void setUp() throws Exception {
		Host.newProcess();
		Host.useGraphStandIn();
	}

	@Test
	public void mainOpensHome() {
		Host host = Host.launch();
		// The screen dump goes to the test output, so that a failing run shows what home
		// displayed.
		System.out.println(host.screen());
		assertTrue(host.activity() instanceof home);
		assertEquals("Home", ((TextView) host.activity().findViewById(R.id.mn_title)).getText().toString());
		for (String dir : new String[] {"search", "mypages", "my_down"})
			assertTrue(dir, new File(Common.File.getDirDefaultExternal(), dir).isDirectory());
		assertTrue(new File(Common.File.getDirRootExternal(), "FBZ_Vidown").isDirectory());
	}
}
