/*
 * Names actor properties and copies one of them from one actor to another through copyProperty.
 * The constants before POSITION each carry one value, while POSITION, SIZE, ORIGIN and SCALE each
 * move a pair in one two-argument call. copyProperty reads from its second argument and passes the
 * result into a method of its first, so ActionSequence.applyProperties, which passes the actor
 * first and its snapshot second, writes snapshot values onto the actor.
 */
package org.app.game.ui.stage.action.sequence;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An "actor property" represents one or more properties
 * of an actor that can be set on another actor.
 *
 */
public enum ActorProperty {

    NAME,
    TOUCHABLE,
    VISIBLE,
    X, Y,
    WIDTH,
    HEIGHT,
    ORIGIN_X,
    ORIGIN_Y,
    SCALE_X,
    SCALE_Y,
    ROTATION,
    COLOR,
    USER_OBJECT,

    /**
     * Each compound constant reads the same two source methods as its single counterparts; for
     * example, POSITION uses m and n like X and Y, then hands both to one call.
     */
    POSITION,
    SIZE,
    ORIGIN,
    SCALE;

    /**
     * Each of the eighteen constants has its own case, so the empty default is never taken for a
     * constant; a null property makes the switch throw NullPointerException.
     */
    public static void copyProperty(Actor target, Actor source, ActorProperty property) {
        switch (property) {
            case NAME: {
                target.a(source.B());
                break;
            }
            case TOUCHABLE: {
                target.a(source.j());
                break;
            }
            case VISIBLE: {
                target.a(source.k());
                break;
            }
            case X: {
                target.b(source.m());
                break;
            }
            case Y: {
                target.c(source.n());
                break;
            }
            case WIDTH: {
                target.d(source.o());
                break;
            }
            case HEIGHT: {
                target.e(source.p());
                break;
            }
            case ORIGIN_X: {
                target.f(source.v());
                break;
            }
            case ORIGIN_Y: {
                target.g(source.w());
                break;
            }
            case SCALE_X: {
                target.h(source.x());
                break;
            }
            case SCALE_Y: {
                target.i(source.y());
                break;
            }
            case ROTATION: {
                target.j(source.z());
                break;
            }
            case COLOR: {
                target.a(source.A());
                break;
            }
            case USER_OBJECT: {
                target.a(source.l());
                break;
            }
            case POSITION: {
                target.a(source.m(), source.n());
                break;
            }
            case SIZE: {
                target.c(source.o(), source.p());
                break;
            }
            case ORIGIN: {
                target.d(source.v(), source.w());
                break;
            }
            case SCALE: {
                target.e(source.x(), source.y());
                break;
            }
            default: {
            }
        }
    }
}
