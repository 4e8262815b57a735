/*
 * Holds two lists of reading-list items, one for the anchor group and one for the non-anchor
 * group. The two item types have the same fields except tableMeta. The anchor type's
 * TableMetaBeanX holds $ref, while the other's TableMetaBean holds alias. All fields are public
 * and there is no logic.
 */
package com.zendarel.migutv.model;

import java.util.List;

public class LookFavBean {

    /**
     * Both lists are null until assigned. Nothing here creates an empty list.
     */
    public List<AnchorReadingListBean> anchorReadingList;
    public List<NotAnchorReadingListBean> notAnchorReadingList;

    /**
     * Has the same fields as NotAnchorReadingListBean apart from the tableMeta type, so code that
     * converts between the two must handle tableMeta separately.
     */
    public static class AnchorReadingListBean {

        public long crtTime;
        public long updTime;
        public TableMetaBeanX tableMeta;
        public String labelId;
        public int isAnchor;
        public String crtUserId;
        public int isDelete;
        public String updUserId;
        public String userVisitId;
        public String listId;
        public int userType;
        public String itemTitle;
        public String itemImg;
        public String bgImgUrl;
        public String listType;
        public String id;
        public String circuleImgUrl;
        public int isFinal;
        /**
         * A boolean field, so it is false on a new object until set.
         */
        public boolean isSelect;

        public static class TableMetaBeanX {

            /**
             * Java allows $ in identifiers, so $ref is a legal field name.
             */
            public String $ref;
        }

    }

    /**
     * Mirrors AnchorReadingListBean except that tableMeta is a TableMetaBean with an alias.
     */
    public static class NotAnchorReadingListBean {

        public long crtTime;
        public long updTime;
        public TableMetaBean tableMeta;
        public String labelId;
        public int isAnchor;
        public String crtUserId;
        public int isDelete;
        public String updUserId;
        public String userVisitId;
        public String listId;
        public int userType;
        public String itemTitle;
        public String itemImg;
        public String bgImgUrl;
        public String listType;
        public String id;
        public String circuleImgUrl;
        public int isFinal;
        public boolean isSelect;

        public static class TableMetaBean {

            public String alias;
        }

    }
}
