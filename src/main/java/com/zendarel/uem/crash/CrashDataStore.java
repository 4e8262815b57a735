/*
 * Stores crash-SDK records in the local SQLite table "tab_data" through a lazily created
 * singleton, and offers static helpers that describe the device, hash strings and encrypt text.
 * saveDeviceInfo builds a JSON object of device and app fields and, when the upload control flag
 * is 1, replaces all type-101 rows with it. Type-909 rows are counted, loaded oldest first up to
 * 100 at a time, and deleted by timestamp; the time string that loadRecords appends can be passed
 * as the bound to deleteRecordsBefore. encryptAes deflates UTF-8 text, AES-encrypts it with a key
 * forced to 16 characters and hex-encodes the result.
 */
package com.zendarel.uem.crash;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zendarel.uem.crash.report.CrashDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashDataStore
{
	/**
	 * Returns the uppercase hex of AES(deflate(UTF-8 data)); any exception, such as a null pwd,
	 * gives "". If aesEncrypt fails it returns null, and toHex turns that into "" as well.
	 */
	public static String encryptAes(String data, String pwd)
	{
		byte[] encryptByte = null;
		try
		{
			try
			{
				byte[] bytes = data.getBytes("utf-8");
				encryptByte = compress(bytes);
			}
			catch (UnsupportedEncodingException e)
			{
			}
			// keyEncode keeps the original length, so a 5-character pwd gets eleven "0" characters
			// appended and a 20-character pwd is cut to its first 16.
			int keyEncode = pwd.length();
			for (int i = keyEncode; i < 16; i++)
			{
				pwd = pwd + "0";
			}
			if (keyEncode > 16)
			{
				pwd = pwd.substring(0, 16);
			}
			// pwd.getBytes uses the platform default charset, so the key is 16 bytes only when the
			// 16 characters are single-byte.
			encryptByte = aesEncrypt(encryptByte, pwd.getBytes());
			return toHex(encryptByte);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Two uppercase hex digits per byte, e.g. {0x1F, -1} gives "1FFF"; a null array gives "".
	 */
	private static String toHex(byte[] buf)
	{
		if (buf == null)
		{
			return "";
		}
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++)
		{
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	/** 保存设备信息 */
	public static void saveDeviceInfo(Context ct)
	{
		// Without a context nothing is stored.
		if (ct == null)
		{
			return;
		}
		String version = "";
		JSONObject o = new JSONObject();
		try
		{
			o.put("SN", "Android");
			o.put("DI", getDeviceId(ct));
			o.put("MO", "");
			o.put("DB", getDeviceBrand());
			o.put("DM", android.os.Build.MODEL);
			o.put("SV", android.os.Build.VERSION.RELEASE);
			if (ct != null)
			{
				// Stored as "name|code".
				version = AppInfo.getVersionName(ct) + "|" + AppInfo.getVersionCode(ct);
			}
			else
			{
				version = "0|0";
			}
			o.put("AVC", version);
			o.put("APN", ct.getPackageName());
			o.put("AN", AppInfo.getAppName(ct));
			o.put("AK", CrashConfig.getInstance().getAppKey());
			o.put("SDKV", "2.3.11");
			o.put("APILevel", String.valueOf(android.os.Build.VERSION.SDK_INT));
			o.put("SC", CrashDataStore.getScreenSize(ct));
			// The flag defaults to 1 when the preference is absent; deleting the old type-101 rows
			// first means repeated calls keep just the latest snapshot instead of adding rows.
			if (1 == NetUtil.getUploadControlFlag(ct))
			{
				getInstance(ct).deletePendingRecords(101);
				getInstance(ct).saveRecord(101, o.toString());
			}
		}
		catch (JSONException e)
		{
		}
	}

	public static void checkValue(String value)
	{
		if (TextUtils.isEmpty(value))
		{
			return;
		}
	}

	public static void checkText(String text)
	{
		if (TextUtils.isEmpty(text))
		{
			return;
		}
	}

	/**
	 * Uses ECB mode with PKCS5 padding and no IV, so the output is the input rounded up to the
	 * next multiple of 16 bytes (20 bytes become 32, 16 become 32). Any failure, including a key
	 * length AES rejects, returns null.
	 */
	private static byte[] aesEncrypt(byte[] data, byte[] key)
	{
		try
		{
			SecretKeySpec k = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, k);
			return cipher.doFinal(data);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Null until the constructor runs; getInstance rebuilds the singleton when this is null.
	 */
	private CrashDbHelper database = null;
	private static CrashDataStore instance = null;

	private CrashDataStore(Context context)
	{
		database = new CrashDbHelper(context, "uemdata.db");
	}

	private static void appendHex(StringBuffer sb, byte b)
	{
		// The mask after the shift removes sign extension: for b = -1 the shift gives -1, and -1 &
		// 0x0f is 15, so the byte prints as "FF".
		sb.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
	}

	/**
	 * Returns the MD5 of the default-charset bytes as 32 uppercase hex characters; a null input or
	 * a missing algorithm returns null.
	 */
	public static String md5(String plainText)
	{
		char hexDigits[] =
		{ '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		try
		{
			byte[] btInput = plainText.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++)
			{
				byte byte0 = md[i];
				// Shift binds tighter than &, so this is (byte0 >>> 4) & 0xf, the high nibble.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** 压缩数据 */
	private static byte[] compress(byte[] input)
	{
		// Produces zlib-format output at the default level.
		Deflater compresser = new Deflater();
		compresser.reset();
		compresser.setInput(input);
		compresser.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
		// Starts as the input so that if deflating throws, the uncompressed bytes are returned.
		byte[] output = input;
		try
		{
			byte[] buf = new byte[1024];
			// Because finish() was called, deflate keeps emitting up to 1024 bytes per call until
			// the whole stream is written.
			while (!compresser.finished())
			{
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				bos.close();
			}
			catch (IOException e)
			{
			}
		}
		// Releases the native memory held by the Deflater.
		compresser.end();
		return output;
	}

	/**
	 * Returns Build.BRAND, URL-decoded when it contains '%' (e.g. "A%20B" becomes "A B"); a failed
	 * decode keeps the raw value, and retValue is returned only if an exception escapes.
	 */
	private static String getDeviceBrand()
	{
		String retValue = "UnKnown";
		try
		{
			String brand = android.os.Build.BRAND;
			if (brand != null && brand.contains("%"))
			{
				try
				{
					brand = java.net.URLDecoder.decode(brand, "UTF-8");
				}
				catch (Exception e)
				{
				}
			}
			return brand;
		}
		catch (Exception e)
		{
			return retValue;
		}
	}

	/**
	 * Joins serial, MAC address and Android ID with "-"; each missing part leaves an empty slot,
	 * so with no serial and no MAC the result is "--" followed by the Android ID.
	 */
	private static String getDeviceId(Context ct)
	{
		String serialId = null;
		try
		{
			// 取得序列号
			Class ca = Class.forName("android.os.SystemProperties");
			Method getter = ca.getMethod("get", new Class[]
			{ String.class });
			// Reads the "ro.serialno" system property through reflection; any failure leaves
			// serialId null, which becomes "".
			serialId = (String) getter.invoke(ca, new Object[]
			{ "ro.serialno" });
		}
		catch (Exception e)
		{
		}

		if (TextUtils.isEmpty(serialId))
		{
			serialId = "";
		}
		else
		{
			serialId = serialId.trim();
		}

		StringBuilder sb = new StringBuilder();
		sb.append(serialId).append("-");

		// 取得MAC地址
		sb.append(readMacAddress()).append("-");

		// 取得androidID
		sb.append(Settings.Secure.getString(ct.getContentResolver(), Settings.Secure.ANDROID_ID));
		return sb.toString();
	}

	/**
	 * Returns the longer side first regardless of orientation, e.g. 1080 wide by 1920 tall gives
	 * "1920x1080"; any exception gives "".
	 */
	private static String getScreenSize(Context ct)
	{
		try
		{
			// From API 17 getRealMetrics is used, which reports the full physical display size;
			// older levels fall back to getMetrics.
			if (Build.VERSION.SDK_INT >= 17)
			{
				DisplayMetrics metrics = new DisplayMetrics();
				WindowManager windowManager = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);
				windowManager.getDefaultDisplay().getRealMetrics(metrics);
				int heightPixel = metrics.heightPixels;
				int widthPixel = metrics.widthPixels;

				if (widthPixel > heightPixel)
				{
					return widthPixel + "x" + heightPixel;
				}
				else
				{
					return heightPixel + "x" + widthPixel;
				}
			}
			else
			{
				WindowManager windowManager = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				DisplayMetrics dm = new DisplayMetrics();
				display.getMetrics(dm);
				int widthPixel = dm.widthPixels;
				int heightPixel = dm.heightPixels;

				if (widthPixel > heightPixel)
				{
					return widthPixel + "x" + heightPixel;
				}
				else
				{
					return heightPixel + "x" + widthPixel;
				}
			}
		}
		catch (Exception e)
		{
		}
		return "";
	}

	// 获取单例的实例
	public static CrashDataStore getInstance(Context context)
	{
		// 判断单例是否创建或者数据库是否存在
		if (instance == null || instance.database == null)
		{
			// The context is used only when the instance is created or rebuilt; later calls reuse
			// the existing helper and ignore their argument.
			instance = new CrashDataStore(context);
		}
		return instance;
	}

	/**
	 * Reads at most 8192 bytes in a single read and trims them; a missing file, empty content or
	 * any error gives "".
	 */
	public static String readMacAddress()
	{
		FileInputStream f = null;
		String mac_addr = null;
		try
		{
			f = new FileInputStream("sys/class/net/" + "eth0" + "/address");
			byte[] buf = new byte[8192];
			int num = f.read(buf);
			if (num > 0)
			{
				mac_addr = new String(buf, 0, num, "utf-8");
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			if (f != null)
			{
				try
				{
					f.close();
				}
				catch (Exception ex)
				{
				}
			}
		}
		if (TextUtils.isEmpty(mac_addr))
		{
			return "";
		}
		else
		{
			return mac_addr.trim();
		}
	}

	/**
	 * Counts rows of type 909; returns 0 when there is no helper or the query fails.
	 */
	public final int countPendingRecords()
	{
		int count = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		if (database != null)
		{
			try
			{
				db = database.getReadableDatabase();
				cursor = db.query("tab_data", new String[]
				{ "data" }, "type= ? ", new String[]
				{ "909" }, null, null, null);
				if (cursor != null && cursor.getCount() > 0)
				{
					count = cursor.getCount();
				}
			}
			catch (Exception ex)
			{
			}
			finally
			{
				try
				{
					if (cursor != null)
					{
						cursor.close();
					}
				}
				catch (Exception ex)
				{
				}
			}
		}
		return count;
	}

	/**
	 * Deletes every row of the given type; errors are swallowed.
	 */
	public final void deletePendingRecords(int type)
	{
		SQLiteDatabase db = null;
		if (database != null)
		{
			try
			{
				db = database.getWritableDatabase();
				db.delete("tab_data", "type=?", new String[]
				{ String.valueOf(type) });
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * The current epoch milliseconds stored as "time" are what loadRecords orders by and
	 * deleteRecordsBefore compares against.
	 */
	public final void saveRecord(int type, String data)
	{
		SQLiteDatabase db = null;
		if (database != null)
		{
			try
			{
				db = database.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("type", type);
				values.put("data", data);
				values.put("time", System.currentTimeMillis());
				db.insert("tab_data", null, values);
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * The bound is inclusive, so passing the last time returned by loadRecords also deletes that
	 * row.
	 */
	public final void deleteRecordsBefore(long lastTimeMillis)
	{
		SQLiteDatabase db = null;
		if (database != null)
		{
			try
			{
				db = database.getWritableDatabase();
				db.delete("tab_data", "type=? and time<=?", new String[]
				{ "909", String.valueOf(lastTimeMillis) });
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Returns the "data" values of one type, oldest first. For type 909 at most 100 rows are read
	 * and the time of the last one is appended as an extra final element, so with 250 stored rows
	 * the list holds 100 records plus one timestamp. Other types are uncapped and get no
	 * timestamp; no matches give an empty list.
	 */
	public final List loadRecords(int type)
	{

		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String lastTime = "";
		if (database != null)
		{
			try
			{
				db = database.getReadableDatabase();
				cursor = db.query("tab_data", new String[]
				{ "data", "time" }, "type= ? ", new String[]
				{ String.valueOf(type) }, null, null, "time ASC");
				if (cursor != null && cursor.getCount() > 0)
				{
					int recordCount = 0;
					while (cursor.moveToNext())
					{
						list.add(cursor.getString(cursor.getColumnIndex("data")));
						if (type == 909)
						{
							lastTime = cursor.getString(cursor.getColumnIndex("time"));
							recordCount++;
						}
						// recordCount grows only for type 909, so this cap never stops other
						// types.
						if (recordCount >= 100)
						{// crash数据最多取100条
							break;
						}
					}

					if (type == 909 && list.size() > 0)
					{
						list.add(lastTime);// 取到的最后一条数据的时间
					}
				}
			}
			catch (Exception ex)
			{
			}
			finally
			{
				try
				{
					if (cursor != null)
					{
						cursor.close();
					}
				}
				catch (Exception ex)
				{
				}
			}
		}
		return list;
	}
}
