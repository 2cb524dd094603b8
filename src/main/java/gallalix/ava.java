/*
 * Manages one overlay icon in the window manager. c() posts a refresh to the main thread, and the
 * refresh either removes the icon or adds it or moves it to AdPipeManager's helper view position.
 * view is non-null exactly while the icon is attached.
 */
package gallalix;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.clean.speed.cleaner.booster.master.device.R;

/**
 * The floating window: shown at the helper view's position while AdPipeManager.shouldShowFw(),
 * removed otherwise.
 */
public class ava {
    private static ava instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView view;

    private ava(Context context) {
        this.context = context;
    }

    /**
     * A synchronized, lazily created singleton that holds the application context, so it keeps no
     * activity alive.
     */
    public static synchronized ava a(Context context) {
        if (instance == null)
            instance = new ava(context.getApplicationContext());
        return instance;
    }

    /**
     * Brings the window in line with the rules, on the main thread.
     */
    public void c() {
        // Runs every window change on the main thread; because all refreshes run there, view needs
        // no lock.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (!AdPipeManager.shouldShowFw()) {
            if (view != null) {
                // Removed and cleared together, so a later refresh adds a fresh icon.
                windowManager.removeView(view);
                view = null;
            }
            return;
        }
        // TYPE_PHONE draws above other apps, and FLAG_NOT_FOCUSABLE leaves key input with the
        // window beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = AdPipeManager.getHelperViewX();
        params.y = AdPipeManager.getHelperViewY();
        // The first showing adds the icon; later ones only move it.
        if (view == null) {
            view = new ImageView(context);
            view.setImageResource(R.drawable.floating_window_icon);
            windowManager.addView(view, params);
        } else {
            windowManager.updateViewLayout(view, params);
        }
    }
}
