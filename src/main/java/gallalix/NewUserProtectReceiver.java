/*
 * Passes the work to the floating window singleton and returns at once; the refresh itself runs
 * later on the main thread.
 */
package gallalix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the new-user protection alarm that AdPipeManager sets, and refreshes the floating
 * window once the period is over.
 */
public class NewUserProtectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ava.a(context).c();
    }
}
