/*
 * Receives the confirm or cancel outcome that ActivityResultHandler forwards.
 */
package org.app.client.ui.result;

public interface ResultListener {
    void onConfirm();
    void onCancel();
}
