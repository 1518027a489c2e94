/*
 * Compares the runtime class name of the object returned by g.a.a() with sig, decoded by new
 * String(byte[]) in the platform default charset, and stores whether they match in holder.
 */
package org.brironor.logic.security.integrity;

import com.badlogic.gdx.g;

public class IntegrityCheck {
    public static void recordCheck(byte[] sig, FlagHolder holder) {
        Class cls = g.a.a().getClass();
        String check = cls.getName();
        String expected = new String(sig);
        holder.setFlag(check.equals(expected));
    }
}
