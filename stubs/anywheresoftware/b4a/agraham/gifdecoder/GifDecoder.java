// Replacement of the GifDecoder library, written from this app's callers: the frames of a GIF and their delays, decoded by Glide's GIF decoder.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class GifDecoder {
	private Bitmap[] frames = new Bitmap[0];
	private int[] delays = new int[0];

	public void Load(String dir, String fileName) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		InputStream in = File.OpenInput(dir, fileName);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				data.write(buffer, 0, n);
		} finally {
			in.close();
		}
		StandardGifDecoder decoder = new StandardGifDecoder(new BitmapProvider());
		if (decoder.read(data.toByteArray()) != StandardGifDecoder.STATUS_OK)
			throw new IOException("Error decoding GIF: " + fileName);
		frames = new Bitmap[decoder.getFrameCount()];
		delays = new int[frames.length];
		for (int i = 0; i < frames.length; i++) {
			decoder.advance();
			frames[i] = decoder.getNextFrame();
			delays[i] = decoder.getDelay(i);
		}
	}

	public int getFrameCount() {
		return frames.length;
	}

	public int Delay(int index) {
		return delays[index];
	}

	public Bitmap Frame(int index) {
		return frames[index];
	}

	/** The format follows the file's extension, png or else jpeg. */
	public void SaveFrame(int index, String dir, String fileName, String notUsed, int quality) throws IOException {
		Bitmap.CompressFormat format = fileName.toLowerCase(BA.cul).endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		OutputStream out = new FileOutputStream(new java.io.File(dir, fileName));
		try {
			frames[index].compress(format, quality, out);
		} finally {
			out.close();
		}
	}

	public void DisposeFrames() {
		frames = new Bitmap[0];
		delays = new int[0];
	}

	/** New bitmaps and arrays for each frame, so that the frames stay. */
	private static class BitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {
		public Bitmap obtain(int width, int height, Bitmap.Config config) {
			return Bitmap.createBitmap(width, height, config);
		}

		public void release(Bitmap bitmap) {
		}

		public byte[] obtainByteArray(int size) {
			return new byte[size];
		}

		public void release(byte[] bytes) {
		}

		public int[] obtainIntArray(int size) {
			return new int[size];
		}

		public void release(int[] array) {
		}
	}
}
