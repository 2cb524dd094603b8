/*
 * Debug list that runs one named action per row. registerScenes fills a LinkedHashMap from label
 * to SceneAction, then copies its keys into sceneNames, which the ArrayAdapter displays, so a
 * tapped position maps back to its action through the label. Most actions show a scene with an
 * empty Bundle. One forces an ad unlock, and one appends an ad card to ResultCardRegistry. A
 * button opens LanguageSettingsActivity and shows the current language name. The name is refreshed
 * in onResume, so a change made there appears on return.
 */
package com.duapps.cleanmaster.testquickentry;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;
import com.duapps.cleanmaster.language.LanguageSettingsActivity;

import gallalix.AdUnlockManager;
import gallalix.AdUnlockScene;
import gallalix.CardType;
import gallalix.BackgroundTrafficScene;
import gallalix.CpuCoolerScene;
import gallalix.FastDrainScene;
import gallalix.HighCpuScene;
import gallalix.HighMemoryScene;
import gallalix.LanguageUtils;
import gallalix.LowBatteryScene;
import gallalix.ResultCard;
import gallalix.ResultCardRegistry;
import gallalix.SceneAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SceneTestActivity extends ListActivity implements AdapterView.OnItemClickListener{

    private List<String> sceneNames = new ArrayList<String>();
    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order actions are registered.
     * Putting a label twice would replace the earlier action without adding a row.
     */
    private Map<String, SceneAction> sceneActions = new LinkedHashMap<String, SceneAction>();

    private Button languageSwitchButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scene_test_activity);

        // This must run before the adapter is built, because the adapter displays sceneNames as
        // filled here.
        registerScenes();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sceneNames);
        ListView listView = getListView();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);

        languageSwitchButton = (Button) findViewById(R.id.languageswitch_view);
        languageSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SceneTestActivity.this, LanguageSettingsActivity.class));
            }
        });
        languageSwitchButton.setText(LanguageUtils.getCurrentLanguageName());

    }

    /**
     * Only forwards to the superclass; the new intent is not stored or read.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every shown row comes from a map key, so the lookup finds an action for any position in
        // the list.
        String name = sceneNames.get(position);
        SceneAction action = sceneActions.get(name);
        action.execute();
    }

    private void registerScenes() {
        sceneActions.put("LandingPage-低电量提示", new SceneAction(){
            @Override
            public void execute() {
                new LowBatteryScene().show(SceneTestActivity.this, new Bundle());
            }
        });
        sceneActions.put("LandingPage-短时间内耗电过快", new SceneAction(){
            @Override
            public void execute() {
                new FastDrainScene().show(SceneTestActivity.this, new Bundle());
            }
        });
        sceneActions.put("LandingPage-锁屏后频繁使用网络流量", new SceneAction(){
            @Override
            public void execute() {
                new BackgroundTrafficScene().show(SceneTestActivity.this, new Bundle());
            }
        });
        sceneActions.put("LandingPage-总CPU占用过高", new SceneAction(){
            @Override
            public void execute() {
                new HighCpuScene().show(SceneTestActivity.this, new Bundle());
            }
        });
        sceneActions.put("LandingPage-总内存占用过高", new SceneAction(){
            @Override
            public void execute() {
                new HighMemoryScene().show(SceneTestActivity.this, new Bundle());
            }
        });
        sceneActions.put("CPU降温", new SceneAction(){
            @Override
            public void execute() {
                new CpuCoolerScene().show(SceneTestActivity.this, new Bundle());
            }
        });

        sceneActions.put("AdUnlock强制解锁", new SceneAction() {
            @Override
            public void execute() {
                // Forces the unlock for the AUTO_KILL_APP scene; true is passed as the third
                // argument.
                AdUnlockManager.unlock(SceneTestActivity.this, AdUnlockScene.AUTO_KILL_APP, true);
            }
        });

        sceneActions.put("增加结果页广告卡片", new SceneAction() {
            @Override
            public void execute() {
                // Append an ad card after the last registered result card
                int lastId = ResultCardRegistry.cards.get(ResultCardRegistry.cards.size() - 1).id;
                // The new card gets the last id plus 2, for example a last id of 5 gives 7. With
                // an empty registry the index computed above is -1, so this needs at least one
                // registered card.
                ResultCardRegistry.cards.add(new ResultCard(lastId + 2, CardType.AD.key));
            }
        });
        // Keys are copied only once, after all puts, so the list order equals registration order.
        // Actions added later would not show up.
        sceneNames.addAll(sceneActions.keySet());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the label after returning from the language screen so it matches the language now
        // in effect.
        languageSwitchButton.setText(LanguageUtils.getCurrentLanguageName());
    }
}
