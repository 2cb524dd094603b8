/*
 * Shows a single-choice list built from the language_codes array, with each code shown by its name
 * in its own language. The tapped code is stored through LanguageUtils.
 */
package com.duapps.cleanmaster.language;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;

import java.util.Arrays;

import gallalix.LanguageUtils;

/**
 * Lists the app's languages with the current one checked; a tap picks one and closes.
 */
public class LanguageSettingsActivity extends Activity implements AdapterView.OnItemClickListener {
    private String[] codes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_dialog_content);
        codes = getResources().getStringArray(R.array.language_codes);
        // names runs parallel to codes, so a list position is also an index into codes;
        // onItemClick relies on this to map a tap back to its code.
        String[] names = new String[codes.length];
        for (int i = 0; i < codes.length; i++)
            names[i] = LanguageUtils.getLanguageName(codes[i]);

        ListView languageList = (ListView) findViewById(R.id.language_list);
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
        // Checks the row whose code equals the stored language, or the device language when none
        // is stored.
        languageList.setItemChecked(Arrays.asList(codes).indexOf(LanguageUtils.getCurrentLanguage(this)), true);
        languageList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores and applies the chosen code, then closes. One tap always ends the screen.
        LanguageUtils.setLanguage(this, codes[position]);
        finish();
    }
}
