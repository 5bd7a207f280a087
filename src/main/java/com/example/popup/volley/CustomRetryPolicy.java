/*
 * Volley retry policy that gives each request a single attempt with a 15-second timeout.
 */
package com.example.popup.volley;

import com.android.volley.DefaultRetryPolicy;

public class CustomRetryPolicy extends DefaultRetryPolicy
{
	private static final int INITIAL_TIMEOUT_MS = 15 * 1000;
	/**
	 * With zero retries, the inherited backoff multiplier never takes effect.
	 */
	private static final int MAX_NUM_RETRIES = 0; 

	public CustomRetryPolicy()
	{
		super(INITIAL_TIMEOUT_MS, MAX_NUM_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}

}
