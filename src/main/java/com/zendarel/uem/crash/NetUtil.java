/*
 * Opens HTTP or HTTPS connections from a request object and reads or writes small
 * SharedPreferences values that gate uploads. GET parameters are URL-encoded into the query
 * string, POST parameters are written as a form body, and any other method is sent as GET with
 * output enabled. The flag readers return 1 and getLastCrashTime returns 0 when the context is
 * null or the key is absent; saveLastCrashTime writes the value getLastCrashTime reads.
 */
package com.zendarel.uem.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendarel.uem.crash.net.HttpMethod;
import com.zendarel.uem.crash.net.TrustAllCertsManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class NetUtil
{
	/**
	 * Builds "k1=v1&k2=v2" with trimmed keys and UTF-8 URL-encoded values; keys and values are
	 * cast to String. A null or empty map gives null.
	 */
	private static String buildQuery(final Map map)
	{
		final StringBuffer queryBuffer = new StringBuffer("");
		if (null != map && map.size() > 0)
		{
			try
			{
				Iterator iter = map.keySet().iterator();
				while (iter.hasNext())
				{
					String key = (String) iter.next();
					queryBuffer.append(key.trim() + "=" + URLEncoder.encode((String) map.get(key), "UTF-8")).append("&");
				}
			}
			catch (Exception e)
			{
			}
			// Drops the trailing "&" left by the loop.
			return queryBuffer.substring(0, queryBuffer.length() - 1);
		}
		else
		{
			return null;
		}
	}

	public static int getCrashUploadFlag(Context ct)
	{
		// Reads "data_upload_crash" from the "uem_sdk2" preferences; 1 when the key is missing.
		SharedPreferences pre = getPreferences(ct, "uem_sdk2");
		if (pre == null)
		{
			return 1;
		}
		return pre.getInt("data_upload_crash", 1);
	}

	/**
	 * Returns null for a null context, which callers treat like an absent key.
	 */
	private static SharedPreferences getPreferences(Context context, String preferenceName)
	{
		if (context == null)
		{
			return null;
		}
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
	}

	public static long getLastCrashTime(Context context)
	{

		SharedPreferences pre = getPreferences(context, "crash");
		if (pre == null)
		{
			return 0L;
		}
		return pre.getLong("last_record_crash_time", 0l);
	}

	public static HttpURLConnection openConnection(final HttpRequest request, int connTimeout, int readTimeout) throws IOException, KeyManagementException, NoSuchAlgorithmException
	{
		final String urlString = request.getUrl();
		final HttpMethod method = request.getMethod();
		if (HttpMethod.GET == method)
		{
			final StringBuffer buffer = new StringBuffer();
			buffer.append(urlString.trim());
			final Map params = request.getParams();
			if (urlString.contains("?") && (urlString.indexOf("?") != urlString.length() - 1) && null != params && params.size() > 0)
			{
				buffer.append("&");
			}
			else if (null != params && params.size() > 0)
			{
				buffer.append("?");
			}
			String query = "";
			if (null != params && params.size() > 0)
			{
				query = buildQuery(params);
			}
			if (null != query && query.trim().length() > 0)
			{
				buffer.append(query);
			}
			final String getUrl = buffer.toString();
			return openConnection(getUrl, connTimeout, readTimeout, method, request);
		}
		else
		{
			return openConnection(urlString, connTimeout, readTimeout, method, request);
		}
	}

	private static HttpURLConnection openConnection(final String url, int connTimeout, int readTimeout, final HttpMethod method, final HttpRequest request) throws IOException, KeyManagementException, NoSuchAlgorithmException
	{
		// The URL goes through HttpClient.redirect before it is parsed, so the connection may
		// target a different address than the request URL.
		final URL urlObj = new URL(unnamed.HttpClient.redirect(url));
		HttpURLConnection conn = null;
		if (urlObj.getProtocol().toLowerCase().equals("https"))
		{
			conn = (HttpsURLConnection) urlObj.openConnection();
		}
		else
		{
			conn = (HttpURLConnection) urlObj.openConnection();
		}
		// Integer.MIN_VALUE marks "not set" and selects a 60-second timeout.
		conn.setConnectTimeout(connTimeout == Integer.MIN_VALUE ? 60000 : connTimeout);
		conn.setReadTimeout(readTimeout == Integer.MIN_VALUE ? 60000 : readTimeout);
		conn.addRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:25.0) Gecko/20100101 Firefox/25.0");
		if (method == HttpMethod.GET)
		{
			conn.setRequestMethod(HttpMethod.GET.getName());
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		}
		else if (method == HttpMethod.POST)
		{
			conn.setRequestMethod(HttpMethod.POST.getName());
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			final Map params = request.getParams();
			String query = null;
			if (null != params && params.size() > 0)
			{
				query = buildQuery(params);
			}
			// The body is written only when the encoded query is longer than one character;
			// writing it opens the connection, so the later connect() has nothing left to do.
			if (null != query && query.length() > 1)
			{
				final OutputStream out = conn.getOutputStream();
				out.write(query.getBytes());
				out.flush();
				out.close();
			}
		}
		else
		{
			// Any other method is sent as a GET with output enabled.
			conn.setRequestMethod(HttpMethod.GET.getName());
			conn.setRequestProperty("Accept-Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
		}
		// The caller gets a connected connection and is responsible for reading the response and
		// disconnecting.
		conn.connect();
		return conn;
	}

	public static void saveLastCrashTime(Context context, long now)
	{

		SharedPreferences pre = getPreferences(context, "crash");
		if (pre == null)
		{
			return;
		}
		// commit() writes synchronously before returning.
		SharedPreferences.Editor e = pre.edit();
		e.putLong("last_record_crash_time", now);
		e.commit();
	}

	public static int getUploadControlFlag(Context ct)
	{
		SharedPreferences pre = getPreferences(ct, "uem_sdk2");
		if (pre == null)
		{
			return 1;
		}
		// Reads "data_upload_control", defaulting to 1; saveDeviceInfo stores its snapshot only
		// when this is 1.
		return pre.getInt("data_upload_control", 1);
	}
}
