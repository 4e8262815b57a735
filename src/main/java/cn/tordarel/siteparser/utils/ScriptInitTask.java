/*
 * Runs on a background thread to make sure the parse script is current before handing its path to
 * the native Module. It fetches JSON with a hash and url from the upgrade-check address, then
 * hashes the saved script, or the bundled asset when none is saved. On a match it initializes the
 * module, copying the asset to the saved path first if needed. On a mismatch it downloads to a
 * side file, compares its hash, renames it over the saved path and initializes. Most failures
 * record a negative code and still try init with any saved file, and a latch lets other threads
 * wait for the end.
 */
package cn.tordarel.siteparser.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.tordarel.siteparser.Module;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Md5Util;

public class ScriptInitTask extends AsyncTask<ScriptInitTask.ScriptInitConfig, Integer, ScriptInitTask.ScriptInitResult> {

	/**
	 * Created only in onPreExecute, so if doInBackground runs without execute the latch stays null
	 * and the wait methods return at once.
	 */
	private CountDownLatch latch;
	/**
	 * One name serves both the saved file in the app data directory and the bundled asset.
	 */
	public static final String SCRIPT_FILE_NAME = "script.spp";

	public static class ScriptInitConfig {
		private Context context;
		private String urlCheckUpgrade;
		public String key;

		/**
		 * Receives the init call with the script path, key and context.
		 */
		private Module module;

		public ScriptInitConfig(Context context, String urlCheckUpgrade,
								Module module, String key) {
			this.context = context;
			this.urlCheckUpgrade = urlCheckUpgrade;
			this.module = module;
			this.key = key;
		}

		public Context getContext() {
			return context;
		}

		public String getKey() {
			return key;
		}

		public Module getModule() {
			return module;
		}

		public String getUrlCheckUpgrade() {
			return urlCheckUpgrade;
		}

		public void setContext(Context context) {
			this.context = context;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setModule(Module module) {
			this.module = module;
		}

		public void setUrlCheckUpgrade(String urlCheckUpgrade) {
			this.urlCheckUpgrade = urlCheckUpgrade;
		}
	}

	/**
	 * succeed becomes true only on the two paths that init the module from a hash-matched script;
	 * every other return leaves it false with a negative code.
	 */
	public static class ScriptInitResult {
		public static final int ERROR_NONE = 0;
		public static final int ERROR_ILLEGAL_ARGUMENT = -10002;
		public static final int ERROR_UNKNOWN = -10001;
		public static final int ERROR_ACCESS_URL_CHECK_UPGRADE = -10003;
		public static final int ERROR_ANALYSIS_JSON = -10004;
		public static final int ERROR_TRY_READ_SPP_FILE = -10005;
		public static final int ERROR_CALCULATE_MD5 = -10008;
		public static final int ERROR_MD5_NOT_MATCH = -10011;
		public static final int ERROR_SAVE_SPP_FILE = -10010;
		public static final int ERROR_NO_SPP_FILE = -10007;
		public static final int ERROR_COPY_SPP_FILE = -10009;
		private boolean succeed = false;
		private int errorCode = ERROR_NONE;

		public int getErrorCode() {
			return errorCode;
		}

		public boolean isSucceed() {
			return succeed;
		}

		public void setErrorCode(int errorCode) {
			this.errorCode = errorCode;
		}

		public void setSucceed(boolean succeed) {
			this.succeed = succeed;
		}

	}

	/**
	 * Prints and swallows close errors, so they can't replace the result or an exception already
	 * thrown.
	 */
	private static final void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overwrites dest, and in finally closes both streams, including the caller's input, whether
	 * or not the copy succeeds; a null argument makes it a no-op.
	 */
	private void copyInputStreamTo(InputStream in, String dest)
			throws IOException {
		if (dest == null || in == null)
			return;
		FileOutputStream target = null;
		try {
			target = new FileOutputStream(new File(dest));
			int length = -1;
			byte[] buffer = new byte[8192];
			while ((length = in.read(buffer)) != -1) {
				target.write(buffer, 0, length);
			}
		} finally {
			closeQuietly(in);
			closeQuietly(target);
		}

	}

	/**
	 * Returns null for an empty path or on any exception; otherwise returns the whole response
	 * body decoded as UTF-8, after the path has gone through HttpClient.redirect.
	 */
	private static final String getContent(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		String result = null;
		InputStream is = null;
		try {
			URL url = new URL(unnamed.HttpClient.redirect(path));
			URLConnection connection;

			connection = url.openConnection();
			connection.setDoInput(true);
			// Ten-second connect and read timeouts turn a silent server into an exception, and so
			// into a null result.
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(10 * 1000);
			is = connection.getInputStream();
			{
				int length = -1;
				byte[] buffer = new byte[8192];
				ByteArrayOutputStream readIS = new ByteArrayOutputStream();

				while ((length = is.read(buffer)) >= 0) {
					readIS.write(buffer, 0, length);
				}
				String resultString = readIS.toString("UTF-8");
				result = resultString;
			}

		} catch (Exception e) {
			// any failure yields a null result
		} finally {
			closeQuietly(is);
		}
		return result;
	}

	/**
	 * Fallback for failures: it inits the module only when a saved script already exists, so with
	 * none saved the module is left uninitialized.
	 */
	private final void initParseModuleWithLocal(ScriptInitConfig config,
			String spp) {
		File file = new File(spp);
		if (config == null || spp == null || !file.exists()) {
			return;
		}
		config.getModule().init(spp, config.getKey(), config.getContext());
	}

	@Override
	protected ScriptInitResult doInBackground(ScriptInitConfig... params) {
		try {
			ScriptInitResult result = new ScriptInitResult();
			// All five config fields are required; this is the only failure path that attempts no
			// local init.
			if (params == null || params.length == 0 || params[0] == null
					|| params[0].getContext() == null
					|| params[0].getUrlCheckUpgrade() == null
					|| params[0].getModule() == null
					|| params[0].getKey() == null) {
				result.setErrorCode(ScriptInitResult.ERROR_ILLEGAL_ARGUMENT);
				return result;
			}
			ScriptInitConfig config = params[0];
			// The saved script path is the app's data directory plus script.spp.
			String spp = config.getContext().getApplicationInfo().dataDir
					+ File.separator + SCRIPT_FILE_NAME;
			// The response must be a JSON object with hash and url strings; an empty or failed
			// fetch falls back to the local file.
			String hashAndUrl = getContent(config.getUrlCheckUpgrade());
			if (TextUtils.isEmpty(hashAndUrl)) {
				result.setErrorCode(ScriptInitResult.ERROR_ACCESS_URL_CHECK_UPGRADE);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			String hash = "";
			String url = "";
			try {
				JSONObject jsonObject = new JSONObject(hashAndUrl);
				// getString throws JSONException when a key is missing, and that is handled the
				// same way as malformed JSON.
				hash = jsonObject.getString("hash");

				url = jsonObject.getString("url");

			} catch (JSONException e1) {
				result.setErrorCode(ScriptInitResult.ERROR_ANALYSIS_JSON);
				initParseModuleWithLocal(config, spp);
				return result;
			}

			// read the saved script, or the bundled asset if none was saved yet
			InputStream is = null;
			File f = new File(spp);
			try {
				// A previously saved script takes precedence over the bundled asset.
				if (f.exists()) {
					is = new FileInputStream(f);
				} else {
					is = config.getContext().getAssets().open(SCRIPT_FILE_NAME);
				}
			} catch (Exception e) {
				result.setErrorCode(ScriptInitResult.ERROR_TRY_READ_SPP_FILE);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			if (is == null) {
				result.setErrorCode(ScriptInitResult.ERROR_NO_SPP_FILE);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			String localHash = "";
			try {
				localHash = Md5Util.hashStream(is, true);
			} catch (IOException e1) {
				result.setErrorCode(ScriptInitResult.ERROR_CALCULATE_MD5);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			// The comparison ignores case, so hex digits in either case match.
			if (localHash.equalsIgnoreCase(hash)) {
				// A match against the asset still needs a real file, because init takes a path;
				// the asset is reopened since the first stream was consumed by hashing.
				if (!f.exists()) {
					try {
						copyInputStreamTo(config.getContext().getAssets()
								.open(SCRIPT_FILE_NAME), spp);
					} catch (IOException e) {
						result.setErrorCode(ScriptInitResult.ERROR_COPY_SPP_FILE);
						initParseModuleWithLocal(config, spp);
						return result;
					}
				}
				config.getModule().init(spp, config.getKey(),
						config.getContext());
				result.setErrorCode(ScriptInitResult.ERROR_NONE);
				result.setSucceed(true);
				return result;
			}
			// local script is outdated: download the new one and verify its hash
			File downloaded = new File(spp + ".download");
			try {
				InputStream inputStream = null;
				URL urlSpp = new URL(unnamed.HttpClient.redirect(url));

				URLConnection connection = urlSpp.openConnection();
				connection.setDoInput(true);

				connection.setConnectTimeout(10 * 1000);
				connection.setReadTimeout(10 * 1000);

				inputStream = connection.getInputStream();

				copyInputStreamTo(inputStream, downloaded.getPath());

			} catch (Exception e) {
				// Removes any partial file so the next run starts clean.
				downloaded.delete();
				result.setErrorCode(ScriptInitResult.ERROR_SAVE_SPP_FILE);
				initParseModuleWithLocal(config, spp);
				return result;
			}

			try {
				String targetHash = Md5Util.hashFile(downloaded);

				if (!targetHash.equalsIgnoreCase(hash)) {
					downloaded.delete();
					result.setErrorCode(ScriptInitResult.ERROR_MD5_NOT_MATCH);
					initParseModuleWithLocal(config, spp);
					return result;
				}
			} catch (IOException e) {
				downloaded.delete();
				result.setErrorCode(ScriptInitResult.ERROR_CALCULATE_MD5);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			// The old script is replaced only after the hash matched; if renameTo fails, any old
			// saved file stays in place for the fallback.
			if (!downloaded.renameTo(f)) {
				downloaded.delete();
				result.setErrorCode(ScriptInitResult.ERROR_SAVE_SPP_FILE);
				initParseModuleWithLocal(config, spp);
				return result;
			}
			config.getModule()
					.init(spp, config.getKey(), config.getContext());
			result.setErrorCode(ScriptInitResult.ERROR_NONE);
			result.setSucceed(true);
			return result;

		} finally {
			// Counting down in finally wakes the waiters on every exit, including one by an
			// uncaught exception.
			if (latch != null) {
				latch.countDown();
			}
		}
	}

	/**
	 * Both cancel callbacks release the latch too; countDown on a latch already at zero does
	 * nothing, so a second release after doInBackground's has no effect.
	 */
	@Override
	protected void onCancelled() {
		if (latch != null) {
			latch.countDown();
		}
	}

	@Override
	protected void onCancelled(ScriptInitResult result) {
		if (latch != null) {
			latch.countDown();
		}
	}

	/**
	 * Runs on the thread that calls execute, before doInBackground starts, so the latch exists by
	 * the time execute returns.
	 */
	@Override
	protected void onPreExecute() {
		latch = new CountDownLatch(1);
	}

	/**
	 * Blocks until the latch is released, so calling it on the UI thread stalls that thread for
	 * the whole download; an interrupt is printed and the method simply returns.
	 */
	public void waitForInitComplete() {
		if (latch == null) {
			return;
		}
		try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns after at most timeoutInSecond seconds and drops await's result, so the caller gets
	 * no sign of whether init finished.
	 */
	public void waitForInitComplete(int timeoutInSecond) {
		if (latch == null) {
			return;
		}
		try {
			latch.await(timeoutInSecond, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
