/*
 * Two size constants read from a map-object string property. valueOf accepts only the exact text
 * Big or Small and throws on anything else.
 */
package org.brironor.world.box2d.properties;

import com.badlogic.gdx.maps.MapObject;
import org.albedor.core.scene.query.SceneQueries;

public enum Size {
    Big,
    Small;

    public static Size read(MapObject object, String key) {
         Size size;
       String s = SceneQueries.getProperty(object, key, String.class);
        size = valueOf(s);
         return size;
    }
}
