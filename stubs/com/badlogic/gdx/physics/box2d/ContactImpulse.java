// Stand-in for libGDX's box2d ContactImpulse (postSolve's argument).
package com.badlogic.gdx.physics.box2d;

/**
 * Carries no impulse values.
 */
public class ContactImpulse {
}
