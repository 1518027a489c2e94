/*
 * Single-method contract for objects that can be told to refresh.
 */
package org.app.client.ui.refresh;

public interface Refreshable {
    void refresh();
}
