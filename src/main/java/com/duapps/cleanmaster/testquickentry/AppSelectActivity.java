/*
 * Shows a list of the names in TestRecommendMainActivity.appNames through AppSelectAdapter, and
 * saves the tapped row's position with AppSelectPrefs before closing. The saved index is loaded in
 * onCreate. Static accessors expose the names and that index for a given instance.
 */
package com.duapps.cleanmaster.testquickentry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.clean.speed.cleaner.booster.master.device.R;

import gallalix.AppSelectAdapter;
import gallalix.AppSelectPrefs;
import gallalix.AppSelectViewHolder;

public class AppSelectActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView appListView;
	private String[] names;
	AppSelectAdapter adapter;
	private int selectedIndex;

	/**
	 * The names and adapter are set in the constructor, so both exist before onCreate runs.
	 */
	public AppSelectActivity() {
		names = TestRecommendMainActivity.appNames;
		adapter = new AppSelectAdapter(this);
	}

	public static String[] getNames(AppSelectActivity appSelectActivity)
	{
		return appSelectActivity.names;
	}
	
	public static int getSelectedIndex(AppSelectActivity appSelectActivity)
	{
		return appSelectActivity.selectedIndex;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored index is read before setupList attaches the adapter, so the value is in place
		// when rows are first built.
		selectedIndex = AppSelectPrefs.getSelectedIndex(this);
		setupList();
	}

	@SuppressLint("NewApi")
	private void setupList() {
		// requestWindowFeature must come before setContentView or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.language_dialog_content);
		appListView = (ListView) findViewById(R.id.language_list);
		appListView.setAdapter(adapter);
		appListView.setVerticalFadingEdgeEnabled(true);
		// setOverScrollMode exists only from API 9.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			appListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		appListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The row's tag is cast to AppSelectViewHolder, so every row view from the adapter must
		// carry one.
		AppSelectViewHolder holder = (AppSelectViewHolder) view.getTag();
		holder.checkView.setChecked(true);
		// The list position becomes the new stored index, for example tapping the third row stores
		// 2.
		AppSelectPrefs.setSelectedIndex(this, position);
		finish();
	}
}
