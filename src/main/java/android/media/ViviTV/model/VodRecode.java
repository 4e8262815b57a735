/*
 * A Serializable record of one on-demand play: id, title, version, image, type, source and set
 * indexes, play position, times, VIP type, source, duration and video count. The fields are public
 * and most also have getters and setters; isSelect, duration and videoCount have none and are used
 * directly.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

/**
 * 点播播放记录
 */
public class VodRecode implements Serializable {

    /**
     * A fixed UID keeps stored records readable after the class changes; changing it makes earlier
     * serialized records fail to load.
     */
    private static final long serialVersionUID = 4436822209976881840L;

    public long id;
    public String title;// 点播标题
    public String banben;// 点播版本
    public String imgUrl;// 点播图片
    public int type;// 类型
    public long lastTime;
    public int sourceIndex;//源的位置
    public int setIndex;//剧集
    /**
     * The getter and setter keep the same spelling, getPositon and setPositon.
     */
    public int positon;//播放位置
    public long crashTime;//崩溃时间
    public int vipType;//vip类型
    /**
     * Has no accessor; it is serialized and printed like the other fields.
     */
    public boolean isSelect;
    public String source;

    /**
     * These two have no getter or setter and are read and written only through the public fields.
     */
    public int duration;//视频时长
    public int videoCount;//视频数量

    public String getBanben() {
        return banben;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getPositon() {
        return positon;
    }

    public int getSetIndex() {
        return setIndex;
    }

    public String getSource() {
        return source;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVipType() {
        return vipType;
    }


    public void setBanben(String banben) {
        this.banben = banben;
    }

    public void setCrashTime(long crashTime) {
        this.crashTime = crashTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public void setSetIndex(int setIndex) {
        this.setIndex = setIndex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipType(int vipType)
    {
        this.vipType =vipType;
    }

    /**
     * Prints every field, including the three that have no accessors, so the output covers the
     * full serialized state.
     */
    @Override
    public String toString() {
        return "VodRecode{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", banben='" + banben + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", type=" + type +
                ", lastTime=" + lastTime +
                ", sourceIndex=" + sourceIndex +
                ", setIndex=" + setIndex +
                ", positon=" + positon +
                ", crashTime=" + crashTime +
                ", vipType=" + vipType +
                ", source='" + source + '\'' +
                ", isSelect=" + isSelect +
                ", duration=" +  duration +
                ", videoCount=" +  videoCount +
                '}';
    }
}
