/*
 * Reads a string property, parses it with Float.valueOf and scales it through VectorScale.divide
 * with f1.
 */
package org.brironor.world.box2d.properties;

import com.badlogic.gdx.maps.MapObject;
import org.albedor.core.scene.query.SceneQueries;
import org.albedor.core.math.scale.VectorScale;

public class FloatReader {

    public static float read(MapObject object, String key, float f1) {
        String s;
        float f;
        float f2;
        s = SceneQueries.getProperty(object, key, String.class);
        // Non-numeric text throws NumberFormatException, and a null property throws
        // NullPointerException.
        f = Float.valueOf(s).floatValue();
        f2 = VectorScale.divide(f, f1);
        return f2;
    }
}
