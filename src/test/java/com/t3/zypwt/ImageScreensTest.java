package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.common.activities.ActivityCommonImageShow;
import com.common.activities.ActivityImageCrop;
import com.t3.zypwt.activity.ShowBigImageActivity;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

/** The image screens: the big picture, the common image screen, and the crop screen on its own. */
@RunWith(AppTestRunner.class)
public class ImageScreensTest {
	/**
	 * The path is relative to the working directory, so the tests expect to run from the module
	 * root.
	 */
	private static final String PNG = new File("src/main/res/drawable/head_defalte_icon.png").getAbsolutePath();

	private static Intent to(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void bigImageShowsAndATapClosesIt() {
		Intent intent = to(ShowBigImageActivity.class).putExtra("img_url", "drawable://" + R.drawable.head_defalte_icon);
		ShowBigImageActivity activity = Robolectric.buildActivity(ShowBigImageActivity.class, intent).setup().get();
		final PhotoView photo = (PhotoView) activity.findViewById(R.id.big_pv);
		TestSupport.waitFor(() -> photo.getDrawable() != null);
		photo.getOnViewTapListener().onViewTap(photo, 1, 1);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void commonImageLoadsAFileOrAResourceIdAndAnEmptyPathCloses() {
		// A file path and a resource id given as a decimal string are both accepted.
		for (String path : new String[] { PNG, String.valueOf(R.drawable.head_unlogin_icon) }) {
			ActivityCommonImageShow activity = Robolectric
					.buildActivity(ActivityCommonImageShow.class, to(ActivityCommonImageShow.class).putExtra("imgPath", path))
					.setup().get();
			final ImageView view = (ImageView) activity.findViewById(com.android.myapi.R.id.show_view);
			TestSupport.waitFor(() -> view.getDrawable() != null);
			assertFalse(activity.isFinishing());
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			// The move from (10,10) to (40,50) shifts the view by 30 and 40.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 40, 50, 0));
			assertEquals("dragged by the finger", 30f, view.getTranslationX(), 0.01f);
			assertEquals(40f, view.getTranslationY(), 0.01f);
		}
		ActivityCommonImageShow empty = Robolectric
				.buildActivity(ActivityCommonImageShow.class, to(ActivityCommonImageShow.class).putExtra("imgPath", ""))
				.setup().get();
		// An empty imgPath finishes the screen during setup.
		assertTrue(empty.isFinishing());
	}

	private static ActivityImageCrop crop(HashMap<String, Object> data) {
		return Robolectric.buildActivity(ActivityImageCrop.class, to(ActivityImageCrop.class).putExtra("data", data))
				.setup().get();
	}

	@Test
	public void cropRotatesAndSavesASquareOfTheAskedSize() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("inPutImagePath", "file://" + PNG);
		data.put("defW", 40);
		data.put("defH", 40);
		String out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "asked.jpg").getPath();
		data.put("outCropImgPath", out);
		ActivityImageCrop activity = crop(data);
		// Even after rotating, the saved image is exactly the asked 40 by 40.
		activity.findViewById(com.android.myapi.R.id.rotateRight).performClick();
		activity.findViewById(com.android.myapi.R.id.save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(out, shadowOf(activity).getResultIntent().getData().getPath());
		Bitmap saved = BitmapFactory.decodeFile(out);
		assertNotNull(saved);
		assertEquals(40, saved.getWidth());
		assertEquals(40, saved.getHeight());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cropAtTheDefaultSizeSendsBackAFileSmallEnoughForTheBinder() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("inPutImagePath", PNG);
		ActivityImageCrop activity = crop(data);
		activity.findViewById(com.android.myapi.R.id.save).performClick();
		Intent result = shadowOf(activity).getResultIntent();
		Parcel parcel = Parcel.obtain();
		result.writeToParcel(parcel, 0);
		// A parcel this small carries a path, not the pixels.
		assertTrue("a result under the 1 MB binder limit", parcel.dataSize() < 100 * 1024);
		parcel.recycle();
		// With no defW given, the saved width is 1000.
		assertEquals(1000, BitmapFactory.decodeFile(result.getData().getPath()).getWidth());
	}

	@Test
	public void cropWithoutAnImagePathCloses() {
		// Both an empty map and a missing "data" extra close the screen.
		assertTrue(crop(new HashMap<String, Object>()).isFinishing());
		assertTrue(Robolectric.buildActivity(ActivityImageCrop.class, to(ActivityImageCrop.class)).setup().get()
				.isFinishing());
	}
}
