/*
 * Lets the user pick an avatar by camera or gallery through a host fragment, shrinks the picture
 * into a JPEG in the app cache, and opens the crop screen on it. showImageDialog launches the
 * camera or the picker, and the fragment's onActivityResult must hand results 1001 and 1002 to
 * dealOnActivityResultGetImagePathAndCompress. That method turns the result into a readable file
 * path, decodes it bounded to 1000 a side, and writes a JPEG at quality 80. The caller then passes
 * that path to startPhotoZoom, and the crop screen answers with request 1003. The camera path
 * lives in cameraFile, so the same instance must both start the camera and handle its result.
 */
package com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.common.activities.ActivityImageCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * 头像选取: 拍照(1001)或相册(1002), 压缩, 再交给 ActivityImageCrop 裁剪(1003)
 */
public class PhotoImageUtils {
	/**
	 * Each result arrives at the fragment under the code it was started with, so the fragment's
	 * onActivityResult routes on these values.
	 */
	public static final int REQ_CAMERA = 1001;
	public static final int REQ_GALLERY = 1002;
	public static final int REQ_CROP = 1003;
	/**
	 * Passed as both the width and the height bound to the decoder.
	 */
	private static final int MAX_SIDE = 1000;

	private final Fragment fragment;
	/**
	 * Set only when the camera item is chosen and read back on a 1001 result; if it is still null
	 * there, the result gives "".
	 */
	private File cameraFile;

	public PhotoImageUtils(Fragment fragment) {
		this.fragment = fragment;
	}

	public void showImageDialog() {
		new AlertDialog.Builder(fragment.getActivity()).setTitle("设置头像")
				.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// The file name is fixed, so each new photo replaces the last one.
							cameraFile = new File(fragment.getActivity().getExternalCacheDir(), "camera.jpg");
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							// With EXTRA_OUTPUT the camera writes the full picture into this file
							// rather than into the result intent, which is why the handler reads
							// cameraFile and not data.
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
							// Started from the fragment so the result reaches the fragment's own
							// onActivityResult.
							fragment.startActivityForResult(intent, REQ_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK);
							intent.setType("image/*");
							fragment.startActivityForResult(intent, REQ_GALLERY);
						}
					}
				}).show();
	}

	/**
	 * The picture the camera took or the gallery gave, written again as a JPEG of at most
	 * 1000 px a side; "" when there is none.
	 */
	public String dealOnActivityResultGetImagePathAndCompress(int requestCode, int resultCode, Intent data) {
		// A cancelled camera or picker returns "" before any file work.
		if (resultCode != Activity.RESULT_OK) {
			return "";
		}
		try {
			String source = null;
			// Any other request code, 1003 included, leaves source null and ends in "".
			if (requestCode == REQ_CAMERA && cameraFile != null) {
				source = cameraFile.getAbsolutePath();
			} else if (requestCode == REQ_GALLERY && data != null && data.getData() != null) {
				source = pathOf(data.getData());
			}
			// This also catches a camera result that left no file behind.
			if (source == null || !new File(source).exists()) {
				return "";
			}
			Bitmap bitmap = ImageUtils.decodedBitmapFromPath(source, MAX_SIDE, MAX_SIDE);
			// Null means the file could not be decoded as an image.
			if (bitmap == null) {
				return "";
			}
			// The timestamp in the name keeps each result from overwriting an earlier one.
			File out = new File(fragment.getActivity().getCacheDir(), "head_" + System.currentTimeMillis() + ".jpg");
			OutputStream os = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
			os.close();
			return out.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** A file uri's path, a media uri's stored path, or else a copy of its content. */
	private String pathOf(Uri uri) throws Exception {
		// A file uri already holds a usable path, as in a gallery pick of a local file.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = fragment.getActivity().getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			try {
				// A row with a null path falls through to the copy below.
				if (cursor.moveToFirst() && cursor.getString(0) != null) {
					return cursor.getString(0);
				}
			} finally {
				cursor.close();
			}
		}
		// The fixed name means each fallback copy overwrites the previous one.
		File copy = new File(fragment.getActivity().getCacheDir(), "picked.img");
		InputStream in = fragment.getActivity().getContentResolver().openInputStream(uri);
		OutputStream out = new FileOutputStream(copy);
		FileUtils.copy(in, out);
		in.close();
		out.close();
		return copy.getAbsolutePath();
	}

	/** Opens ActivityImageCrop on the image for a w x h result, answered to request 1003. */
	public void startPhotoZoom(String inPutImagePath, String outCropImgPath, int w, int h) {
		// ActivityImageCrop reads these four keys from the one map sent as the "data" extra.
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("inPutImagePath", inPutImagePath);
		data.put("outCropImgPath", outCropImgPath);
		data.put("defW", w);
		data.put("defH", h);
		Intent intent = new Intent(fragment.getActivity(), ActivityImageCrop.class);
		intent.putExtra("data", data);
		fragment.startActivityForResult(intent, REQ_CROP);
	}
}
