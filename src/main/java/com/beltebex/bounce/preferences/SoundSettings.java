/*
 * Persists a single sound on/off flag, which the constructor loads. Every setter call both updates
 * the field and writes the key with putBooleanAndFlush.
 */
package com.beltebex.bounce.preferences;

import org.obverel.core.PreferencesWrapper;

public class SoundSettings extends PreferencesWrapper {

	private boolean soundEnabled;
	
	private final String settingKey = "SoundEnabled";
	private final boolean defaultEnabled = true;

	public SoundSettings(String name) {
		super(name);
		loadSettings();
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
		putBooleanAndFlush(settingKey, isSoundEnabled());
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public void loadSettings() {
		if (!hasKey(settingKey)) {
			putBooleanIfAbsent(settingKey, defaultEnabled);
		}
		
		// Because setSoundEnabled also writes, each load writes the flag back to storage.
		setSoundEnabled(a(settingKey));
	}

	public void enableSound() {
		setSoundEnabled(true);
	}

	public void disableSound() {
		setSoundEnabled(false);
	}
}
