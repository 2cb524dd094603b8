/*
 * Landing scene for high CPU use, built from its title and message.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class HighCpuScene extends LandingScene {
    public HighCpuScene() {
        super(R.string.scene_high_cpu_title, R.string.scene_high_cpu_message);
    }
}
