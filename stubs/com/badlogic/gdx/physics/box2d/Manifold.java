// Stand-in for libGDX's box2d Manifold (preSolve's argument).
package com.badlogic.gdx.physics.box2d;

/**
 * Carries no contact points.
 */
public class Manifold {
}
