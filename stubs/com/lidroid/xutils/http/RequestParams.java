/*
 * Replacement for xUtils 2's RequestParams, which no registry serves: the body parameters of one
 * request, in the order they were added.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	/** One body parameter: text, a file, or a stream. */
	public static class Part {
		public final String name;
		public final String text;
		public final File file;
		public final InputStream stream;

		Part(String name, String text, File file, InputStream stream) {
			this.name = name;
			this.text = text;
			this.file = file;
			this.stream = stream;
		}

		public boolean isText() {
			return file == null && stream == null;
		}
	}

	private final List<Part> bodyParams = new ArrayList<Part>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new Part(name, value, null, null));
	}

	public void addBodyParameter(String name, File file) {
		bodyParams.add(new Part(name, null, file, null));
	}

	public void addBodyParameter(String name, InputStream stream, long length) {
		bodyParams.add(new Part(name, null, null, stream));
	}

	public List<Part> getBodyParams() {
		return bodyParams;
	}
}
