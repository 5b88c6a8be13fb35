package com.pelvevio.baseclass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the image at a URL off the UI thread and shows it in the given ImageView. A failed load
 * leaves the view as it was.
 */
public class BitmapConvert extends AsyncTask<String, Void, Bitmap> {

	private ImageView image;

	public BitmapConvert(ImageView image) {
		this.image = image;
	}

	@Override
	protected Bitmap doInBackground(String... url) {
		try {
			InputStream in = ServiceHandler.open(url[0]).getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
	}
}
