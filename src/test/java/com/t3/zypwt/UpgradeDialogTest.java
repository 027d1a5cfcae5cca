/*
 * Drives the CustomAppUpgradeDialog singleton with a plain Activity against ServiceReplacement;
 * setUp deletes any earlier download so each test starts from no file. Showing the dialog starts
 * the download and a progress dialog. When the download is done, an ACTION_VIEW intent with the
 * package-archive type is started for the saved file. waitForInstall pumps the looper until that
 * intent appears. Cancelling the progress dialog asks before stopping, while dismiss on the
 * singleton stops the download.
 */
package com.t3.zypwt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.utils.CustomAppUpgradeDialog;
import com.utils.FileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServiceReplacement;

/** CustomAppUpgradeDialog: the download with its progress, the cancel dialog, the install intent. */
@RunWith(AppTestRunner.class)
public class UpgradeDialogTest {
	/**
	 * The service replacement serves a 100 × 1024-byte file at this address, which is the size
	 * checked after each download.
	 */
	private static final String APP_URL = "http://api.shop.example/download/app.apk";
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		ServiceReplacement.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Removes a file left by an earlier test, so the size checks below see only this download.
		new File(FileUtils.getAppDownloadName(activity)).delete();
	}

	private Intent waitForInstall() {
		// A one-element array lets the lambda keep the intent it removes, since
		// getNextStartedActivity returns each intent only once.
		final Intent[] started = new Intent[1];
		TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	@Test
	public void downloadShowsProgressThenAsksToInstall() {
		CustomAppUpgradeDialog.getInstance().showUpgradeAppDialog(activity, APP_URL);
		Dialog progress = ShadowDialog.getLatestDialog();
		final TextView value = (TextView) progress.findViewById(com.android.myapi.R.id.custom_update_progressbar_value);
		// Progress is shown with two decimals, so a complete download reads "100.00%".
		TestSupport.waitFor(() -> "100.00%".equals(value.getText().toString()));

		Intent install = waitForInstall();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent points at the downloaded file, and its size must equal the full
		// 102400 bytes that were served.
		assertEquals(100 * 1024, new File(install.getData().getPath()).length());
		assertFalse(progress.isShowing());
	}

	@Test
	public void cancellingAsksFirstAndGoingOnInstalls() {
		CustomAppUpgradeDialog.getInstance().showUpgradeAppDialog(activity, APP_URL);
		ShadowDialog.getLatestDialog().cancel();
		// A condition that is already true pumps the main looper once, enough for the confirmation
		// dialog to appear.
		TestSupport.waitFor(() -> true);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否现在退出更新?", shadowOf(ask).getMessage().toString());
		// The negative button keeps the download going, and it still ends with the install intent.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(100 * 1024, new File(waitForInstall().getData().getPath()).length());
	}

	@Test
	public void dismissStopsTheDownload() {
		CustomAppUpgradeDialog.getInstance().showUpgradeAppDialog(activity, APP_URL);
		CustomAppUpgradeDialog.getInstance().dismiss();
		TestSupport.waitFor(() -> true);
		// After dismiss, no install intent is expected.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
