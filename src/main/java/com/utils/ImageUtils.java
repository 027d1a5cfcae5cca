package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 图片加载(universal-image-loader)与图片处理。uri 可以是 http(s)://、file://、drawable://资源id
 */
public class ImageUtils {

	public static void loadImage(String uri, ImageView imageView) {
		display(uri, imageView, new DisplayImageOptions.Builder());
	}

	/** defRes shows while loading and when the image can't be had. */
	public static void loadImage(String uri, ImageView imageView, int defRes) {
		display(uri, imageView, withDefault(defRes));
	}

	public static void loadImageCircle(String uri, ImageView imageView, int defRes) {
		display(uri, imageView, withDefault(defRes).displayer(new CircleBitmapDisplayer()));
	}

	private static DisplayImageOptions.Builder withDefault(int defRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defRes).showImageOnFail(defRes)
				.showImageForEmptyUri(defRes);
	}

	private static void display(String uri, ImageView imageView, DisplayImageOptions.Builder options) {
		Context context = imageView.getContext().getApplicationContext();
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
		ImageLoader.getInstance().displayImage(uri, imageView,
				options.cacheInMemory(true).considerExifParams(true).build());
	}

	/** Frees the bitmap the view shows and clears the view. */
	public static void recycledBitmap(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getDrawable();
		imageView.setImageDrawable(null);
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Decodes the file at path, sampled down by powers of two until it fits within reqW x reqH;
	 * null when the file can't be decoded.
	 */
	public static Bitmap decodedBitmapFromPath(String path, int reqW, int reqH) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= reqW && options.outHeight / (sample * 2) >= reqH) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** The bitmap scaled to exactly w x h. */
	public static Bitmap changeBitmapToMdBitmap(Bitmap bitmap, int w, int h) {
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}
}
