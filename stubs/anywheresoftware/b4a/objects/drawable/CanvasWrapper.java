// Stand-in for the B4A runtime's CanvasWrapper, written for this project: only its BitmapWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import java.io.OutputStream;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}
	}
}
