/*
 * Subclasses only choose two string resources; show() builds the same dialog for all of them.
 */
package gallalix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A scene's landing page: a dialog over the calling screen with the scene's title and message.
 */
public abstract class LandingScene {
    private final int titleRes;
    private final int messageRes;

    protected LandingScene(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * The context must be one that can show a dialog, such as an Activity. OK has no listener, so
     * it only dismisses the dialog.
     */
    public void show(Context context, Bundle extras) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
