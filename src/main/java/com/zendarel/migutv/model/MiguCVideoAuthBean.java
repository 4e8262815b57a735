/*
 * Holds a video authorization response. code, message and success wrap a DataBean carrying a
 * result code and description, a play URL with its codec, auth info with remaining times, and
 * member info. The cache and limit flags default to false when unset.
 */
package com.zendarel.migutv.model;

public class MiguCVideoAuthBean {

    public int code;
    public String message;
    public DataBean data;
    public boolean success;

    public static class DataBean {

        /**
         * Carries the playUrl and codec strings; this class does nothing with them.
         */
        public PlayExtResponseBean playExtResponse;

        public String resultCode;
        public boolean cacheHitted;
        public AuthInfoBean authInfo;

        public MemberInfoBean memberInfo;
        public String resultDesc;
        public boolean trafficLimited;
        public boolean circuitBreakerOpened;
        public boolean fallbacked;

        public static class PlayExtResponseBean {
            public String playUrl;
            public String codec;
        }

        public static class AuthInfoBean {
            public String resourceId;
            public String resourceType;
            public String userId;
            /**
             * An int, so it reads 0 when never set.
             */
            public int remainTimes;
            public String authType;
        }

        public static class MemberInfoBean {
            public MemberTermBean memberTerm;
            public BenefitsInfoBean benefitsInfo;

            /**
             * MemberTermBean and BenefitsInfoBean declare no fields here, unlike the richer
             * versions in MuguCProductAuthBean.
             */
            public static class MemberTermBean {
            }

            public static class BenefitsInfoBean {
            }
        }
    }
}
