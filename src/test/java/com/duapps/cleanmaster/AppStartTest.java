/*
 * Robolectric test that boots the application and its launcher activity, prints the visible texts,
 * saves a PNG snapshot of the window, and checks that each launcher button starts a specific
 * screen. The launcher is found through the package manager's launch intent, so the test follows
 * whatever the manifest declares. Native graphics mode is needed so the drawn bitmap holds real
 * pixels.
 */
package com.duapps.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.duapps.cleanmaster.screensaver.ChargingSettingsActivity;
import com.duapps.cleanmaster.testquickentry.SceneTestActivity;
import com.duapps.cleanmaster.testquickentry.TestRecommendMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does: DCApp, then the manifest's launcher activity. Prints the texts
 * on the screen and writes its picture to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsThreeButtonsThatOpenTheScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application before the test runs, and the test expects DCApp.a()
        // to return that same instance.
        assertEquals(app, DCApp.a());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class named in the launch intent is loaded reflectively and narrowed to Activity.
        // setup() drives create, start and resume, so the layout exists before any view is read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling the main looper runs posted work before the views are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<TextView>();
        // Shown TextViews are gathered depth-first in layout order; Button extends TextView, so
        // the buttons are later picked out of this same list.
        collectTexts(decor, texts);
        for (TextView text : texts)
            System.out.println("screen text: " + text.getText());
        // The decor size comes from the layout pass; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File png = new File("target/main-screen.png");
        // The relative path resolves against the working directory, and the target directory must
        // already exist or opening the stream throws.
        FileOutputStream out = new FileOutputStream(png);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen picture: " + png.getAbsolutePath());

        List<Button> buttons = new ArrayList<Button>();
        for (TextView text : texts)
            if (text instanceof Button)
                buttons.add((Button) text);
        // Order matters: the i-th shown button in traversal order must start the i-th class listed
        // here.
        Class<?>[] screens = {TestRecommendMainActivity.class, SceneTestActivity.class, ChargingSettingsActivity.class};
        assertEquals(screens.length, buttons.size());
        for (int i = 0; i < screens.length; i++) {
            buttons.get(i).performClick();
            // getNextStartedActivity removes the recorded start, so each check sees only the start
            // caused by the click just before it.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void collectTexts(View view, List<TextView> texts) {
        // isShown requires the view and all of its ancestors to be visible and attached, so hidden
        // texts are skipped.
        if (view instanceof TextView && view.isShown())
            texts.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
