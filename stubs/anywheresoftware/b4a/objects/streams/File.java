// Replacement of the generator's File object, written from this app's callers: the assets, the external files folder, text and key=value files.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).toString();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		try {
			w.write(text);
		} finally {
			w.close();
		}
	}

	/** Reads key=value lines, in order. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Map map = new Map();
		BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = r.readLine()) != null) {
				int eq = line.indexOf('=');
				// Only this split is done, so no '#' comments, ':' separators or escapes are read,
				// unlike B4A's ReadMap, which reads the Java properties format.
				if (eq > 0)
					map.Put(line.substring(0, eq), line.substring(eq + 1));
			}
		} finally {
			r.close();
		}
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Keys and values are written raw, so an '=' in a key or a newline in a value does not
		// read back; B4A escapes them as Java properties do.
		for (int i = 0; i < map.getSize(); i++)
			sb.append(map.GetKeyAt(i)).append('=').append(map.GetValueAt(i)).append('\n');
		WriteString(dir, fileName, sb.toString());
	}
}
