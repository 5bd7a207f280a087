/*
 * Volley POST request that sends a parameter object as a UTF-8 JSON body and uses the shared Gson
 * instance to parse the reply into the given result type. The constructor replaces the retry
 * policy, and the parsed object goes to the listener passed in.
 */
package com.example.popup.volley;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class VolleyJsonRequest<Param, Result> extends Request<Result>
{
	private final Response.Listener<Result> listener;
	private Param param;

	public VolleyJsonRequest(String url, Param param, Type Result_type, Response.Listener<Result> listener, Response.ErrorListener errorListener)
	{
		super(Method.POST, url, errorListener);

		this.listener = listener;
		this.param = param;
		// A Type rather than a Class lets Gson produce parameterized results such as generic
		// lists.
		this.resultType = Result_type;
		setRetryPolicy(new CustomRetryPolicy());
	}

	private static final String PROTOCOL_CHARSET = "utf-8";
	private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);

	private Type resultType;
	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response)
	{
		String resultJson = new String( response.data );

		Log.i(getClass().getName(), "resultJson : " + resultJson );
		Log.i(getClass().getName(), "resultType : " + resultType );
		Result result = GsonDefine.gson.fromJson( resultJson, resultType );
		// The cache entry is built from the response headers, so Volley's normal caching rules
		// apply to this reply.
		return Response.success(result, HttpHeaderParser.parseCacheHeaders(response) );
	}

	@Override
	protected void deliverResponse(Result response)
	{
		// Volley calls this on the main thread with the object returned from parseNetworkResponse.
		listener.onResponse(response);
	}

	@Override
	public String getBodyContentType()
	{
		return PROTOCOL_CONTENT_TYPE;
	}

	@Override
	public byte[] getBody() throws AuthFailureError
	{

		// Stays null only if UTF-8 encoding is unsupported, in which case no body is written.
		byte[] result = null;
		try
		{
			String paramJson = GsonDefine.gson.toJson(param);
			Log.i(getClass().getName(), "paramJson : " + paramJson );
			result = paramJson.getBytes( PROTOCOL_CHARSET );

		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	protected Param getParam()
	{
		return param;
	}

}
