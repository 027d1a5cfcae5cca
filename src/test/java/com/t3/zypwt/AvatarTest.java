/*
 * Robolectric tests of the avatar on the main screen's mine fragment, run against a
 * ServiceReplacement started before each test. The gallery test follows the whole flow: the avatar
 * tap, the dialog, the pick result, the crop screen with its own result, the upload, and the
 * "imageurl" value saved in "userProfile". The second test skips picking and hands a cropped
 * bitmap straight to the fragment under request 1003, for a uuid the server refuses.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.common.activities.ActivityImageCrop;
import com.utils.SharedPreferencesHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import stubserver.ServiceReplacement;

/** The avatar: chosen from the gallery, compressed, cropped, uploaded, saved and shown. */
@RunWith(AppTestRunner.class)
public class AvatarTest {
	private ServiceReplacement server;

	@Before
	public void setUp() throws Exception {
		server = ServiceReplacement.start();
	}

	/**
	 * A login is saved before the activity is built, so the mine fragment starts as that user.
	 */
	private FragmentMainActivity mineAs(String uuid) {
		TestSupport.saveLogin(RuntimeEnvironment.getApplication(), uuid, "演出迷", "13800138000");
		return Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
	}

	@Test
	public void galleryPictureIsCroppedUploadedAndSaved() throws Exception {
		// as on a device: a path that holds no image decodes to nothing
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		final FragmentMainActivity main = mineAs("u-demo");
		// A real PNG is copied in so that, with invalid image data disallowed, the picked file
		// still decodes.
		File picture = new File(main.getCacheDir(), "gallery.png");
		Files.copy(new File("src/main/res/drawable/head_defalte_icon.png").toPath(), picture.toPath(),
				StandardCopyOption.REPLACE_EXISTING);

		main.findViewById(R.id.touxiang_iv).performClick();
		// Item 1 of the dialog is the gallery choice, which starts ACTION_PICK.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A file uri lets the picker result resolve straight to the copied file.
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(ActivityImageCrop.class.getName(), crop.intent.getComponent().getClassName());
		HashMap<?, ?> cropData = (HashMap<?, ?>) crop.intent.getSerializableExtra("data");
		// The crop input is parsed as a uri, so either a file uri or a plain path passes this
		// check.
		assertTrue(new File(Uri.parse((String) cropData.get("inPutImagePath")).getPath()).exists());
		ActivityImageCrop cropper = Robolectric.buildActivity(ActivityImageCrop.class, crop.intent).setup().get();
		cropper.findViewById(com.android.myapi.R.id.save).performClick();
		Intent cropped = shadowOf(cropper).getResultIntent();
		// The crop screen returns its output path as the result's data uri.
		assertEquals(cropData.get("outCropImgPath"), cropped.getData().getPath());
		shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, cropped);

		final SharedPreferencesHelper profile = SharedPreferencesHelper.getInstance(main, "userProfile", 0);
		// The upload runs in the background; the saved imageurl marks that it has finished.
		TestSupport.waitFor(() -> !profile.getString("imageurl", "").isEmpty());
		assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(server.user("u-demo").get("image_url"), profile.getString("imageurl", ""));
	}

	@Test
	public void refusedUploadShowsTheServersMessage() {
		FragmentMainActivity main = mineAs("u-unknown");
		Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
		// Here the cropped image comes back as a bitmap under "data" rather than as a file uri.
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
		mine.onActivityResult(1003, Activity.RESULT_OK, cropped);
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
		// A refused upload leaves no url saved.
		assertEquals("", SharedPreferencesHelper.getInstance(main, "userProfile", 0).getString("imageurl", ""));
	}
}
