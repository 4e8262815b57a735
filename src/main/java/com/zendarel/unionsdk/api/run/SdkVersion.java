/*
 * Version string that isNewInstall compares with the first line of union.version.
 */
package com.zendarel.unionsdk.api.run;

public final class SdkVersion {
    public static String VERSION_NAME = "5.5.5";
}
