/*
 * Landing scene for CPU cooling, built from its title and message.
 */
package gallalix;

import com.clean.speed.cleaner.booster.master.device.R;

public class CpuCoolerScene extends LandingScene {
    public CpuCoolerScene() {
        super(R.string.scene_cpu_cooler_title, R.string.scene_cpu_cooler_message);
    }
}
