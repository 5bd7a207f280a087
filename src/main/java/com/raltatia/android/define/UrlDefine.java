/*
 * Builds every API endpoint from one server base chosen by DEBUG_MODE when the class is
 * initialised, plus a separate mall page address.
 */
package com.raltatia.android.define;

import android.util.Log;

public class UrlDefine
{
	public static final boolean DEBUG_MODE = false;


	public static final String DEV_SERVER = "https://dev.popup-server.example/popup";
	public static final String LIVE_SERVER = "https://push.popup-server.example";

	private static String getServerUrl() {
		// Runs once, while SERVER is statically initialised, and logs a fixed message at error
		// level.
		Log.e("\uba40\uae4c\uc6a9", "\uba40\uae4c\uc6a9");
		return DEBUG_MODE ? DEV_SERVER : LIVE_SERVER;
	}

	public static final String MALL_URL = "http://m.shop-mall.example/";
	public static final String MALL_MAIN_URL = MALL_URL + "Mobilef/Main.php";
	/**
	 * Fixed at class load, so changing DEBUG_MODE takes a rebuild.
	 */
	public static final String SERVER = getServerUrl();
	public static final String API = SERVER + "/api";
	public static final String SET_DEVICE = API + "/setDevice.php";
	public static final String SET_LOGIN_HISTORY = API + "/setLoginHistory.php";
	public static final String GET_POPUP = API + "/getIntro.php";
	public static final String GET_BANNER = API + "/getFinish.php";
    public static final String GET_FORCE_UPDATE = API + "/getForceUpdate.php";


}
