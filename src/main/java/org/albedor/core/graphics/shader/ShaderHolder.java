/*
 * Subclass of r that declares no members of its own.
 */
package org.albedor.core.graphics.shader;

import com.badlogic.gdx.graphics.glutils.r;

public class ShaderHolder
        extends r
{}
