/*
 * Three string constants for link kinds: APP, WEB and NOUSE.
 */
package com.raltatia.android.define;

public class LinkType {
    public static final String APP = "APP";
    public static final String WEB = "WEB";
    public static final String NOUSE = "NOUSE";
}
