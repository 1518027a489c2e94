/*
 * Empty abstract base type with no members, fields or behaviour of its own.
 */
package org.a.b.f.a.a;

public abstract class Codec {

}
