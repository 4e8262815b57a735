/*
 * Plain record of one advertisement's fields. imgOrVideo is a boxed Boolean, so it can be null.
 */
package android.media.ViviTV.model;

public class AdvertiseInfo {
    public String adname;
    public String adurl;
    public String adtype;
    public String clickurl;
    public int durationtime = 0;
    public int adid;
    public Boolean imgOrVideo;
}
