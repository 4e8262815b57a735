/*
 * Login kinds with fixed integer codes: 1 to 4 for known kinds, and 0 for unknown.
 */
package com.zendarel.uem.statistics.other;

public enum ULoginType {
    PHONE(1),
    EMAIL(2),
    USER_NAME(3),
    THIRD_ACCOUNT(4),

    /**
     * 未知登录类型
     */
    UNKNOWN(0);

    final int mType;
    ULoginType(int type) {
        mType = type;
    }

    final public int getValue() {
        return mType;
    }

    /**
     * Reverses getValue. Any code outside 1 to 4, including negatives, maps to UNKNOWN rather than
     * failing.
     */
    public static ULoginType getType(int value) {
        switch (value) {
            case 1:
                return PHONE;
            case 2:
                return EMAIL;
            case 3:
                return USER_NAME;
            case 4:
                return THIRD_ACCOUNT;
            case 0:
            default:
                return UNKNOWN;
        }
    }
}
