/*
 * One shared Gson with default settings for JSON conversion.
 */
package com.example.popup.volley;

import com.google.gson.Gson;

public class GsonDefine
{
	public static final Gson gson = new Gson();
}
