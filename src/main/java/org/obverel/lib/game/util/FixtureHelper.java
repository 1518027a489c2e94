package org.obverel.lib.game.util;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

public class FixtureHelper {

    /**
     * Returns f1 if f2 is the same fixture as res, otherwise res.
     * @param res the fixture returned unless f2 is the same fixture
     * @param f1 the fixture returned when f2 is res
     * @param f2 the fixture compared with res
     * @return f1 if f2 is res, otherwise res
     */
    public static Fixture pickOther(Fixture res, Fixture f1, Fixture f2) {
        // Compares references, not equals.
        if (f2 == res) {
            return f1;
        } else {
            return res;
        }
    }

    /**
     * From the fixtures f1 and f2, get the one with a filter category of category
     * @param f1     the one fixture to test
     * @param f2     the other fixture to test
     * @param category the category we're seeking
     * @return f1 if its category matches category, otherwise f2
     */
    public static Fixture pickByCategory(Fixture f1, Fixture f2, short category) {
        // Only f1 is tested, so f2 comes back even when neither matches.
        if (f1.c().a == category) {
            return f1;
        }

        return f2;
    }

    /**
     * Destroy all the fixtures on a given body
     * @param body the body whose fixtures need to be destroyed
     */
    public static void destroyFixtures(Body body) {
        // Counts down from the last index and re-reads body.i() each pass, so the loop tolerates a
        // shrinking list. With no fixtures it starts at -1 and does nothing.
        for (int i = body.i().b-1; i >= 0; i--) {
            Fixture fixture = body.i().a(i);
            body.a(fixture);
        }
    }

    public static void destroyFixture(Body body, Fixture fixture) {
        body.a(fixture);
    }


}
