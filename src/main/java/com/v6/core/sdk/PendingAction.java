/*
 * Carries one deferred action in public fields: an int id, optional name and value strings, a
 * sound-level callback and an enabled flag. Each constructor sets only its arguments, so the
 * callback stays null and enabled stays false until they are assigned.
 */
package com.v6.core.sdk;

import com.v6.core.sdk.listener.V6MVideoSoundLevelCallback;

public class PendingAction {
    public final static int TYPE_PUBLISH = 0;
    public final static int TYPE_PLAY = 1;
    public final static int TYPE_SOUND_LEVEL = 2;

    public int actionId;
    public String name;
    public String value;
    public V6MVideoSoundLevelCallback soundLevelCallback;
    public boolean enabled;

    public PendingAction(int actionId, String name, String value) {
        this.actionId = actionId;
        this.name = name;
        this.value = value;
    }

    public PendingAction(int actionId, String value) {
        this.actionId = actionId;
        this.value = value;
    }

    public PendingAction(int actionId) {
        this.actionId = actionId;
    }
}
