// Stand-in for the B4A runtime's VideoViewWrapper, written for this project: plays a file or url.
package anywheresoftware.b4a.objects;

import android.net.Uri;
import android.widget.VideoView;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoURI(Uri.parse(dir.equals("http") ? fileName : new java.io.File(dir, fileName).toURI().toString()));
	}

	public void Play() {
		getObject().start();
	}
}
