/*
 * Holds JSON key names and a String.format template whose single %s takes the URL of a live-type
 * request.
 */
package cn.tordarel.siteparser;

public class ParseConstants {

	public static final String PARSE_ARG_FORMAT_LIVE = "{\"type\":\"live\",\"url\":\"%s\"}";
	public static final String QUALITY = "quality";
	public static final String PLATFORM = "platform";

	public static final String TYPE = "type";
}
