/*
 * Groups a type id and name with the list new_top of highlight items. Each item holds an id,
 * title, content code, image strings and several string-typed fields such as isVip and mark.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class NBAHighLightBean {
    public String id;
    public String typeName;
    public String typeId;
    public List<NewTopBean> new_top;

    public static class NewTopBean {
        public String id;
        public String title;
        public String contentCode;
        public String qxd;
        public String sr;
        /**
         * A String rather than a boolean, so callers must compare text.
         */
        public String isVip;
        public String mark;
        public String img;
        public String wideimg;
    }
}
