/*
 * Builds a check box row in code. The name takes the spare width, the box sits at the end, and the
 * whole row receives taps.
 */
package com.duapps.cleanmaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import gallalix.PreferenceChangeListener;

/**
 * A settings row: a name and a check box. A tap hands the new value to the listener.
 */
public class DxPreference extends LinearLayout implements View.OnClickListener {
    private TextView nameView;
    private CheckBox checkView;
    private PreferenceChangeListener listener;

    public DxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        // A width of 0 with weight 1 gives the name all the width the check box leaves.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkView = new CheckBox(context);
        // The box takes neither clicks nor focus, so a tap anywhere in the row reaches onClick.
        checkView.setClickable(false);
        checkView.setFocusable(false);
        addView(checkView);
        setOnClickListener(this);
    }

    public void setName(int resId) {
        nameView.setText(resId);
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    public void setOnPreferenceChangeListener(PreferenceChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Offers the opposite of the current check without changing it. The box only changes when
        // the listener calls setChecked, and with no listener a tap does nothing.
        if (listener != null)
            listener.onPreferenceChange(this, !checkView.isChecked());
    }
}
