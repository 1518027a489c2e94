/*
 * Abstracts showing a two-button confirmation answered through ConfirmCallback.
 */
package org.app.client.ui.dialog;

public interface DialogFactory {
    void showConfirmDialog(String title, String message, String positive, String negative, ConfirmCallback cb);
}
