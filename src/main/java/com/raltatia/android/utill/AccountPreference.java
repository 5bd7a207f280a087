/*
 * Stores one date string in a private preferences file named after the class, and writes it
 * synchronously with commit.
 */
package com.raltatia.android.utill;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountPreference
{

	private static final String CLASS_NAME = AccountPreference.class.getName();
	private static final String KEY_TODAY = "today";


	public static void putToday(Context context, String yyyymmdd)
	{
		SharedPreferences pref = context.getSharedPreferences( CLASS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString( KEY_TODAY, yyyymmdd );
		editor.commit();
	}

	public static String getToday( Context context)
	{
		// Returns the empty default when no date has been stored, or after clear.
		return context.getSharedPreferences( CLASS_NAME, Context.MODE_PRIVATE).getString( KEY_TODAY, "" );
	}

	public static boolean clear( Context context)
	{
		SharedPreferences pref = context.getSharedPreferences( CLASS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		// Reports whether the cleared state was written to storage.
		return editor.commit();
	}
}
