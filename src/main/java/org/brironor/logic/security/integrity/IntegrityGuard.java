package org.brironor.logic.security.integrity;

import com.badlogic.gdx.g;

public class IntegrityGuard {
    // Quits when the running class name does not match the expected one.
    public static void enforce(byte[] sig) {
        Class cls = g.a.a().getClass();
        String check = cls.getName();
        // new String uses the platform default charset, so sig must decode to exactly the expected
        // class name.
        String expected = new String(sig);
        // Exact, case-sensitive match against the fully qualified name from getName().
        if (!check.equals(expected)) {
            g.a.d();
        }
    }
}
