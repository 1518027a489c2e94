/*
 * A skinned button that animates its size between its starting size and an offset size as the
 * pointer presses it, releases it, and drags it across a box around it. The click listener
 * installed by setup only raises flags. The per-frame a(delta) consumes those flags, gives the
 * shared SizeToAction handle a new end, and sets one of four edge flags. Each edge flag keeps the
 * widget re-placed around its saved center every frame until the handle reports complete. setup
 * must run before the first frame, because a(delta) uses every object it creates.
 */
package org.app.game.ui.scene.widget.button.drag;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import org.albedor.core.math.layout.AlignmentUtil;
import org.a.a.scene.util.ActorUtils;
import org.a.a.scene.ui.SkinButton;
import org.a.a.util.geom.ActorBounds;
import org.app.game.ui.stage.action.tween.SizeToAction;

// * draggable button handler *
public class SnapDragWidget extends SkinButton {
	
	/**
	 * The widget's size at setup. It is both the size of bounds and the released end of the
	 * handle; adding the offsets gives the pressed end.
	 */
	private Vector2 anchor;								// anchor position
	/**
	 * Center recorded at the start of each frame, before super.a runs, and reused by the edge
	 * blocks to re-place the widget.
	 */
	private Vector2 position;							// target position
	private Vector2 mousePos;							// mouse position
	
	/**
	 * Added to anchor to form the pressed end. For example, a 100 x 40 widget with offsets 10 and
	 * 6 heads toward 110 x 46 on press and back to 100 x 40 on release.
	 */
	private float offsetX;								// horizontal origin offset
	private float offsetY;								// vertical origin offset
	
	/**
	 * Anchor-sized box around the current center, rebuilt every frame. Whether bounds.a(mousePos)
	 * holds decides which drag branch may run.
	 */
	private Rectangle bounds;									// border box
	private SizeToAction handle;   			// size action automator
	
	/**
	 * Set by the listener's a and cleared by its b; both drag branches require it.
	 */
	private boolean dragging; 							// dragging
	/**
	 * One-shot flags raised by the listener and cleared by a(delta) once acted on.
	 */
	private boolean pressed; 							// pressed
	private boolean released; 							// mouse released
	
	/**
	 * Each branch that restarts the handle sets exactly one edge flag: left on press, top on
	 * release, right on dragging back inside, bottom on dragging outside. The flag stays up until
	 * the handle completes.
	 */
	private boolean edgeLeft; 							// draw at destination Y
	private boolean edgeRight; 							// pressing from destination Y
	private boolean edgeTop; 							// draw at origin Y
	private boolean edgeBottom; 						// pressing from origin Y
	
	private boolean armed;								// origin Y engaged
	private boolean hovering;							// destination Y engaged
	/**
	 * Alternates the two drag branches so each fires once per crossing. While it is false only the
	 * outside branch can run, and that branch sets it true; while it is true only the inside
	 * branch can run.
	 */
	private boolean inside;  							// button dragged outside border
	
	public SnapDragWidget( final Skin skin, 
			final String name, 
			final float dx, 
			final float dy, 
			final float duration, 
			final f interpolation ) {
		super(skin, name);
		
		this.setup(dx, dy, duration, interpolation);

	}
	
	// structures
	
	@Override
	public void a( float delta ) {
		// Saving the center here lets the edge blocks re-place the widget around the point it had
		// before super.a ran.
		position.a(ActorUtils.getCenterX(this), ActorUtils.getCenterY(this));

		super.a(delta);
		
		// handle dragging
		
		bounds.a(AlignmentUtil.leftFromCenter(position.x, anchor.x), AlignmentUtil.bottomFromCenter(position.y, anchor.y), anchor.x, anchor.y);
		mousePos.a(ActorBounds.getPivot(f().g()));
		
		// pressed is tested before released. If both were set since the last frame, the press
		// runs now and the release is kept for the next frame.
		if ( isPressed() ) {
			// Every branch clears the flags it acts on, so each input callback acts only once.
			setPressed(false);

			// Because both drag branches require edgeLeft to be false, dragging has no effect
			// until the press resize completes.
			setEdgeLeft(true);
			setEdgeTop(false);
			setEdgeRight(false);
			setEdgeBottom(false);

			// All four branches reuse the single handle in the same way: pass it to b, restart it,
			// set its new end, then pass it to a again.
			b(handle);
			handle.restart();
			handle.setEnd(anchor.x + offsetX, anchor.y + offsetY);
			a(handle);
			
		} else if ( isReleased() ) {
			setPressed(false);
			setReleased(false);

			setEdgeLeft(false);
			setEdgeTop(true);
			setEdgeRight(false);
			setEdgeBottom(false);

			b(handle);
			handle.restart();
			// Release uses the bare anchor as its end, the same end as dragging outside.
			handle.setEnd(anchor.x, anchor.y);
			a(handle);
			
		} else {
			// drag widget inside bounds

			if ( bounds.a(mousePos) && isDragging() && !isEdgeLeft() && !isEdgeTop() && isInside() ) {
				setPressed(false);
				setReleased(false);

				setEdgeLeft(false);
				setEdgeTop(false);
				setEdgeRight(true);
				setEdgeBottom(false);

				b(handle);
				handle.restart();
				handle.setEnd(anchor.x + offsetX, anchor.y + offsetY);
				a(handle);

				setInside(false);
			}
			
			// drag widget back into place
			
			if ( !bounds.a(mousePos) && isDragging() && !isEdgeLeft() && !isEdgeTop() && !isInside() ) {
				setPressed(false);
				setReleased(false);

				setEdgeLeft(false);
				setEdgeTop(false);
				setEdgeRight(false);
				setEdgeBottom(true);

				b(handle);
				handle.restart();
				handle.setEnd(anchor.x, anchor.y);
				a(handle);
				
				setInside(true);
			}
			
		}

		// re-position widget every time its pressed
		
		if ( isEdgeLeft() ) {

			setHovering(false);
			setArmed(false);

			// When the handle completes, the flag is cleared, so this block runs one final time.
			// Press and drag-in completions set hovering; release and drag-out completions set
			// armed.
			if ( handle.isComplete() ) {
				setHovering(true);
				setEdgeLeft(false);

				handle.restart();
				b(handle);
			}

			
			// Re-places the widget from the saved center on every frame the flag is up, so the
			// resize stays centered on position.
			a(AlignmentUtil.leftFromCenter(position.x, o()), AlignmentUtil.bottomFromCenter(position.y, p()));
		}
		
		if ( isEdgeTop() ) {

			setHovering(false);
			setArmed(false);

			if ( handle.isComplete() ) {
				setArmed(true);
				setEdgeTop(false);

				handle.restart();
				b(handle);
			}

			a(AlignmentUtil.leftFromCenter(position.x, o()), AlignmentUtil.bottomFromCenter(position.y, p()));
		}
		
		if ( isEdgeRight() ) {

			setHovering(false);
			setArmed(false);

			if ( handle.isComplete() ) {
				setHovering(true);
				setEdgeRight(false);

				handle.restart();
				b(handle);
			}

			a(AlignmentUtil.leftFromCenter(position.x, o()), AlignmentUtil.bottomFromCenter(position.y, p()));
		}
		
		
		if ( isEdgeBottom() ) {

			setHovering(false);
			setArmed(false);

			if ( handle.isComplete() ) {
				setArmed(true);
				setEdgeBottom(false);
				handle.restart();
				b(handle);
			}

			a(AlignmentUtil.leftFromCenter(position.x,o()), AlignmentUtil.bottomFromCenter(position.y,p()));
		}
		
		
	}
	
	public void setup(final float dx, final float dy, final float duration, final f interpolation) {
		// Captured once from the size and center at construction; later size changes do not update
		// anchor.
		this.setAnchor(new Vector2(ActorUtils.getSize(this)));
		this.setPosition(new Vector2(ActorUtils.getCenterPoint(this)));

		this.setOffsetX(dx);
		this.setOffsetY(dy);

		// The handle starts with the pressed end, and every branch in a(delta) overwrites that end
		// before the handle is reused.
		this.setHandle(new SizeToAction(anchor.x + offsetX, anchor.y + offsetY, duration, false, (com.badlogic.gdx.math.Interpolation) interpolation));

		this.setDragging(false);
		this.setPressed(false);
		this.setReleased(false);

		this.setEdgeLeft(false);
		this.setEdgeTop(false);
		this.setEdgeRight(false);
		this.setEdgeBottom(false);

		this.setHovering(false);
		// Starts true, while hovering starts false.
		this.setArmed(true);
		this.setInside(false);

		this.setBounds(new Rectangle(AlignmentUtil.leftFromCenter(position.x, anchor.x), AlignmentUtil.bottomFromCenter(position.y, anchor.y), anchor.x, anchor.y));
		this.setMousePos(new Vector2());

		
		// The listener only sets flags; all resizing happens in a(delta) on the following frame.
		this.a(new ClickListener() {
			
			@Override
			public boolean a(final InputEvent event, final float localX, final float localY,
					final int pointer, final int button) {
				
				setDragging(true);
				setPressed(true);				
				// Passes the base listener's result through unchanged.
				return super.a(event, localX, localY, pointer, button);
			}
			
			@Override
			public void b(final InputEvent event, final float localX, final float localY,
					final int pointer, final int button) {
				
				setDragging(false);
				setReleased(true);
				super.b(event, localX, localY, pointer, button);
			}
			
		});
	}
	
	// fields
	
	public Vector2 getAnchor() { return anchor; }
	public Vector2 getPosition() { return position; }
	public float getOffsetX() { return offsetX; }
	public float getOffsetY() { return offsetY; }
	public SizeToAction getHandle() { return handle; }
	public boolean isDragging() { return dragging; }
	public boolean isPressed() { return pressed; }
	public boolean isReleased() { return released; }
	public boolean isEdgeLeft() { return edgeLeft; }
	public boolean isEdgeTop() { return edgeTop; }
	public boolean isEdgeRight() { return edgeRight; }
	public boolean isEdgeBottom() { return edgeBottom; }
	public boolean isInside() { return inside; }
	public Rectangle getBounds() { return bounds; }
	public Vector2 getMousePos() { return mousePos; }
	
	public void setBounds(final Rectangle bounds) { this.bounds = bounds; }
	public void setAnchor(final Vector2 anchor) { this.anchor = anchor; }
	public void setPosition(final Vector2 position) { this.position = position; }
	public void setDragging(final boolean dragging) { this.dragging = dragging; }
	public void setMousePos(final Vector2 mousePos) { this.mousePos = mousePos; }
	public void setPressed(final boolean pressed) { this.pressed = pressed; }
	public void setReleased(final boolean released) { this.released = released; }
	public void setEdgeLeft(final boolean edgeLeft) { this.edgeLeft = edgeLeft; }
	public void setEdgeTop(final boolean edgeTop) { this.edgeTop = edgeTop; }
	public void setEdgeRight(final boolean edgeRight) { this.edgeRight = edgeRight; }
	public void setOffsetX(final float offsetX) { this.offsetX = offsetX; }
	public void setEdgeBottom(final boolean edgeBottom) { this.edgeBottom = edgeBottom; }
	public void setOffsetY(final float offsetY) { this.offsetY = offsetY; }
	public void setHovering(final boolean hovering) { this.hovering = hovering; }
	public void setArmed(final boolean armed) { this.armed = armed; }
	public void setHandle(final SizeToAction handle) { this.handle = handle; }
	public void setInside(final boolean inside) { this.inside = inside; }
}
