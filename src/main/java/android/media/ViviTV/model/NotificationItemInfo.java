/*
 * Holds a content URL and a picture URL for one notification item; both stay null until their
 * setters are called.
 */
package android.media.ViviTV.model;

public class NotificationItemInfo {
    public String getContentUrl() {
        return contentUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    private String contentUrl;
    private String picUrl;
}
