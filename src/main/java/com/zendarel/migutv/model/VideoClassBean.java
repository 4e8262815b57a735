/*
 * Models a topic page list. Each ClassyDataBean describes one section with its layout settings and
 * holds a list of PageClassyRefsBean entries. PageClassBiz caches those entry lists by int key.
 * Only the entry type is Serializable, so entries can be serialized on their own but the outer
 * types cannot.
 */
package com.zendarel.migutv.model;

import java.io.Serializable;
import java.util.List;

/**
 * Explain:专题数据bean
 */


public class VideoClassBean {
    public List<ClassyDataBean> classyData;

    public static class ClassyDataBean  {

        /**
         * Explain:分页的bean
         */
        public static class PageClassyRefsBean implements Serializable {

            /**
             * A fixed serialVersionUID keeps stored entries readable after compatible field
             * changes. Changing it makes earlier serialized entries fail with
             * InvalidClassException.
             */
            private static final long serialVersionUID = 1829082615342096596L;
            public String movieId;
            public String moviename;
            public String imageurl;
            public String widthimageurl;
            public String classyId;

            public String imageBigUrl;
            public String fileUrl;

            public String sr;
            public String vp;
            public String clicknum;

            public int viptype;

            public String sourceType;
            public String playdateStr;
            //是否推荐
            public int isRecommended;
            public int isDsp;
            public String refId;
        }

        public int isClassyPage;
        public String backgroundImg;
        public String pageName;

        public String classyId;

        public int sortNum;
        public String areaType;

        public String pageId;
        public String mainMenuId;

        public int isLayOut;
        public String pageMane;
        public int isDirectPlay;
        public String classyName;
        public String terminalType;
        public int showType;
        /**
         * This is the entry list type that PageClassBiz stores and returns by int key.
         */
        public List<PageClassyRefsBean> pageClassyRefs;
    }
}
