/*
 * Static HTTP helpers over two OkHttp clients built once in the static block: cookieClient, with
 * short timeouts, retries and the shared in-memory cookie store, serves the GET and form-POST
 * helpers, while plainClient serves only getTextQuick. Every request URL passes through redirect
 * first. The many public overloads funnel into getWithHeaders, getPlain, postForm or
 * postUrlEncoded, which wrap the OkHttp Response in an HttpResult; the text and byte helpers then
 * hand back the body only when that result reports success, otherwise null. isReachable alone uses
 * HttpURLConnection directly.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class HttpClient 
{
	/**
	 * Cookies keyed by host name, read and replaced by InMemoryCookieJar on each cookieClient
	 * call; entries stay for the life of the process, as nothing here removes them.
	 */
	static final HashMap<String,List<Cookie>> cookieStore = new HashMap<String,List<Cookie>>();
	/**
	 * Shared empty list handed out for hosts with no stored cookies, so the jar does not return
	 * null.
	 */
	static final List<Cookie> emptyCookies = new ArrayList<Cookie>(0);
	/**
	 * Both are assigned once in the static block when the class loads; see there for their
	 * settings.
	 */
	private static OkHttpClient cookieClient, plainClient;

	/**
	 * The one switch that sends the app's requests to a local stand-in server: with the system
	 * property app.server set (e.g. http://127.0.0.1:8080), the scheme, host and port of an
	 * http(s) URL are replaced by it, path and query kept. Unset, or not http(s), the URL is
	 * returned as written.
	 */
	public static String redirect(String url)
	{
		String server = System.getProperty("app.server");
		// (?is) makes the scheme test case-insensitive and lets the dot match line breaks; an
		// empty property counts as unset.
		if (TextUtils.isEmpty(server) || url == null || !url.matches("(?is)https?://.*"))
			return url;
		// start is the first character after the scheme separator; end then moves past the host
		// and any port to the first slash, question mark or hash.
		int start = url.indexOf("://") + 3, end = start;
		while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0)
			end++;
		// With /p?q after the host the result is the server value followed by /p?q; with only ?q
		// after the host a slash is inserted, giving server then /?q; with nothing after the host
		// the result is server then /.
		return server + (end < url.length() && url.charAt(end) == '/' ? "" : "/") + url.substring(end);
	}

	/**
	 * Sends Picasso's image loads through redirect() and gives the Fresco pipeline config whose
	 * network fetcher does the same. Called once when the application starts, before the first
	 * Picasso.with(); does nothing and gives null (Fresco's defaults) while app.server is unset.
	 */
	public static com.facebook.imagepipeline.core.ImagePipelineConfig redirectImages(android.content.Context context)
	{
		if (TextUtils.isEmpty(System.getProperty("app.server")))
			return null;
		try
		{
			// setSingletonInstance throws IllegalStateException once a Picasso singleton exists,
			// so this has to run before any Picasso.with() for the transformer to take effect.
			com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(context)
					.requestTransformer(new com.squareup.picasso.Picasso.RequestTransformer() {
						public com.squareup.picasso.Request transformRequest(com.squareup.picasso.Request r) {
							// Requests without a uri, such as loads by resource id, pass through
							// unchanged.
							return r.uri == null ? r : r.buildUpon().setUri(android.net.Uri.parse(redirect(r.uri.toString()))).build();
						}
					}).build());
		}
		catch (IllegalStateException alreadySet)
		{
			// a Picasso instance was set earlier in this process
		}
		// Fresco's network fetcher reads the address from its FetchState, so overriding getUri
		// there sends each network image load to the redirected URL.
		return com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context).setNetworkFetcher(
				new com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher() {
					public com.facebook.imagepipeline.producers.FetchState createFetchState(
							com.facebook.imagepipeline.producers.Consumer<com.facebook.imagepipeline.image.EncodedImage> consumer,
							com.facebook.imagepipeline.producers.ProducerContext producerContext) {
						return new com.facebook.imagepipeline.producers.FetchState(consumer, producerContext) {
							public android.net.Uri getUri() {
								return android.net.Uri.parse(redirect(super.getUri().toString()));
							}
						};
					}
				}).build();
	}

	public static String getText(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		String body = null;

		// getWithHeaders gives null on any exception, so a null body here covers both a failed
		// call and an unsuccessful response.
		HttpResult result = getWithHeaders(url, headers, params);
		
		if ((result != null) && (result.isSuccessful()))
			body = result.getBodyText();
	
		return body;
	}
	
	public static List<Pair<String, String>> toPairList(Map<String,String> map)
	{
		List<Pair<String, String>> pairs = null;

		// map must not be null; an empty map yields null rather than an empty list, and pair order
		// follows the map's key iteration order.
		Set<String> keys = map.keySet();
		
		if (keys != null)
		{
			if ( keys.size() != 0)
			{
				String[] keyarray = keys.toArray(new String[0]);
		
				pairs = new ArrayList<Pair<String, String>>();
				
				for (int i=0;i<keyarray.length; i++)
				{
					pairs.add(new Pair<String,String>(keyarray[i], map.get(keyarray[i])));
				}
			}
		}

		return pairs;
	}
	
	public static HttpResult get(String url)
	{
		return getWithHeaders(url, null, null);
	}

	public static HttpResult getWithParams(String url, List<Pair<String, String>> params)
	{
		return getWithHeaders(url, null, params);
	}
	
	public static boolean isReachable(String urlstr, int timeout)
	{
		// Only status 200 counts: any other code gives false, and an exception is printed and
		// leaves result at 0, which also gives false.
		if (TextUtils.isEmpty(urlstr))
			return false;

		HttpURLConnection conn = null;
		
		int result = 0;
		
		try
		{
			URL url = new URL(redirect(urlstr));
			
			conn = (HttpURLConnection) url.openConnection();
			
			// timeout is the connect timeout in milliseconds; zero or a negative value keeps the
			// connection's default, and no read timeout is set.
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

	public static String getPlainText(String url)
	{
		return getText(url, null, null);
	}

	// The other names callers use for the same requests: request*/fetch* are GETs, post* are form POSTs.

	public static String getText(String url)
	{
		return getText(url, null, null);
	}

	public static String fetchString(String url)
	{
		return getText(url, null, null);
	}

	public static String requestString(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		return getText(url, headers, params);
	}

	public static String request(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		return getText(url, headers, params);
	}

	public static HttpResult request(String url)
	{
		return get(url);
	}

	public static HttpResult request(String url, List<? extends Pair<String, ?>> params)
	{
		// Values become text through String.valueOf, so the number 5 is sent as 5 and a null value
		// as the text null; a null params list throws before any request.
		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		for (Pair<String, ?> p : params)
			list.add(new Pair<String, String>(p.first, String.valueOf(p.second)));
		return getWithParams(url, list);
	}

	public static HttpResult requestResult(String url, List<Pair<String, String>> params)
	{
		return getWithParams(url, params);
	}

	public static HttpResult get(String url, List<Pair<String, String>> params)
	{
		return getWithParams(url, params);
	}

	/** A form POST; fields left unset (null) go as empty values. */
	public static HttpResult post(String url, List<Pair<String, String>> params)
	{
		// params must not be null; the copy keeps the original order.
		List<Pair<String, String>> form = new ArrayList<Pair<String, String>>();
		for (Pair<String, String> p : params)
			form.add(new Pair<String, String>(p.first, p.second == null ? "" : p.second));
		return postForm(url, null, form);
	}

	public static HttpResult postResult(String url, List<Pair<String, String>> params)
	{
		return postForm(url, null, params);
	}

	public static String post(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		HttpResult result = postForm(url, headers, params);
		// Returns the body text only when the HttpResult reports success, null otherwise.
		return result != null && result.isSuccessful() ? result.getBodyText() : null;
	}

	/**
	 * Pairs are joined as name=value with '&' in list order, values URL-encoded, e.g. [(a,1),(b,2)] gives "a=1&b=2".
	 * params must not be null. Failures come back wrapped in an HttpResult, never as null.
	 */
	public static HttpResult postUrlEncoded(String url, List<Pair<String, String>> params)
	{
		HttpResult httpResult = null;
		
		Request.Builder reqbuilder = new Request.Builder().url(redirect(url));
		
		try
		{
			StringBuilder bodyBuilder = new StringBuilder();
			
			// An empty list gives an empty body, which is still posted.
			if (params.size() > 0)
			{
				int i = 0;

				for (; i < params.size(); ++i)
				{
					Pair<String,String> values = params.get(i);
					
					// Only the value is URL-encoded, as UTF-8 with spaces as plus signs; names go
					// in verbatim, and a null value becomes the text null before encoding.
					bodyBuilder.append(String.format(Locale.CHINA, "%s=%s", new Object[]{ values.first, URLEncoder.encode(String.valueOf(values.second), "UTF-8") }));
					
					if (i != (params.size() - 1))
						bodyBuilder.append('&');
				}
			}			
			
			String body = bodyBuilder.toString();

			// This media type already names utf-8, so the branch below picks UTF-8 and the
			// fallback applies only to a type string without a charset.
			MediaType contentType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
			
		    Charset charset = Util.UTF_8;
		    
		    if (contentType != null)
		    {
		      String charsetName = contentType.charset() == null ? null : contentType.charset().name();
		      if (charsetName != null) {
		    	  charset = Charset.forName(charsetName); 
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
			   
		    // Checks that offset 0 and length len fit inside the array.
		    Util.checkOffsetAndCount(bytes.length, 0L, len);
		    
		    RequestBody rb =  RequestBody.create(contentType, bytes, 0, len);
			
			reqbuilder.method("POST", rb);
			
			// execute blocks the calling thread until the response arrives, and cookieClient
			// shares cookies with the GET helpers.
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

	public static HttpResult postWithHeaders(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		return postForm(url, headers, params);
	}

	public static String getTextQuick(String url)
	{
		String body = null;

		// Goes through plainClient, so no cookies are sent or saved, timeouts are 30 s and a
		// failed connection is not retried.
		HttpResult result = getPlain(url, null, null);
		
		if ((result != null) && (result.isSuccessful()))
			body = result.getBodyText();
	
		return body;
	}

	public static HttpResult postFormParams(String url, List<Pair<String, String>> params)
	{
		return postForm(url, null, params);
	}
	
	public static boolean isReachableDefault(String url)
	{
		// Uses a 5000 ms connect timeout.
		return isReachable(url, 5000);
	}
	
    private static HttpResult getWithHeaders(String url, HttpHeader[] headers, List<Pair<String, String>> pairs)
	{
		Request.Builder builder = new Request.Builder().method("GET", null);
		
		try
		{
			StringBuilder params;
			
			// For example, a url ending in ?page=1 with pairs (q, a b) and (n, null) becomes
			// ...?page=1&q=a+b&n=; names are not encoded and null values become empty.
			if ((pairs != null) && (pairs.size() > 0))
			{
				if (url.indexOf("?") >= 0)
					params = new StringBuilder("&");
				else
					params = new StringBuilder("?");

				for (int i=0; i < pairs.size(); i++)
				{
					if (i > 0)
						 params.append("&");
					Pair<String,String> item = pairs.get(i);
					String value = item.second;
					value = (value == null) ?  "" : URLEncoder.encode(value, "UTF-8");
					params.append(String.format("%s=%s", item.first, value));
				}

				url = url + params.toString();
			}
			
			if ((headers != null) && (headers.length > 0))
			{
				int j = headers.length;
				for (int i = 0; i < j; i++)
				{
					HttpHeader header = headers[i];
					// addHeader keeps earlier values, so a name given twice is sent twice.
					builder.addHeader(header.getName(), header.getValue());
				}
			}
			
			// redirect runs after the query is appended and keeps it, because only the scheme,
			// host and port are replaced.
			builder.url(redirect(url));

			HttpResult result = null;
			
			Response response =	cookieClient.newCall(builder.build()).execute();
				
			result = new HttpResult(response);

			return result;
		}
		catch (Exception ex)
		{
			// Any failure, including a network error or a malformed or null URL, gives null
			// without logging, so callers must check for null.
			return null;
		}
	}

    private static HttpResult getPlain(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		// Sends only the redirected url through plainClient; headers and params play no part, and
		// any exception gives null.
		Request.Builder builder = new Request.Builder().method("GET", null);
		
		try
		{
			builder.url(redirect(url));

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

	
	public static byte[] getBytes(String url)
	{
		byte[] bytes = null;
		
		// Returns the raw body bytes only when the result reports success, null otherwise.
		HttpResult result = getWithHeaders(url, null, null);
		
		if ((result != null) && (result.isSuccessful()))
			bytes = result.getBody();
		
		return bytes;
	}

	private static HttpResult postForm(String url, HttpHeader[] headers, List<Pair<String, String>> params)
	{
		// Here the URL is set before the try, so a URL the builder rejects throws to the caller
		// instead of being wrapped.
		Request.Builder builder = new Request.Builder().url(redirect(url));
		
		// FormBody encodes names and values as a urlencoded form; with no params the POST carries
		// an empty form.
		FormBody.Builder posturl = new FormBody.Builder();

		try
		{
			if ((params != null) && (params.size() > 0))
			{
				for (Pair<String,String> item :params)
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
			
			// Failures are printed and returned wrapped in an HttpResult, unlike getWithHeaders,
			// which returns null.
			return new HttpResult( ioex);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			
			return new HttpResult(ex);			
		}
	}
	
	static 
	{
		// MODERN_TLS together with CLEARTEXT lets a client reach both https hosts with current TLS
		// settings and plain http hosts.
		List<ConnectionSpec> builder = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);

		// cookieClient gets 6 s connect and read timeouts, retries after connection failures and
		// keeps cookies in InMemoryCookieJar.
		OkHttpClient.Builder okhtbuilder = new OkHttpClient.Builder()
	    .readTimeout(6L, TimeUnit.SECONDS)
	    .connectTimeout(6L, TimeUnit.SECONDS);
		
		okhtbuilder.cookieJar(new InMemoryCookieJar());
		okhtbuilder.retryOnConnectionFailure(true);
		
		cookieClient = okhtbuilder.connectionSpecs(builder).build();
	
		builder = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
		
		// plainClient gets 30 s connect, read and write timeouts, no retry and OkHttp's default of
		// no cookie jar.
		okhtbuilder = new OkHttpClient.Builder()
	    .connectTimeout(30L, TimeUnit.SECONDS)
	    .readTimeout(30L, TimeUnit.SECONDS);
		
		// write timeout in milliseconds, checked the same way the builder checks it
	    long timeout = TimeUnit.SECONDS.toMillis(30);
	    
	    // 30 s is 30000 ms, inside int range and above zero, so neither check throws.
	    if (timeout > 2147483647L)
	    {
	      throw new IllegalArgumentException("Timeout too large.");
	    }
	    if (timeout == 0L)
	    {
	      throw new IllegalArgumentException("Timeout too small.");
	    }
	    
	    int millis = (int)timeout;

		okhtbuilder.writeTimeout(millis, TimeUnit.MILLISECONDS);
		
		okhtbuilder.retryOnConnectionFailure(false);
		
		plainClient = okhtbuilder.connectionSpecs(builder).build();
	}

}
