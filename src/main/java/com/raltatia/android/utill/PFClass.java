/*
 * Keeps one cookie string in a private preferences file named after the class, reading and writing
 * through the context given at construction.
 */
package com.raltatia.android.utill;

import android.content.Context;
import android.content.SharedPreferences;

public class PFClass
{
	private Context context;
	private static final String CLASS_NAME = PFClass.class.getName();
	private static final String COOKIE_NAME = "web_cookie";

	public PFClass( Context context )
	{
		this.context = context;
	}

	public void setCookie( String value )
	{
		setPref( COOKIE_NAME, value );
	}

	public String getCookie()
	{
		return getPref( COOKIE_NAME );
	}

	private String getPref( String key )
	{
		// Returns null when no cookie has been saved.
		return context.getSharedPreferences( CLASS_NAME, Context.MODE_PRIVATE ).getString( key, null );
	}

	private void setPref( String key, String value )
	{
		SharedPreferences pref = context.getSharedPreferences( CLASS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is stored before setCookie returns.
		editor.commit();
	}
}
