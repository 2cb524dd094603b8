/*
 * Landing scene for high memory use, built from its title and message.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class HighMemoryScene extends LandingScene {
    public HighMemoryScene() {
        super(R.string.scene_high_memory_title, R.string.scene_high_memory_message);
    }
}
