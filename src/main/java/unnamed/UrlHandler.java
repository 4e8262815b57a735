/*
 * Contract for objects that take attached data and say whether they accept a URL.
 */
package unnamed;

public interface UrlHandler {

    void setData(Object data);

    boolean handleUrl(String url);

}
