/*
 * Landing scene for background traffic, built from its title and message strings.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class BackgroundTrafficScene extends LandingScene {
    public BackgroundTrafficScene() {
        super(R.string.scene_background_traffic_title, R.string.scene_background_traffic_message);
    }
}
