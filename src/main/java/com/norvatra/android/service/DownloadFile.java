/*
 * Downloads the content at a URL string into a local file by reading the whole response into
 * memory and writing it in one call. On success it records the destination in destPath; the url
 * field is not used by downloadFile.
 */
package com.norvatra.android.service;

import com.norvatra.android.worldcup.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

public class DownloadFile {
	private static final String TAG = DownloadFile.class.getSimpleName();

	private String destPath;
	private URL url;

	public void setDestPath(String str) {
		destPath = str;
	}

	public String getDestPath() {
		return destPath;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public URL getUrl() {
		return url;
	}

	public boolean downloadFile(String url, String dest) {

		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			Log.d(TAG, "downloadFile() called");
			URL dUrl = new URL(url);

			File file = new File(dest);
			long startTime = System.currentTimeMillis();

			Log.d(TAG, "URL: " + dUrl);
			Log.d(TAG, "Destination:" + dest);

			inputStream = dUrl.openStream();
			Log.d(TAG, "url.openStream() success");

			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					inputStream, 2048);
			Log.d(TAG, "Buffered stream for reading content");

			// The buffer starts at 100 bytes and grows as bytes are appended one at a time, so the
			// whole response is held in memory before anything is written.
			ByteArrayBuffer baf = new ByteArrayBuffer(100);
			int v;
			while ((v = bufferedInputStream.read()) != -1) {
				baf.append(v);
			}
			Log.d(TAG, "Read buffered stream into byte array");

			fos = new FileOutputStream(file);
			fos.write(baf.toByteArray());
			fos.close();
			Log.d(TAG, "Written byte array to file:" + file);
			Log.d(TAG, "Download ready in"
					+ ((System.currentTimeMillis() - startTime) / 1000)
					+ " sec");
			// Set only after the file is fully written, so destPath keeps its previous value on
			// failure.
			destPath = dest;
			return true;

		} catch (IOException e) {
			Log.d(TAG, "Error: " + e);
			return false;
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				Log.d(TAG, "Error: " + e);
			}
		}

	}

}
