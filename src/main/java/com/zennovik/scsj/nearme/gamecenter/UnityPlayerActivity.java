/*
 * Hosts a UnityPlayer as the whole content view and forwards lifecycle, memory, configuration,
 * focus, key and motion events to it. A static field keeps the most recently created instance.
 * Public methods show fixed-text alert dialogs, open NativeActivity, or route exit through the
 * Vivo union SDK exit dialog, which on confirmation finishes the activity and ends the process.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity {
    private static UnityPlayerActivity instance;
    protected UnityPlayer mUnityPlayer;
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    private ActivityBridge mActivityBridge;
    int num = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        // The player is built with this activity as its context and given focus so key input
        // reaches it from the start.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    /**
     * The dialog's only button dismisses it with no further action; NobuyGameOne differs only in
     * its message.
     */
    public void NobuyGame() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("金币不足 ! 无法购买 ! ").
                setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
    // 暂无支付

    public void NobuyGameOne() {
        new AlertDialog.Builder(this).setTitle("提示").
                setMessage("暂无支付 ! 无法购买 ! ").
                setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void jilishipin() {
    }

    /**
     * Replacing the stored intent makes later getIntent calls return the newest one instead of the
     * one that created the activity.
     */
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }
    /**
     * yinsi and YinSi do the same thing: open NativeActivity on top of this one without finishing
     * it.
     */
    public void yinsi() {
        Intent intent = new Intent();
        intent.setClass(this, NativeActivity.class);
        startActivity(intent);
    }

    public void YinSi() {
        Intent intent = new Intent();
        intent.setClass(this, NativeActivity.class);
        startActivity(intent);
    }

    /**
     * Cancelling does nothing; confirming finishes the activity and then System.exit(0) ends the
     * whole process, so later lifecycle callbacks are not guaranteed to run.
     */
    public void quitGame() {
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    protected void onDestroy() {
        // The player is shut down before the superclass destroy runs.
        this.mUnityPlayer.quit();
        super.onDestroy();

    }

    protected void onPause() {
        super.onPause();
        // Unity is paused after the superclass pause, and resumed after the superclass resume
        // below.
        this.mUnityPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
    }

    public void onLowMemory() {
        super.onLowMemory();
        this.mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only this level is forwarded to Unity.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            this.mUnityPlayer.lowMemory();
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.mUnityPlayer.configurationChanged(configuration);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE goes straight to Unity; other key events take the normal dispatch path.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return this.mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every key release goes straight to Unity, skipping normal dispatch; its result says whether
     * the event was consumed.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the SDK exit dialog and still passes the event to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitGame();
        }
        return this.mUnityPlayer.injectEvent(event);
    }

    /**
     * Touch and generic motion events all go to Unity, whose result becomes the return value.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }


    public void chaping() {

    }


    public void yuansheng() {

    }

}
