// Stand-in for libGDX's box2d Manifold under its obfuscated name box2d.d (preSolve's argument).
package com.badlogic.gdx.physics.box2d;

public class d {
}
