package com.duapps.cleanmaster.testquickentry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;

import gallalix.AppSelectAdapter;
import gallalix.AppSelectPrefs;
import gallalix.AppSelectViewHolder;

public class AppSelectActivity extends Activity implements android.widget.AdapterView.OnItemClickListener {

	private ListView languageList;
	private String names[];
	AppSelectAdapter adapter;
	private int selectedIndex;

	/**
	 * names shares the array reference from TestRecommendMainActivity.appNames, and the adapter
	 * exists before onCreate runs.
	 */
	public AppSelectActivity() {
		names = TestRecommendMainActivity.appNames;
		adapter = new AppSelectAdapter(this);
	}

	public static String[] getNames(AppSelectActivity appSelectActivity)
	{
		return appSelectActivity.names;
	}
	
	/**
	 * Returns 0 until onCreate loads the stored index.
	 */
	public static int getSelectedIndex(AppSelectActivity appSelectActivity)
	{
		return appSelectActivity.selectedIndex;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedIndex = AppSelectPrefs.getSelectedIndex(this);
		setupList();
	}

	@SuppressLint("NewApi")
	private void setupList() {
		// requestWindowFeature must come before setContentView or it throws. The value 1 is
		// Window.FEATURE_NO_TITLE.
		requestWindowFeature(1);
		setContentView(R.layout.language_dialog_content);
		languageList = (ListView) findViewById(R.id.language_list);
		languageList.setAdapter(adapter);
		languageList.setVerticalFadingEdgeEnabled(true);
		// setOverScrollMode exists only from API 9. The value 2 is OVER_SCROLL_NEVER.
		if (Build.VERSION.SDK_INT > 8)
			languageList.setOverScrollMode(2);
		languageList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		AppSelectViewHolder languageViewHolder = (AppSelectViewHolder) view.getTag();
		languageViewHolder.checkView.setChecked(true);
		// The list position is stored as the selected index, and the screen closes right after.
		AppSelectPrefs.setSelectedIndex(this, i);
		finish();
	}
}
