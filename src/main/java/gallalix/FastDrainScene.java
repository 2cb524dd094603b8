/*
 * Landing scene for fast battery drain, built from its title and message.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class FastDrainScene extends LandingScene {
    public FastDrainScene() {
        super(R.string.scene_fast_drain_title, R.string.scene_fast_drain_message);
    }
}
