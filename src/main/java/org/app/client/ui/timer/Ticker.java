/*
 * Contract for a startable, stoppable timer with a millisecond interval.
 */
package org.app.client.ui.timer;

public interface Ticker {

    void start();
    void stop();

    void setInterval(long ms);

    boolean isRunning();
}
