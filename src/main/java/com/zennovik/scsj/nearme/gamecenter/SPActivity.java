/*
 * Shows a splash image loaded from the asset SP.png, scaled for the current orientation and
 * centred on a black window, then after four seconds starts UnityPlayerActivity and finishes
 * itself. onCreate stores the activity in a static field before building the view, because the
 * screen-size helpers read display metrics through that field. If the image cannot be loaded, the
 * game starts at once. A configuration change reloads and rescales the image for the new
 * orientation.
 */
package com.zennovik.scsj.nearme.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class SPActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy; getScreenHeight and getScreenWidth dereference it,
     * so they must not run before onCreate has set it.
     */
    private static SPActivity instance;
    private Bitmap mBitmap;
    private ImageView logoView;
    private Runnable startGameTask;
    /**
     * Pixels kept free of the image in landscape; getScale subtracts them once from the screen
     * width before comparing.
     */
    private static final int PIC_SHOW_WIDTH_PADING = 40;

    /**
     * Returns null if opening or decoding throws, and the stream is closed on both paths with
     * close errors ignored; BitmapFactory can also return null for undecodable data, which callers
     * treat the same way.
     */
    private Bitmap getBitmap(String fileName) {
        AssetManager assets = getAssets();
        InputStream stream = null;
        try {
            stream = assets.open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            try {
                stream.close();
            } catch (IOException ignore) {
            }
            return bitmap;
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignore) {
                }
            }
        }

        return null;
    }

    /**
     * The unscaled original is recycled inside getScaleBitmap unless the scale is exactly 1, so
     * only the returned bitmap may be used.
     */
    private Bitmap getFitBitmap() {
        Bitmap bitmap = getBitmap("SP.png");
        if (bitmap != null) {
            bitmap = getScaleBitmap(bitmap, getScale(bitmap));
        }

        return bitmap;
    }

    /**
     * Example: on a 1920x1080 landscape screen an 800x400 image gets 540/400 = 1.35, giving width
     * 1080, under 1880, so 1.35 stands; in portrait on a 1080-wide screen it gets 615.6/800 ≈
     * 0.77.
     */
    private float getScale(Bitmap bitmap) {
        int screenHeight = getScreenHeight(this);
        int screenWidth = getScreenWidth(this);
        int orientation = getResources().getConfiguration().orientation;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // Any other orientation falls through to the portrait rule.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: half the screen height, but no wider than the padded screen width
            float scale = (float) (0.5D * screenHeight) / height;
            int scaledWidth = (int) (width * scale);
            screenWidth -= PIC_SHOW_WIDTH_PADING;
            // When half-height scaling would be wider than the padded width, the width ratio wins,
            // so the image spans the padded width and ends up shorter than half the screen.
            if (scaledWidth > screenWidth) {
                return (float) screenWidth / width;
            }
            return scale;
        }
        // Portrait: 57% of the screen width
        return (float) (0.57D * screenWidth) / width;
    }

    /**
     * The activity argument is not read; the size comes in raw pixels from the static instance.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Returns false without setting any content view when the image is missing, leaving only the
     * black background; onCreate uses the result to choose a delayed or an immediate start.
     */
    private boolean initView() {
        this.mBitmap = getFitBitmap();
        if (this.mBitmap != null) {
            this.logoView = new ImageView(this);
            this.logoView.setScaleType(ImageView.ScaleType.FIT_XY);
            this.logoView.setImageBitmap(this.mBitmap);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The image sits centred at its own scaled size.
            params.gravity = Gravity.CENTER;

            FrameLayout layout = new FrameLayout(this);
            layout.addView(this.logoView, params);
            setContentView(layout);
        }
        return this.mBitmap != null;
    }

    /**
     * finish removes the splash so leaving the game does not return here; if starting throws, a
     * long toast is shown and the splash stays open.
     */
    private void startGame() {
        try {
            Intent intent = new Intent();
            intent.setClass(this, UnityPlayerActivity.class);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A scale of exactly 1 returns the same bitmap, neither copied nor recycled; otherwise both
     * targets carry the same factor, so the min in the other overload gives that factor back.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double scale) {
        if (scale == 1.0D) {
            return bitmap;
        }

        return getScaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
    }

    /**
     * Scales uniformly by the smaller ratio so the result fits the target box with its aspect
     * kept, e.g. 800x400 into 400x400 uses 0.5 and yields 400x200; the source is recycled
     * afterwards, so callers must drop it.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap, double targetWidth, double targetHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double scale = Math.min(targetWidth / width, targetHeight / height);
        Matrix matrix = new Matrix();
        float scaleF = (float) scale;
        matrix.postScale(scaleF, scaleF);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if ((bitmap != null) && (!bitmap.isRecycled()))
            bitmap.recycle();
        return scaled;
    }

    /**
     * getScale reads the new orientation, so the reloaded image is sized for it; the view is
     * updated only if both the new bitmap and the view exist.
     */
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.mBitmap != null)
            this.mBitmap.recycle();
        this.mBitmap = getFitBitmap();
        if ((this.mBitmap != null) && (this.logoView != null))
            this.logoView.setImageBitmap(this.mBitmap);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because getScale reaches the screen helpers that dereference
        // instance.
        instance = this;
        Log.e("log", "SPActivity");

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        if (initView()) {
            this.startGameTask = new Runnable() {
                public void run() {
                    SPActivity.this.startGame();
                }
            };
            // The four-second delay runs on the view's message queue; onDestroy removes this
            // callback so a destroyed splash does not launch the game.
            this.logoView.postDelayed(this.startGameTask, 4000L);
        } else {
            startGame();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.logoView != null)
            this.logoView.removeCallbacks(this.startGameTask);
        // Cleared only if no newer SPActivity has replaced it in the meantime.
        if (instance == this)
            instance = null;
        if (this.mBitmap != null)
            this.mBitmap.recycle();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }
}
