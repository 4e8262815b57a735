package cn.tordarel.siteparser;

/**
 * What the native site parser (DLVideoParse) writes its result into; the library that fills it
 * is not part of the app here, so its fields are not known.
 */
public class VideoResult {
}
