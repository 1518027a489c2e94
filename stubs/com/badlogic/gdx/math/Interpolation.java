// Stand-in for libGDX's Interpolation under its real name; the named curves are math.f's fields.
package com.badlogic.gdx.math;

public abstract class Interpolation extends f {
}
