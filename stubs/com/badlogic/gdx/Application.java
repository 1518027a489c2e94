// Stand-in for libGDX's Application under its real name (getType(), log(tag, message)).
package com.badlogic.gdx;

public interface Application {
    /**
     * libGDX also lists HeadlessDesktop, WebGL and iOS here.
     */
    enum ApplicationType {
        Android, Desktop
    }

    ApplicationType getType();

    void log(String tag, String message);
}
