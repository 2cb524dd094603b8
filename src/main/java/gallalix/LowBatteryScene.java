/*
 * Landing scene for low battery, built from its title and message.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class LowBatteryScene extends LandingScene {
    public LowBatteryScene() {
        super(R.string.scene_low_battery_title, R.string.scene_low_battery_message);
    }
}
