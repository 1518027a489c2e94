package com.beltebex.bounce.physics.state;

/**
 * Lifecycle hooks an implementor receives when started, stopped or reset.
 */
public interface Stateful
{
	
	/**
	 * perform on start actions
	 */
	public void onStart();
	
	/**
	 * perform on end actions
	 */
	public void onStop();
	
	/**
	 * perform on reset actions
	 */
	public void onReset();

}
