/*
 * Base activity that posts a JSON request through the shared Volley queue and routes the outcome
 * to its subclass. request builds a VolleyJsonRequest tagged with the activity, can show a
 * progress dialog, and then queues the request. The response listener dismisses the dialog and
 * dispatches on the result code, calling onResult only for code 0. The error listener shows a
 * timeout or network message and then calls onErrors. Cancelling the progress dialog cancels every
 * queued request that carries this activity's tag.
 */
package com.example.popup.volley;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.popup.api.JAlertDialog;
import com.example.popup.dto.BaseResult;

import face.jeycorp.com.base.BaseActivity;
import face.jeycorp.com.fancyface.R;

import java.lang.reflect.Type;

public abstract class VolleyJsonActivity<Param, Result> extends BaseActivity
{
	private ProgressDialog progressDialog;
	/**
	 * Each request call sets this and each error reads it, so the most recent request's choice
	 * decides whether an error dialog appears.
	 */
	private boolean viewErrorMessage = true;
	protected Response.Listener<Result> onListener = new Response.Listener<Result>()
	{
		@Override
		public void onResponse(Result response)
		{
			dismissProgressDialog();
			if(response != null )
			{
				// The cast needs Result to be a BaseResult subtype; any other type throws
				// ClassCastException here.
				BaseResult baseResult = (BaseResult) response;

				int resultCode =  baseResult.getResultCode();
				String resultMessage =  baseResult.getResultMessage();

				// Codes other than 0, 1000, 2000 and 3000 match no case, so they show no dialog
				// and never reach onResult.
				switch (resultCode) {
					case 0:
						Log.d("test", "Volley Result : RESULT_CODE_OK");
						onResult(response);
						break;
					case 1000:
						JAlertDialog.showMessage(activity, resultMessage);
						Log.d("test", "Volley Result : RESULT_CODE_MESSAGE");
						break;
					case 3000:
						Log.d("test", "Volley Result : RESULT_CODE_LOGOUT");
						// falls through: logout also shows the message and closes
					case 2000:
						JAlertDialog.showMessageAndClose(activity, resultMessage);
						Log.d("test", "Volley Result : RESULT_CODE_FINISH_AFTER_MESSAGE");
						break;
				}
			}
			else
			{
				JAlertDialog.showMessage(activity, getString(R.string.result_is_null));
				Log.d("test", "Volley Result :  Response not");
			}

		}
	};

	protected Response.ErrorListener onErrorListener = new Response.ErrorListener()
	{
		@Override
		public void onErrorResponse(VolleyError error)
		{
			dismissProgressDialog();
			// onErrors below runs whether or not a message is shown.
			if(viewErrorMessage)
			{
				if(error instanceof TimeoutError)
				{
					JAlertDialog.showMessage(activity, getString(R.string.time_out_server));
				}
				else
				{
					JAlertDialog.showMessage(activity, getString(R.string.network_error));
				}
			}
			Log.d("test", "Volley Result : onErrorListener");
			onErrors();
		}
	};



	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The dialog is created only here, so showProgressDialog must not be called before
		// onCreate.
		progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_LIGHT);
		progressDialog.setTitle(getString(R.string.app_name));
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(onProgressCancelListener);
	}

	protected synchronized void showProgressDialog()
	{
		// Dismissing first means repeated calls still leave only one visible dialog.
		dismissProgressDialog();
		progressDialog.show();
	}

	protected synchronized void dismissProgressDialog()
	{
		if( progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the field lets the null check in dismissProgressDialog skip a response that
		// arrives after destruction.
		progressDialog = null;
	}

	protected abstract void onResult(Result result);
	protected abstract void onErrors();

	private DialogInterface.OnCancelListener onProgressCancelListener = new DialogInterface.OnCancelListener()
	{
		@Override
		public void onCancel(DialogInterface dialog)
		{
			RequestQueue queue = VolleyQueue.getRequestQueue();
			// This matches the tag that request sets, so every in-flight request from this
			// activity is dropped and neither listener runs for it.
			queue.cancelAll(activity);
		}
	};

	@Override
	protected void onPause()
	{
		super.onPause();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Default overload that shows the progress dialog and shows error messages.
	 */
	protected void request(String url, Param param, Type Result_type)
	{
		request( url, param, Result_type, true  );
	}

	protected void request(String url, Param param, Type Result_type, boolean progress)
	{
		request( url, param, Result_type, progress, true  );
	}

	protected void request(String url, Param param, Type Result_type, boolean progress, boolean viewErrorMessage)
	{
		VolleyJsonRequest<Param, Result> joinRequest = new VolleyJsonRequest<Param, Result>(url, param, Result_type, onListener, onErrorListener  );
		joinRequest.setTag(activity);
		if(progress)showProgressDialog();
		this.viewErrorMessage = viewErrorMessage;
		VolleyQueue.getRequestQueue().add(joinRequest);

	}

}
