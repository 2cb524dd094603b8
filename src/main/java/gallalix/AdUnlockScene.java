/*
 * Lists the unlockable functions; each key is the name of the stored preference.
 */
package gallalix;

/**
 * A function that an ad unlocks; the key names it in the stored unlocks.
 */
public enum AdUnlockScene {
    AUTO_KILL_APP("auto_kill_app");

    public final String key;

    AdUnlockScene(String key) {
        this.key = key;
    }
}
