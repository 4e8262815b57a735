/*
 * Holds one home-screen list entry built from many optional fields, plus the nested DataInfo,
 * NewsInfo and BannerInfo records used in its sub-lists. Most members are plain fields or getters
 * and setters. The few with logic derive values on read: news titles and the label array are built
 * on first use and cached, the item id is made up when none was set, and the banner list falls
 * back to a fresh empty list. Cached values are not rebuilt when their source fields change later,
 * so set the sources before the first read.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import unnamed.CellItem;

/**
 * Description:首页列表数据源
 */
public class HomeItemInfo extends CellItem implements Serializable {

    /**
     * Zero means no id has been assigned; getItemId replaces it with a random value on first call.
     */
    private long infoId;
    private String imageUrl;
    private String title;
    private String brief;
    private String content;
    private String author;
    private String grade;

    private String labels;    //标签用逗号隔开
    private String description;
    private String backgroundImageUrl;    //标题栏的图片
    private String tableTitle;    //在线直播表格的名字

    private int innerImgCellCountWidth;     //几列的图
    private int innerImgCellCountHeight;    //几行的图

    /**
     * Starts at 1, so an entry whose type is never set reports 1 rather than 0.
     */
    private int viewType = 1;
    /**
     * Cache derived from labels by getLabelsArray. Once it is non-null it is not recomputed from
     * labels again.
     */
    private String[] labelsArray;

    private String operation;    //点击事件，根据此属性跳转
    private List<NewsInfo> newsList;  //banner更多的新闻列表
    /**
     * Cache filled from newsList by getNewsTitleList; null means it has not been built yet.
     */
    private List<String> newsTitleList;
    private List<BannerInfo> bannerList;   //banner列表
    private String source;
    /**
     * Has no default, so getDataList can return null, unlike getBannerList.
     */
    private List<DataInfo> dataList;
    private String vipFlag;
    private String titleLeftImgUrl;
    public String coverWidthImg;
    public int currentIndex;
    public String actors,
            bgPosterImg,
            bgUrl,
            detailBgImg,
            imgUrl,
            menuName,
            oper,
            sr,
            subTitle,
            tableType;
    public int isShowCaptionName;

    public int isShowDescribe;


    public int vTeamScore;
    public int hTeamScore;
    public String vTeamName;
    public String vTeamImg;
    public String startTime;
    public String matchStatus;
    public String tldu;
    public String contId;
    public String hTeamName;
    public String hTeamImg;
    public String color;
    public String matchId;
    public String circuleImgUrl;
    public String useImgUrl;


    public int itemCount;
    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getTitleLeftImgUrl() {
        return titleLeftImgUrl;
    }

    public void setTitleLeftImgUrl(String titleLeftImgUrl) {
        this.titleLeftImgUrl = titleLeftImgUrl;
    }

    public String getCoverWidthImg() {
        return coverWidthImg;
    }

    public void setCoverWidthImg(String coverWidthImg) {
        this.coverWidthImg = coverWidthImg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List<NewsInfo> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    /**
     * Builds the title list only on the first call and returns the same list after that. Setting a
     * new newsList afterwards does not change the titles returned.
     */
    public List<String> getNewsTitleList() {
        if (newsTitleList == null) {
            newsTitleList = new ArrayList<>();
            if (getNewsList() != null) {
                for (NewsInfo newsInfo : getNewsList()) {
                    // Adds each entry's brief in list order, so the titles line up index by index
                    // with newsList. A null brief is added as null.
                    newsTitleList.add(newsInfo.getBrief());
                }
            }
        }
        return newsTitleList;
    }

    /**
     * Splits labels on commas: "a,b" gives ["a","b"]. The result is cached in labelsArray, and
     * empty or null labels give an empty array, never null.
     */
    public String[] getLabelsArray() {
        // TextUtils.isEmpty is true for both null and "", so either one skips the split.
        if (labelsArray == null && !TextUtils.isEmpty(labels)) {
            // String.split drops trailing empty strings but keeps inner ones: "a,b," gives
            // ["a","b"], while "a,,b" gives ["a","","b"].
            labelsArray = labels.split(",");
        }
        if (labelsArray == null) {
            // The empty array is cached too, so labels set after this call are not picked up. Only
            // setLabelsArray can replace the cached array.
            labelsArray = new String[0];
        }
        return labelsArray;
    }

    /**
     * Bypasses labels entirely. Passing null makes the next getLabelsArray rebuild the array from
     * labels.
     */
    public void setLabelsArray(String[] labelsArray) {
        this.labelsArray = labelsArray;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getInnerImgCellCountWidth() {
        return innerImgCellCountWidth;
    }

    public void setInnerImgCellCountWidth(int innerImgCellCountWidth) {
        this.innerImgCellCountWidth = innerImgCellCountWidth;
    }

    public int getInnerImgCellCountHeight() {
        return innerImgCellCountHeight;
    }

    public void setInnerImgCellCountHeight(int innerImgCellCountHeight) {
        this.innerImgCellCountHeight = innerImgCellCountHeight;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns infoId, or on first use with infoId 0 assigns a random id and keeps it, so later
     * calls return the same value.
     */
    @Override
    public long getItemId() {
        if (infoId == 0) {
            // The UUID hash is an int widened to long, so the id lies in int range and may be
            // negative. If the hash happens to be 0, the next call draws again.
            infoId = UUID.randomUUID().hashCode();
        }
        return infoId;
    }

    /**
     * Returns the raw field, which stays 0 until getItemId or setInfoId assigns a value.
     */
    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public List<DataInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataInfo> dataList) {
        this.dataList = dataList;
    }

    public List<BannerInfo> getBannerList() {
        // A null list is not replaced in the field. Each call returns a new empty list, so items
        // added to it are lost; use setBannerList to attach banners.
        if (bannerList == null) {
            return new ArrayList<>();
        }
        return bannerList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public int getIsShowDescribe() {
        return isShowDescribe;
    }

    public void setIsShowDescribe(int isShowDescribe) {
        this.isShowDescribe = isShowDescribe;
    }

    /**
     * Leaves out dataList, itemCount, currentIndex, isShowDescribe and the match fields such as
     * scores and team names. labelsArray and newsTitleList print as null until their getters have
     * run.
     */
    @Override
    public String toString() {
        return "HomeItemInfo{" +
                "infoId=" + infoId +
                ", imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", brief='" + brief + '\'' +
                ", content='" + content + '\'' +
                ", author='" + author + '\'' +
                ", grade='" + grade + '\'' +
                ", labels='" + labels + '\'' +
                ", description='" + description + '\'' +
                ", backgroundImageUrl='" + backgroundImageUrl + '\'' +
                ", tableTitle='" + tableTitle + '\'' +
                ", innerImgCellCountWidth=" + innerImgCellCountWidth +
                ", innerImgCellCountHeight=" + innerImgCellCountHeight +
                ", viewType=" + viewType +
                ", labelsArray=" + Arrays.toString(labelsArray) +
                ", operation='" + operation + '\'' +
                ", newsList=" + newsList +
                ", newsTitleList=" + newsTitleList +

                ", bannerList=" + bannerList +
                ", source='" + source + '\'' +
                ", vipFlag='" + vipFlag + '\'' +
                ", titleLeftImgUrl='" + titleLeftImgUrl + '\'' +
                ", coverWidthImg='" + coverWidthImg + '\'' +

                ", actors='" + actors + '\'' +
                ", bgPosterImg='" + bgPosterImg + '\'' +
                ", bgUrl='" + bgUrl + '\'' +
                ", detailBgImg='" + detailBgImg + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isShowCaptionName=" + isShowCaptionName +
                ", menuName='" + menuName + '\'' +
                ", oper='" + oper + '\'' +
                ", sr='" + sr + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", tableType='" + tableType + '\'' +
                '}';
    }

    /**
     * One entry of dataList, held as public fields. Its toString leaves out hasFocus and viewType.
     */
    public static final class DataInfo implements Serializable {
        public String actors,
                bgPosterImg,
                bgUrl,
                coverWidthImg,
                detailBgImg,
                exhibitionTableId,
                imgUrl,
                menuId,
                menuName,
                oper,
                sr,
                subTitle,
                title,
                vp;
        public boolean hasFocus;
        public int h, viewType, vt, w;

        @Override
        public final String toString() {
            return "DataInfo{" +
                    "actors='" + actors + '\'' +
                    ", bgPosterImg='" + bgPosterImg + '\'' +
                    ", bgUrl='" + bgUrl + '\'' +
                    ", coverWidthImg='" + coverWidthImg + '\'' +
                    ", detailBgImg='" + detailBgImg + '\'' +
                    ", exhibitionTableId='" + exhibitionTableId + '\'' +
                    ", h=" + h +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", menuId='" + menuId + '\'' +
                    ", menuName='" + menuName + '\'' +
                    ", oper='" + oper + '\'' +
                    ", sr='" + sr + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", title='" + title + '\'' +
                    ", vp='" + vp + '\'' +
                    ", vt=" + vt +
                    ", w=" + w +
                    '}';
        }
    }

    /**
     * One news entry. Its brief is what getNewsTitleList collects into the title list.
     */
    public static final class NewsInfo implements Serializable{
        private String brief;
        private String fileSortId;

        public final String getBrief() {
            return brief;
        }

        public final String getFileSortId() {
            return fileSortId;
        }

        public final void setBrief(String brief) {
            this.brief = brief;
        }

        public final void setFileSortId(String fileSortId) {
            this.fileSortId = fileSortId;
        }
    }

    /**
     * One banner entry held as public fields. Final getters and setters exist only for a subset,
     * so the match fields, grade, duration, viewType, circuleImgUrl and useImgUrl are reached as
     * fields only.
     */
    public static final class BannerInfo implements Serializable {


        public String classyPageId;         public String exhibitionTableId;         public String title;
        public String oper;
        public String sr;         public String subTitle;
        public String tableTitle;        public String tldu;
        public String bgUrl;
        public String imgUrl;


        public int h; public int tableHeight; public int w;         public String tableType; public String vp;
        public String grade;
        /**
         * vTeamScore and hTeamScore are Strings here but ints on HomeItemInfo, so copying a score
         * between the two needs a conversion.
         */
        public String matchId; public String startTime; public String matchStatus; public int vt;         public String vTeamScore;
        public String vTeamName;  public String vTeamImg;
        public String hTeamScore;
        public String hTeamName; public String hTeamImg;
        public String circuleImgUrl;         public String contId;         public int duration;         public int viewType;
        public String useImgUrl;

        public final String getBgUrl() {
            return this.bgUrl;
        }

        public final String getClassyPageId() {
            return this.classyPageId;
        }

        public final String getExhibitionTableId() {
            return this.exhibitionTableId;
        }

        public final int getH() {
            return this.h;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final String getOper() {
            return this.oper;
        }

        public final String getSr() {
            return this.sr;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        public final int getTableHeight() {
            return this.tableHeight;
        }

        public final String getTableTitle() {
            return this.tableTitle;
        }

        public final String getTableType() {
            return this.tableType;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getTldu() {
            return this.tldu;
        }

        public final String getVp() {
            return this.vp;
        }

        public final int getW() {
            return this.w;
        }

        public final void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public final void setClassyPageId(String classyPageId) {
            this.classyPageId = classyPageId;
        }

        public final void setExhibitionTableId(String exhibitionTableId) {
            this.exhibitionTableId = exhibitionTableId;
        }

        public final void setH(int h) {
            this.h = h;
        }

        public final void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public final void setOper(String oper) {
            this.oper = oper;
        }

        public final void setSr(String sr) {
            this.sr = sr;
        }

        public final void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public final void setTableHeight(int tableHeight) {
            this.tableHeight = tableHeight;
        }

        public final void setTableTitle(String tableTitle) {
            this.tableTitle = tableTitle;
        }

        public final void setTableType(String tableType) {
            this.tableType = tableType;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTldu(String tldu) {
            this.tldu = tldu;
        }

        public final void setVp(String vp) {
            this.vp = vp;
        }

        public final void setW(int w) {
            this.w = w;
        }
    }
}
