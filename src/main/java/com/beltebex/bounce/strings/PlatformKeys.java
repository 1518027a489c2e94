/*
 * Picks one of two constant byte arrays once, at class load, by whether GlUtils.a.c() reports
 * Android or anything else. getKey() then returns AesCipher.decrypt of that array after calling
 * AesCipher.createDefaultKey(), so the platform choice stays fixed for the life of the class.
 */
package com.beltebex.bounce.strings;

import com.badlogic.gdx.a_2;

import org.obverel.core.GlUtils;
import org.a.b.f.b.a.AesCipher;

public class PlatformKeys {
    private static byte[] keyBytes = null;
    static {

        AesCipher.createDefaultKey();
        // GlUtils.a must already be set when this class first loads, because the static block
        // reads it.
        if (GlUtils.a.c() == a_2.a.Android) {
            keyBytes = new byte[]{47, 113, 74, 102, 68, 116, 117, 81, 117, 119, 73, 52, 80, 56, 53, 102, 107, 103,
                    100, 111, 121, 98, 74, 97, 51, 50, 49, 66, 122, 52, 109, 70, 70, 99, 70, 117, 48, 76, 80, 68,
                    81, 51, 85, 61};
        } else {
            keyBytes = new byte[]{47, 113, 74, 102, 68, 116, 117, 81, 117, 119, 73, 52, 80, 56, 53, 102, 107,
                    103, 100, 111, 121, 85, 72, 84, 88, 103, 110, 70, 89, 73, 66, 56, 120, 81, 55, 55, 85, 68, 79,
                    54, 103, 51, 81, 61};
        }
    }
    public static byte[] getKey() {
        AesCipher.createDefaultKey();
        byte[] res = AesCipher.decrypt(keyBytes);

        return res;
    }
}
