/*
 * Serializable category record: a public name and tid plus sub and theme ids reached through
 * accessors, so one instance can be written and read whole by Java serialization.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

/**
 * A video category opened in TypeDetailsActivity.
 */
public class VideoTypeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String tid;
    private String subTid;
    private String themeTypeId;

    public String getSubTid() {
        return subTid;
    }

    public void setSubTid(String subTid) {
        this.subTid = subTid;
    }

    public String getThemeTypeId() {
        return themeTypeId;
    }

    public void setThemeTypeId(String themeTypeId) {
        this.themeTypeId = themeTypeId;
    }
}
