/*
 * Shows a message dialog with one OK button. In one form OK only dismisses the dialog; in the
 * other it also finishes the given activity.
 */
package com.example.popup.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class JAlertDialog {

    /**
     * A null listener lets OK just dismiss the dialog.
     */
    public static void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The message's OK button also closes the activity.
     */
    public static void showMessageAndClose(final Activity activity, String message) {
        // Not cancelable, so back or an outside tap cannot leave the dialog open over an activity
        // that should close.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
