package com.t3.zypwt.net;

import com.utils.FileUtils;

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
			FileUtils.copy(in, out);
			in.close();
			result = out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		factory.response(result, task);
	}
}
