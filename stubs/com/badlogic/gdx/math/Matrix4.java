// Stand-in for libGDX's Matrix4: only carried from a camera to a batch, which draws nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}
