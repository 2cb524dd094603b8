/*
 * Robolectric tests for the scene test list. Each of the first six rows is expected to show a
 * dialog with a specific title, row 6 records an ad unlock and shows a toast, and row 7 appends ad
 * cards to ResultCardRegistry. The language button is followed through LanguageSettingsActivity to
 * check that a new pick changes the locale and the labels on two already-created screens.
 */
package com.duapps.cleanmaster.testquickentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.language.LanguageSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import gallalix.CardType;
import gallalix.ResultCardRegistry;

@RunWith(RobolectricTestRunner.class)
public class SceneTestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity for each call and clicks the row at position, passing position as
     * both position and id. getChildAt returns only rows that have been laid out, so the positions
     * used must be visible after setup.
     */
    private SceneTestActivity clickRow(int position) {
        SceneTestActivity activity = Robolectric.buildActivity(SceneTestActivity.class).setup().get();
        ListView list = activity.getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        return activity;
    }

    @Test
    public void sceneRowsShowTheirLandingDialogs() {
        // Order must match the list: the row at position i is expected to show titles[i].
        int[] titles = {R.string.scene_low_battery_title, R.string.scene_fast_drain_title,
                R.string.scene_background_traffic_title, R.string.scene_high_cpu_title,
                R.string.scene_high_memory_title, R.string.scene_cpu_cooler_title};
        for (int i = 0; i < titles.length; i++) {
            clickRow(i);
            assertEquals(app.getString(titles[i]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        }
    }

    @Test
    public void unlockRowRecordsTheUnlockAndTellsTheUser() {
        clickRow(6);
        // Row 6 is expected to write true under "auto_kill_app" in the "ad_unlock" preferences and
        // toast the formatted confirmation naming that key.
        assertTrue(app.getSharedPreferences("ad_unlock", 0).getBoolean("auto_kill_app", false));
        assertEquals(app.getString(R.string.ad_unlock_done, "auto_kill_app"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addRowAppendsAdCardsTwoAboveTheLast() {
        // The registry is static and survives across clicks, so ids are compared with the last
        // card present before the first click.
        int lastId = ResultCardRegistry.cards.get(ResultCardRegistry.cards.size() - 1).id;
        SceneTestActivity activity = clickRow(7);
        // Each click is expected to leave the last id two above the previous last; for example, 10
        // becomes 12 and then 14.
        assertEquals(lastId + 2, ResultCardRegistry.cards.get(ResultCardRegistry.cards.size() - 1).id);
        ListView list = activity.getListView();
        // A second click on the same activity is expected to append again.
        list.performItemClick(list.getChildAt(7), 7, 7);
        assertEquals(lastId + 4, ResultCardRegistry.cards.get(ResultCardRegistry.cards.size() - 1).id);
        // The newest card must carry the ad type key.
        assertEquals(CardType.AD.key, ResultCardRegistry.cards.get(ResultCardRegistry.cards.size() - 1).type);
    }

    @Test
    public void pickedLanguageShowsOnBothLanguageButtons() {
        // Both screens are kept alive so the test can see whether a language change reaches an
        // already-created activity on its next resume.
        ActivityController<SceneTestActivity> scenes = Robolectric.buildActivity(SceneTestActivity.class).setup();
        ActivityController<TestRecommendMainActivity> recommend = Robolectric.buildActivity(TestRecommendMainActivity.class).setup();
        Button sceneButton = (Button) scenes.get().findViewById(R.id.languageswitch_view);
        // The initial label shows the current language.
        assertEquals("English", sceneButton.getText().toString());

        sceneButton.performClick();
        Intent next = shadowOf(scenes.get()).getNextStartedActivity();
        assertEquals(LanguageSettingsActivity.class.getName(), next.getComponent().getClassName());
        LanguageSettingsActivity languages = Robolectric.buildActivity(LanguageSettingsActivity.class, next).setup().get();
        ListView list = (ListView) languages.findViewById(R.id.language_list);
        // The current language is expected to be checked at position 0.
        assertEquals(0, list.getCheckedItemPosition());
        // Picking row 2 should store that language and finish the picker.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(languages.isFinishing());

        // Pause and resume make each screen refresh its button from the current setting; the
        // labels are expected to change and the application's configuration locale to become "es".
        scenes.pause().resume();
        recommend.pause().resume();
        assertEquals("español", sceneButton.getText().toString());
        assertEquals("español", ((Button) recommend.get().findViewById(R.id.caller_going_btn)).getText().toString());
        assertEquals("es", app.getResources().getConfiguration().locale.getLanguage());
    }
}
