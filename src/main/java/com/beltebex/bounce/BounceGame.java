package com.beltebex.bounce;

import org.obverel.core.ResourceScreen;

/**
 * The game's ApplicationListener: ResourceScreen creates the batch and shader holder on create.
 */
public class BounceGame extends ResourceScreen {
}
