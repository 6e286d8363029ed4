/*
 * Initialises the vivo union SDK when the application process is created, after the framework's
 * own setup.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
    }
}
