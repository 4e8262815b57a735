package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Static HTTP helpers over two shared clients. cookieClient keeps cookies per host, uses 6 s
 * timeouts and retries on connection failure. plainClient has no cookie jar, uses 30 s timeouts
 * and does not retry.
 */
public final class HttpClient 
{
	/**
	 * Keyed by host alone, so all ports and paths of one host share a cookie list.
	 */
	static final HashMap<String,List<Cookie>> cookieStore = new HashMap<String,List<Cookie>>();
	/**
	 * The same instance is returned for every host without cookies, so callers must not add to it.
	 */
	static final List<Cookie> emptyCookies = new ArrayList<Cookie>(0);
	private static OkHttpClient cookieClient, plainClient;

	/**
	 * Returns the body text only for a successful response. Any failure, including an exception
	 * inside the request, gives null.
	 */
	public static String getText(String paramString, HttpHeader[] headers, List<Pair<String, String>> paramList)
	{
		String str = null;

		HttpResult result = getWithHeaders(paramString, null, paramList);
		
		if ((result != null) && (result.isSuccessful()))
			str = result.getBodyText();
	
		return str;
	}
	
	/**
	 * Gives null, not an empty list, for an empty map. Pair order follows the map's key iteration
	 * order.
	 */
	public static List<Pair<String, String>> toPairList(Map<String,String> map)
	{
		List<Pair<String, String>> localArrayList = null;

		Set<String> keys = map.keySet();
		
		if (keys != null)
		{
			if ( keys.size() != 0)
			{
				String[] keyarray = keys.toArray(new String[0]);
		
				localArrayList = new ArrayList<Pair<String, String>>();
				
				for (int i=0;i<keyarray.length; i++)
				{
					localArrayList.add(new Pair<String,String>(keyarray[i], map.get(keyarray[i])));
				}
			}
		}

		return localArrayList;
	}
	
	public static HttpResult get(String paramString)
	{
		return getWithHeaders(paramString, null, null);
	}

	public static HttpResult getWithParams(String paramString, List<Pair<String, String>> paramList)
	{
		return getWithHeaders(paramString, null, paramList);
	}
	
	/**
	 * True only for status 200; any other status or any exception gives false. A timeout of 0 or
	 * less leaves the connection's default connect timeout in place, and the read timeout is never
	 * set.
	 */
	public static boolean isReachable(String urlstr, int timeout)
	{
		if (TextUtils.isEmpty(urlstr))
			return false;

		HttpURLConnection conn = null;
		
		int result = 0;
		
		try
		{
			URL url = new URL(urlstr);
			
			conn = (HttpURLConnection) url.openConnection();
			
			if (timeout > 0)
				conn.setConnectTimeout(timeout);
			
			result = conn.getResponseCode();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return (result == 200);
	}

	public static String getPlainText(String paramString)
	{
		return getText(paramString, null, null);
	}

	/**
	 * Pairs are joined as name=value with '&' in list order, e.g. [(a,1),(b,2)] gives "a=1&b=2".
	 * paramList must not be null. Failures come back wrapped in an HttpResult, never as null.
	 */
	public static HttpResult postUrlEncoded(String paramString, List<Pair<String, String>> paramList)
	{
		HttpResult httpResult = null;
		
		Request.Builder reqbuilder = new Request.Builder().url(paramString);
		
		try
		{
			StringBuilder localStringBuilder = new StringBuilder();
			
			if (paramList.size() > 0)
			{
				int i = 0;

				for (; i < paramList.size(); ++i)
				{
					Pair<String,String> values = paramList.get(i);
					
					localStringBuilder.append(String.format(Locale.CHINA, "%s=%s", new Object[]{ values.first, values.second }));
					
					if (i != (paramList.size() - 1))
						localStringBuilder.append('&');
				}
			}			
			
			String body = localStringBuilder.toString();

			MediaType contentType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
			
		    Charset charset = Util.UTF_8;
		    
		    if (contentType != null)
		    {
		      String str = contentType.charset;
		      if (str != null) {
		    	  charset = Charset.forName(str); 
		      } else {
		    	  charset = null;
		      }
		      
		      // no charset in the media type: fall back to UTF-8 and declare it
		      if (charset == null)
		      {
		        charset = Util.UTF_8;
		        contentType = MediaType.parse(contentType + "; charset=utf-8");
		      }
		    }
		    byte[] bytes = body.getBytes(charset);

		    int len = bytes.length;
		    
		    if (bytes == null)
			  throw new NullPointerException("content == null");
			   
		    Util.checkOffsetAndCount(bytes.length, 0L, len);
		    
		    RequestBody rb =  new ByteArrayRequestBody(contentType, len, bytes, 0);
			
			reqbuilder.method("POST", rb);
			
			Response reponse = cookieClient.newCall(reqbuilder.build()).execute();
			
			httpResult = new HttpResult(reponse);
		}
		catch (IOException ioex)
		{
			ioex.printStackTrace();
			
			httpResult = new HttpResult( ioex);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			httpResult = new HttpResult(ex);			
		}
		
		return httpResult;
	}

	public static HttpResult postWithHeaders(String paramString, HttpHeader[] headers, List<Pair<String, String>> paramList)
	{
		return postForm(paramString, headers, paramList);
	}

	/**
	 * Goes through plainClient, so no cookies are sent or stored.
	 */
	public static String getTextQuick(String paramString)
	{
		String str = null;

		HttpResult result = getPlain(paramString, null, null);
		
		if ((result != null) && (result.isSuccessful()))
			str = result.getBodyText();
	
		return str;
	}

	public static HttpResult postFormParams(String paramString, List<Pair<String, String>> paramList)
	{
		return postForm(paramString, null, paramList);
	}
	
	public static boolean isReachableDefault(String url)
	{
		// 5000 ms connect timeout.
		return isReachable(url, 5000);
	}
	
    private static HttpResult getWithHeaders(String paramString, HttpHeader[] headers, List<Pair<String, String>> paramList)
	{
		Request.Builder builder = new Request.Builder().method("GET", (RequestBody) null);
		
		try
		{
			StringBuilder params;
			
			if ((paramList != null) && (paramList.size() > 0))
			{
				if (paramString.indexOf("?") >= 0)
					params = new StringBuilder("&");
				else
					params = new StringBuilder("?");

				for (int i=0; i < paramList.size(); i++)
				{
					if (i > 0)
						 params.append("&");
					Pair<String,String> item = paramList.get(i);
					String value = item.second;
					value = (value == null) ?  "" : URLEncoder.encode(value, "UTF-8");
					params.append(String.format("%s=%s", item.first, value));
				}

				paramString = paramString + params.toString();
			}
			
			if ((headers != null) && (headers.length > 0))
			{
				int j = headers.length;
				for (int i = 0; i < j; i++)
				{
					HttpHeader header = headers[i];
					builder.addHeader(header.getName(), header.getValue());
				}
			}
			
			builder.url(paramString);

			HttpResult result = null;
			
			Response response =	cookieClient.newCall(builder.build()).execute();
				
			result = new HttpResult(response);

			return result;
		}
		catch (Exception ex)
		{
			return null;
		}
	}

    private static HttpResult getPlain(String paramString, HttpHeader[] headers, List<Pair<String, String>> paramList)
	{
		Request.Builder builder = new Request.Builder().method("GET", (RequestBody) null);
		
		try
		{
			builder.url(paramString);

			HttpResult result = null;
			
			Response response =	plainClient.newCall(builder.build()).execute();
				
			result = new HttpResult(response);

			return result;
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	
	public static byte[] getBytes(String paramString)
	{
		byte[] bytes = null;
		
		HttpResult result = getWithHeaders(paramString, null, null);
		
		if ((result != null) && (result.isSuccessful()))
			bytes = result.getBody();
		
		return bytes;
	}

	/**
	 * Exceptions are printed and returned wrapped in an HttpResult rather than thrown.
	 */
	private static HttpResult postForm(String paramString, HttpHeader[] headers, List<Pair<String, String>> paramList)
	{
		Request.Builder builder = new Request.Builder().url(paramString);
		
		FormBody.Builder posturl = new FormBody.Builder();

		try
		{
			if ((paramList != null) && (paramList.size() > 0))
			{
				for (Pair<String,String> item :paramList)
				{					
					posturl.add(item.first, item.second);
				}
			}
			
			if ((headers != null) && (headers.length > 0))
			{
				for (HttpHeader item :headers)
				{	
					builder.addHeader(item.getName(), item.getValue());
				}
			}
			
			builder.method("POST", posturl.build());

			HttpResult result = null;
			
			Response response =	cookieClient.newCall(builder.build()).execute();
				
			result = new HttpResult(response);
			
			return result;
		}
		catch (IOException ioex)
		{
			ioex.printStackTrace();
			
			return new HttpResult( ioex);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			return new HttpResult(ex);			
		}
	}
	
	/**
	 * Both clients are built once, at class load; an exception here makes the whole class
	 * unusable.
	 */
	static 
	{
		ConnectionSpecBuilder builder = new ConnectionSpecBuilder();
		
		builder.setTlsMode(ConnectionSpecBuilder.TlsMode.DEFAULT);

		OkHttpClient.Builder okhtbuilder = new OkHttpClient.Builder()
	    .readTimeout(6L, TimeUnit.SECONDS)
	    .connectTimeout(6L, TimeUnit.SECONDS);
		
		okhtbuilder.cookieJar = new InMemoryCookieJar();
		okhtbuilder.retryOnConnectionFailure = true;
		
		cookieClient = okhtbuilder.addConnectionSpec(builder).build();
	
		builder = new ConnectionSpecBuilder();
		
		builder.setTlsMode(ConnectionSpecBuilder.TlsMode.DEFAULT);
		
		okhtbuilder = new OkHttpClient.Builder()
	    .connectTimeout(30L, TimeUnit.SECONDS)
	    .readTimeout(30L, TimeUnit.SECONDS);
		
		// write timeout in milliseconds, checked the same way the builder checks it
	    long timeout = TimeUnit.SECONDS.toMillis(30);
	    
	    // 2147483647 is Integer.MAX_VALUE, which keeps the int cast below lossless; 30 s is 30000
	    // ms and passes both checks.
	    if (timeout > 2147483647L)
	    {
	      throw new IllegalArgumentException("Timeout too large.");
	    }
	    if (timeout == 0L)
	    {
	      throw new IllegalArgumentException("Timeout too small.");
	    }
	    
	    int millis = (int)timeout;

		okhtbuilder.writeTimeout = millis;
		
		okhtbuilder.retryOnConnectionFailure = false;
		
		plainClient = okhtbuilder.addConnectionSpec(builder).build();
	}

}
