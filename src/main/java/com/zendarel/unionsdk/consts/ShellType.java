package com.zendarel.unionsdk.consts;

/**
 * Kind of the union SDK shell this build carries.
 */
public final class ShellType {
    /**
     * Public constant: its value is inlined into callers at compile time, so they must be rebuilt
     * after a change.
     */
    public static final String SDK_TYPE = "S206";
}
