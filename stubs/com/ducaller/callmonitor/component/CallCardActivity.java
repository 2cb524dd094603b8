package com.ducaller.callmonitor.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.duapps.cleanmaster.DCApp;

/**
 * Stand-in for the caller SDK's call card, which can't be had here: a card with the number, the
 * card type and the rest it was given.
 */
public class CallCardActivity extends Activity {

    public static void showCard(int type, String name, String number, String location, boolean flag) {
        Intent intent = new Intent(DCApp.a(), CallCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("location", location);
        intent.putExtra("flag", flag);
        DCApp.a().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView card = new TextView(this);
        card.setTextSize(20);
        card.setText(intent.getStringExtra("number") + "\ntype " + intent.getIntExtra("type", 0)
                + "\n" + intent.getStringExtra("name") + "\n" + intent.getStringExtra("location")
                + "\nflag " + intent.getBooleanExtra("flag", false));
        setContentView(card);
    }
}
