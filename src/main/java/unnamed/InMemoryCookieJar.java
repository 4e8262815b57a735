/*
 * Keeps cookies per host name in HttpClient.cookieStore: each response's cookie list replaces the
 * list stored for that host, and each request gets that list, or the shared empty list.
 */
package unnamed;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

final class InMemoryCookieJar
  implements CookieJar
{
	  @Override
	  public final List<Cookie> loadForRequest(HttpUrl url)
	  {
		List<Cookie> cookies = HttpClient.cookieStore.get(url.host());
		
		return (cookies == null) ? HttpClient.emptyCookies : cookies;
	  }

	  @Override
	  public final void saveFromResponse(HttpUrl url, List<Cookie> cookies)
	  {
		HttpClient.cookieStore.put(url.host(), cookies);
	  }
	}
