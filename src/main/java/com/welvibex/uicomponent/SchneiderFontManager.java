/*
 * Loads one typeface from a raw font resource and shares it through a process-wide singleton. The
 * first getInstance call builds the instance; its constructor copies the resource into a file in
 * the cache directory, creates the typeface from that path and deletes the file. Later calls
 * return the same instance and ignore the context they pass. getTypeFace then returns the cached
 * typeface, which stays null if the directory or the copy failed; SchneiderTextView reads it this
 * way in each of its constructors.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SchneiderFontManager {
	/**
	 * Shared instance, created under the class lock in getInstance.
	 */
	private static SchneiderFontManager instance;
	/**
	 * Cached typeface; once it is non-null, FileStreamTypeface returns it without reading any
	 * resource.
	 */
	private Typeface tf = null;
	private Context context;

	private SchneiderFontManager(Context context) {
		this.context = context;
		FileStreamTypeface(R.raw.roboto_regular);
	}

	public static SchneiderFontManager getInstance(Context context) {
		// Locking the class object keeps the null check and the creation together, so concurrent
		// first calls build only one instance.
		synchronized (SchneiderFontManager.class) {
			if (instance == null) {
				instance = new SchneiderFontManager(context);
			}
			return instance;
		}
	}

	public Typeface getTypeFace() {
		return tf;
	}

	// Copies the raw font resource to a temporary file and loads the typeface from it
	public Typeface FileStreamTypeface(int typefaceID) {
		if (tf == null) {
			// The font is copied into a folder in the app's cache directory because the typeface is read
			// from a file path.
			String fontDirPath = context.getCacheDir().getAbsolutePath() + "/schneider_font_tmp";
			String tempFilePath = fontDirPath + "/tmp.raw";
			File fontDir = new File(fontDirPath);
			if (!fontDir.exists()) {
				if (!fontDir.mkdirs()) {
					return null;
				}
			}

			InputStream is = context.getResources().openRawResource(typefaceID);
			try {
				// The buffer is sized by available(), and the loop writes chunks of that size
				// until read returns 0 or -1.
				byte[] buffer = new byte[is.available()];
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFilePath));
				try {
					int bytesRead;
					while ((bytesRead = is.read(buffer)) > 0)
						bos.write(buffer, 0, bytesRead);
				} finally {
					bos.close();
				}
				// The typeface is created only after bos is closed, so the file holds every
				// written byte.
				tf = Typeface.createFromFile(tempFilePath);
				File deletefile = new File(tempFilePath);
				deletefile.delete();
			} catch (IOException e) {
				// On an IO error null is returned and tf stays null, so a later call tries the
				// copy again.
				return null;
			} finally {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
		}
		return tf;
	}

}
