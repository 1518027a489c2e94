/*
 * Turns the result of an activity started with request code 140 into a ResultListener callback and
 * records the outcome in the handled flag.
 */
package org.app.client.ui.result;

import android.app.Activity;
import android.content.Intent;

public class ActivityResultHandler {

    private Activity activity;

    private boolean handled;

    private ResultListener listener;

    public ActivityResultHandler(byte[] firstBytes, byte[] secondBytes, Activity activity) {

        this.setActivity(activity);
    }

    public ResultListener getListener() {
        return listener;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * RESULT_OK sets handled and calls onConfirm, RESULT_CANCELED clears it and calls onCancel;
     * other request or result codes change nothing. Without a listener only the flag is updated.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 140) {
            if (resultCode == Activity.RESULT_OK) {
                setHandled(true);

                if (getListener() != null) {
                    getListener().onConfirm();
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                setHandled(false);

                if (getListener() != null) {
                    getListener().onCancel();
                }
            }
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
