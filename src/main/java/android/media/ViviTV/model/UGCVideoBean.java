/*
 * Plain holder for a user video entry; every field, praiseCount included, is a String, so no
 * number parsing happens here.
 */
package android.media.ViviTV.model;

public class UGCVideoBean {
    private String id;
    private String title;
    private String banben;
    private String url;
    private String praiseCount;
    private String mark;

    /**
     * Leaves every field null until the setters run.
     */
    public UGCVideoBean() {
    }

    /**
     * Takes praiseCount first, then title and url, all Strings, so swapped arguments still
     * compile; id, banben and mark stay null.
     */
    public UGCVideoBean(String praiseCount, String title, String url) {
        this.praiseCount = praiseCount;
        this.title = title;
        this.url = url;
    }

    public String getBanben() {
        return banben;
    }

    public String getId() {
        return id;
    }

    public String getMark() {
        return mark;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
