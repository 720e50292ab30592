/*
 * Turns a media content URI into a file system path by reading the DATA column through a cursor;
 * one method loads it with CursorLoader, the other queries the content resolver directly.
 */
package com.lorriro.calenderModule.utill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/*This is in case of older api*/

public class RealPathUtil {
	@SuppressLint("NewApi")
	public static String getRealPathFromURI_API11to18(Context context,
			Uri contentUri, Boolean isImage) {
		String[] proj = { MediaStore.Images.Media.DATA };
		String result = null;

		CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj,
				null, null, null);
		// loadInBackground runs the query synchronously on the calling thread; a null cursor
		// leaves the result null.
		Cursor cursor = cursorLoader.loadInBackground();

		if (cursor != null) {
			int column_index;
			// isImage must not be null, since it is unboxed here; the image and video DATA
			// constants name the same column, so either lookup finds the projected column.
			if (isImage)
				column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			else {
				column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
			}
			try {
				// When the cursor has no rows, moveToFirst returns false and getString then
				// throws; the finally block still closes the cursor.
				cursor.moveToFirst();
				result = cursor.getString(column_index);
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	public static String getRealPathFromURI_BelowAPI11(Context context,
			Uri contentUri, Boolean isImage) {
		int column_index;
		String[] proj;
		Cursor cursor;
		// Projects and reads the image or the video DATA column depending on isImage.
		if (isImage) {
			proj = new String[] { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(contentUri, proj, null,
					null, null);
			column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		} else {
			proj = new String[] { MediaStore.Video.Media.DATA };
			cursor = context.getContentResolver().query(contentUri, proj, null,
					null, null);
			column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		}
		try {
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			cursor.close();
		}
	}

}
