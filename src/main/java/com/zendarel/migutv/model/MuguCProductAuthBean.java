/*
 * Holds a product authorization response, shaped like MiguCVideoAuthBean but without play data.
 * Its auth info also keeps an expiredTime string, and its member info lists term and benefit
 * values. Gson's SerializedName maps keys that cannot be Java names onto fields.
 */
package com.zendarel.migutv.model;

import com.google.gson.annotations.SerializedName;

public class MuguCProductAuthBean {

    public int code;
    public String message;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        public AuthInfoBean authInfo;
        public String resultCode;
        public boolean cacheHitted;

        public MemberInfoBean memberInfo;
        public String resultDesc;
        public boolean trafficLimited;
        public boolean circuitBreakerOpened;
        public boolean fallbacked;

        public static class AuthInfoBean {
            public String resourceId;
            public String resourceType;
            public String userId;
            public int remainTimes;
            /**
             * Kept as a raw string; nothing here parses it into a time.
             */
            public String expiredTime;
            public String authType;
        }

        public static class MemberInfoBean {

            public MemberTermBean memberTerm;

            public BenefitsInfoBean benefitsInfo;

            /**
             * Both term values are plain strings with no conversion.
             */
            public static class MemberTermBean {
                public String diamond;
                public String trial;
            }

            public static class BenefitsInfoBean {
                /**
                 * Keys such as "1080p", "replay-7-days" and "ad-skip" are not valid Java
                 * identifiers, so SerializedName binds them to these fields. Without it, Gson
                 * would look for keys spelled like the field names.
                 */
                @SerializedName("1080p")
                public String _$1080p;
                /**
                 * download and vip need no annotation because their keys are already valid field
                 * names.
                 */
                public String download;
                @SerializedName("replay-7-days")
                public String replay7days;
                @SerializedName("ad-skip")
                public String adskip;
                @SerializedName("ad-skip-5-seconds")
                public String adskip5seconds;
                public String vip;
                @SerializedName("high-resolution")
                public String highresolution;
            }
        }
    }
}
