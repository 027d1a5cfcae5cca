/*
 * Downloads an APK with xUtils HttpUtils while a ProgressDialog shows a custom progress layout,
 * and can then start the system installer on the downloaded file. One lazily created shared
 * instance holds the state of the current download: activity, save path, HTTP handler, dialog and
 * last drawn progress. showUpgradeAppDialog stores this state, shows the dialog and starts the
 * download. The download callbacks update the bar, and on success or failure they dismiss the
 * dialog and reset the progress. Cancelling the dialog pauses the download and asks for
 * confirmation: confirming stops it, declining resumes it and shows the dialog again.
 */
package com.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.myapi.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 自定义App升级对话框
 */
public class CustomAppUpgradeDialog {
	private static CustomAppUpgradeDialog thisDialog;
	private Activity activity;
	ProgressDialog progressDialog;
	private HttpUtils httpUtils = null;
	private HttpHandler<File> currentHandler;
	private String titleContent;
	private TextView titleView, valueView;
	private ProgressBar mProgressBar;
	private boolean isCancelable;
	/**
	 * The last percentage actually drawn; updateProgress uses it to throttle redraws, and the
	 * cancel flow uses it to decide whether to reopen the dialog.
	 */
	private float lastProgressValue = 0f;
	// 保存路径
	private String savePath;
	private boolean isInstall = true;

	private CustomAppUpgradeDialog() {
		httpUtils = new HttpUtils();
	}

	/** 获取Dialog */
	public static CustomAppUpgradeDialog getInstance() {
		if (thisDialog == null) {
			synchronized (CustomAppUpgradeDialog.class) {
				if (thisDialog == null) {
					thisDialog = new CustomAppUpgradeDialog();
				}
			}
		}
		return thisDialog;
	}

	/** 显示App升级对话框 */
	public void showUpgradeAppDialog(Activity activity, String filePath) {
		// Defaults: install after download, the layout's own title, the default save path, and a
		// cancelable dialog.
		showUpgradeAppDialog(activity, filePath, true, null, null, true);
	}

	/** 显示App升级对话框 */
	public void showUpgradeAppDialog(Activity activity, String filePath, boolean isCancelable) {
		showUpgradeAppDialog(activity, filePath, true, null, null, isCancelable);
	}

	/** 显示App升级对话框 */
	public void showUpgradeAppDialog(Activity activity, String filePath, boolean isInstall, String title, String saveFileName,
			boolean isCancelable) {
		try {
			this.isInstall = isInstall;
			this.titleContent = title;
			this.activity = activity;
			this.isCancelable = isCancelable;
			this.savePath = saveFileName;
			// A null or empty save name falls back to the path from FileUtils.getAppDownloadName.
			if (TextUtils.isEmpty(savePath)) {
				savePath = FileUtils.getAppDownloadName(activity);
			}
			// With an empty URL the fields are still updated, but nothing is shown or downloaded.
			if (!TextUtils.isEmpty(filePath)) {
				show(activity, isCancelable);
				downloadApp(filePath, savePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each call builds a new ProgressDialog and rebinds titleView, valueView and mProgressBar, so
	 * later progress updates write into the newest dialog.
	 */
	private void show(final Activity activity, final boolean isCancelable) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(isCancelable);
		progressDialog.setCanceledOnTouchOutside(false);
		// 是否默认支持 取消事件
		if (isCancelable) {
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					Log.i("download", "onCancel,time:" + System.currentTimeMillis());
					// The download is paused while the user decides. One listener serves both
					// buttons: the positive button stops the upgrade, and any other button resumes
					// it.
					currentHandler.pause();
					DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == DialogInterface.BUTTON_POSITIVE) {
								stopUpgrade();
							} else {
								currentHandler.resume();
								// The dialog is reopened only while the last drawn progress is at
								// most 99.
								if (lastProgressValue <= 99) {
									show(activity, isCancelable);
								}
							}
						}

					};
					Log.i("download", "showDialog前,time:" + System.currentTimeMillis());
					DialogUtils.showDialog(activity, "退出更新", "是否现在退出更新?", "确定", "取消", onClickListener, onClickListener);
					Log.i("download", "showDialog后,time:" + System.currentTimeMillis());
				}
			});
		}
		Window window = progressDialog.getWindow();
		// 设置显示在中心
		window.setGravity(Gravity.CENTER);
		// The custom content is set after show(), so it replaces the default progress layout that
		// the dialog sets up when it is shown.
		progressDialog.show();
		View progressDialogLayoutView = activity.getLayoutInflater().inflate(R.layout.custom_app_update_layout, null);
		int w = activity.getWindowManager().getDefaultDisplay().getWidth();

		// The layout takes 19/20 of the screen width, so a 1080 px wide screen gives 1026 px.
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(w * 19 / 20, LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity = Gravity.CENTER;
		mLayoutParams.setMargins(0, 0, 0, 0);

		titleView = (TextView) progressDialogLayoutView.findViewById(R.id.custom_update_title);
		valueView = (TextView) progressDialogLayoutView.findViewById(R.id.custom_update_progressbar_value);
		mProgressBar = (ProgressBar) progressDialogLayoutView.findViewById(R.id.custom_update_progressbar);
		// Every show starts at 0%; after a resume, the real value appears with the next update
		// that passes the throttle in updateProgress.
		valueView.setText("0%");
		mProgressBar.setProgress(0);
		if (titleContent != null) {
			titleView.setText(titleContent);
		}
		progressDialog.setContentView(progressDialogLayoutView, mLayoutParams);
	}

	// 更新进度条
	private void updateProgress(final float vs) {
		// Throttle: a value that differs by less than 1 point from the last drawn one is skipped,
		// unless it is exactly 100. With 42.3 drawn, 42.9 is skipped after a 100 ms sleep on the
		// calling thread, and 43.4 is drawn.
		if (vs != 100 && Math.abs(vs - lastProgressValue) < 1) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return;
		}
		// Posting to valueView runs the update on the UI thread; lastProgressValue changes only
		// when a value is actually drawn.
		valueView.post(new Runnable() {
			@Override
			public void run() {
				float value = vs;
				// The display is capped at 100, but lastProgressValue keeps the raw value.
				if (vs > 100) {
					value = 100;
				}
				lastProgressValue = vs;
				// Two decimals are always shown, so 37.5 becomes "37.50%".
				String v = new DecimalFormat("##0.00").format(value);
				Log.i("download", "updateProgress--post ,值：" + v);
				valueView.setText(v + "%");
				mProgressBar.setProgress((int) value);
			}
		});
	}

	// 下载App
	private void downloadApp(String filePath, String savaPath) {
		try {
			// The two flags ask xUtils to resume a partly downloaded file and not to rename the
			// target, so the file stays at savaPath for installApp.
			currentHandler = httpUtils.download(filePath, savaPath, true, false, new RequestCallBack<File>() {
				@Override
				public void onLoading(long total, long current, boolean isUploading) {
					// Adding 0.00f makes the division floating-point: 2,500,000 of 10,000,000
					// bytes gives 25.0.
					float value = (current + 0.00f) / total * 100;
					updateProgress(value);
				}

				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					if (progressDialog != null)
						progressDialog.dismiss();
					// The reset lets the next download's throttle start from zero.
					lastProgressValue = 0f;
					progressDialog = null;
					if (isInstall)
						installApp();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					if (progressDialog != null)
						progressDialog.dismiss();
					lastProgressValue = 0f;
					progressDialog = null;
					Toast.makeText(activity, "文件下载失败,请重试", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismiss() {
		stopUpgrade();
	}

	// 停止更新
	public void stopUpgrade() {
		try {
			// If no download was ever started, currentHandler is null and the exception is caught
			// here; updateProgress(0) then resets the drawn value whenever the last one was at
			// least 1.
			currentHandler.cancel();
			if (progressDialog != null)
				progressDialog.dismiss();
			updateProgress(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the saved file with the APK MIME type through ACTION_VIEW, started from the activity
	 * passed to the most recent showUpgradeAppDialog call.
	 */
	public void installApp() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(savePath)), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

}
