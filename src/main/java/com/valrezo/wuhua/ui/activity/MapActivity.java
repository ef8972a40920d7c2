/*
 * Hands the venue position from the lat and log extras to any system map app that handles a geo
 * URI, shows a toast when none exists, and finishes at once so this activity never stays on
 * screen.
 */
package com.valrezo.wuhua.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * desc： 没有地图SDK，把场馆的经纬度交给系统的地图应用
 */
public class MapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lat = getIntent().getStringExtra("lat");
        String log = getIntent().getStringExtra("log");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + log + "?q=" + lat + "," + log)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以打开位置的地图应用", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
