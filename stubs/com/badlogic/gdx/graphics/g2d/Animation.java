// Stand-in for libGDX's Animation under its real name: only the nested PlayMode is used, and its
// constants are those of g2d.a.a_2 (the same PlayMode under its obfuscated name).
package com.badlogic.gdx.graphics.g2d;

public class Animation {
    public static class PlayMode extends a.a_2 {
        private PlayMode() {
        }
    }
}
