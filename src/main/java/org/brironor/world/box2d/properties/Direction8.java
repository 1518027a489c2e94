/*
 * Eight directions read from a map-object string property. valueOf needs an exact, case-sensitive
 * constant name such as LeftDown.
 */
package org.brironor.world.box2d.properties;

import com.badlogic.gdx.maps.MapObject;
import org.albedor.core.scene.query.SceneQueries;

public enum Direction8 {
    Left,
    Down,
    Right,
    Up,
    LeftDown,
    LeftUp,
    RightDown,
    RightUp;

    public static Direction8 read(MapObject object, String key) {
        String name = SceneQueries.getProperty(object, key, String.class);
        return valueOf(name);
    }
}
