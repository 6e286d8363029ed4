package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.os.Bundle;

/**
 * The privacy page ("yinsi" means privacy) that UnityPlayerActivity opens from yinsi() and YinSi().
 */
public class NativeActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page content comes only from the yinsi layout. GameScreenTest checks that its text
        // starts with 隐私政策.
        setContentView(R.layout.yinsi);
    }
}
