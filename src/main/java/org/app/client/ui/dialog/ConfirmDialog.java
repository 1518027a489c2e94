/*
 * Shows a two-button alert on an activity's UI thread and reports which button was pressed through
 * a ConfirmCallback.
 */
package org.app.client.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfirmDialog {

    public static void show(final Activity activity,
                                                final String title,
                                                final String message,
                                                final String positive,
                                                final String negative,
                                                final ConfirmCallback callback) {

        // Building and showing the dialog goes through runOnUiThread, so show can be called from
        // any thread; it returns before the user answers.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button reports true and the negative one false;
                                // closing the dialog any other way, such as cancelling it, calls
                                // neither.
                                callback.onResult(true);
                            }
                        })
                        .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onResult(false);
                            }
                        })
                        .create()
                        .show();
            }
        });
    }
}
