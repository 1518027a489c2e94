// Stand-in for libGDX's box2d ContactImpulse under its obfuscated name box2d.j (postSolve's argument).
package com.badlogic.gdx.physics.box2d;

public class j {
}
