package com.t3.zypwt.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Local test data: a task of DebugType is answered from the asset named after its task key
 * (KEY.json), through the factory's own response handling.
 */
public class DebugHttpFactory {

	public static void debugParams(BaseDataTask task, RequestFactory factory) {
		String result = null;
		try {
			InputStream in = factory.mContext.getAssets().open(task.getTaskKey() + ".json");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			result = out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		factory.response(result, task);
	}
}
