/*
 * Routes physics begin and end contact callbacks to game handlers by OR-ing one value from each
 * fixture and switching on the result. In most cases FixtureHelper picks the fixture matching
 * category 1 as cursor and passes the other fixture along with it to Hazard, one of two Pickup
 * classes, or another contact handler. Each callback first stores both fixtures and the combined
 * value in fields, so the getters reflect the latest contact.
 */
package com.beltebex.bounce.game.contacts;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.beltebex.bounce.hazards.Hazard;
import com.beltebex.bounce.pickup.Pickup;

import org.obverel.lib.game.util.FixtureHelper;

public class ContactHandler implements ContactListener {

	/**
	 * Fixtures and combined value from the most recent begin or end callback; each callback
	 * overwrites all three before dispatching.
	 */
	private Fixture fixtureA;
	private Fixture fixtureB;
	private int contactType;

	public Fixture getFixtureA() {
		return fixtureA;
	}

	public void setContactType(int contactType) {
		this.contactType = contactType;
	}

	@Override
	public void beginContact(Contact contact) {
		setFixtureA(contact.b());
		setFixtureB(contact.c());
		// category bits of both fixtures combined
		setContactType(getFixtureA().c().a | getFixtureB().c().a);
		// OR gives the same value whichever fixture comes first, e.g. 1 and 8 give 9 either way;
		// values with no case are ignored.
		switch (getContactType()) {
		case 9:
			Fixture cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			Hazard.beginContact(FixtureHelper.pickOther(getFixtureA(), getFixtureB(), cursor),
					cursor);
			break;
		case 17:
			cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			// Fully qualified because the imported Pickup is a different class from this package's
			// Pickup.
			com.beltebex.bounce.pickups.Pickup.dispatchContact(
					FixtureHelper.pickOther(getFixtureA(), getFixtureB(), cursor), cursor);
			break;
		case 5:
			cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			Pickup.beginContact(FixtureHelper.pickOther(getFixtureA(), getFixtureB(), cursor),
					cursor);
			break;
		case 8:
			Hazard.endContact(getFixtureA(), getFixtureB());
			break;
		case 3:
			cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			// Fully qualified since it shares this class's simple name.
			com.beltebex.bounce.game.objects.contact.ContactHandler.onBeginContact(FixtureHelper.pickOther(getFixtureA(), getFixtureB(),
					cursor), cursor);
			break;
		}
	}

	@Override
	public void preSolve(Contact arg0, Manifold arg1) {
	}

	@Override
	public void postSolve(Contact arg0, ContactImpulse arg1) {
	}

	public void setFixtureA(Fixture fixtureA) {
		this.fixtureA = fixtureA;
	}

	public Fixture getFixtureB() {
		return fixtureB;
	}

	@Override
	public void endContact(Contact contact) {
		setFixtureA(contact.b());
		setFixtureB(contact.c());
		setContactType(getFixtureA().c().a | getFixtureB().c().a);
		// Only two of the begin cases have an end counterpart here; any other value ends with no
		// call.
		switch (getContactType()) {
		case 5:
			Fixture cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			Pickup.endContact(FixtureHelper.pickOther(getFixtureA(), getFixtureB(), cursor),
					cursor);
			break;
		case 3:
			cursor = FixtureHelper.pickByCategory(getFixtureA(), getFixtureB(), (short) 1);
			com.beltebex.bounce.game.objects.contact.ContactHandler.onEndContact(FixtureHelper.pickOther(getFixtureA(), getFixtureB(),
					cursor), cursor);
			break;
		}
	}

	public void setFixtureB(Fixture fixtureB) {
		this.fixtureB = fixtureB;
	}

	public int getContactType() {
		return contactType;
	}
}
