/*
 * Receives a confirm dialog's answer: true for positive, false for negative.
 */
package org.app.client.ui.dialog;

public interface ConfirmCallback {
    void onResult(boolean ok);
}
