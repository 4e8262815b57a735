package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves a live source page (source type 24) into its stream: loads the page with the source's
 * Referer and takes the first m3u8 address in it; without one the address stays as it is.
 */
public final class LivePageParser {
    public static final LivePageParser instance = new LivePageParser();
    /**
     * Also matches JSON-escaped slashes ("https:\/\/"). A match ends at a quote, whitespace or
     * angle bracket, so it stops where the attribute or string ends.
     */
    private static final Pattern STREAM = Pattern.compile("https?:\\\\?/\\\\?/[^\"'\\s<>]+\\.m3u8[^\"'\\s<>]*");

    private LivePageParser() {
    }

    public String parse(String url, String referUrl) {
        HttpHeader[] headers = {new HttpHeader("Referer", referUrl == null ? "" : referUrl)};
        String page = HttpClient.requestString(url, headers, null);
        if (page != null) {
            Matcher matcher = STREAM.matcher(page);
            if (matcher.find()) {
                return matcher.group().replace("\\/", "/");
            }
        }
        // A null page or a page with no match returns the page address unchanged.
        return url;
    }
}
