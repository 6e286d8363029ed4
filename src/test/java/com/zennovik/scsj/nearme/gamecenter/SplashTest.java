/*
 * Checks how SPActivity sizes its 400x300 logo and what it does when the picture can't be shown.
 * In portrait the scale is 0.57 of the screen width over 400. In landscape it is half the height
 * over 300, capped at the width less 40 over 400. Rotation refits the same instance. A shadow that
 * makes every decode return null shows the game starting at once, and removing the game activity
 * shows the failure toast.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    // SP.png is 400x300.
    private static final int WIDTH = 400;
    private static final int HEIGHT = 300;

    /** Makes SP.png undecodable. */
    @Implements(BitmapFactory.class)
    public static class UndecodableBitmapFactory {
        /**
         * Replaces BitmapFactory.decodeStream(InputStream) for the annotated tests, so every
         * stream decodes to null.
         */
        @Implementation
        protected static Bitmap decodeStream(InputStream is) {
            return null;
        }
    }

    private static Bitmap picture(SPActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The logo is the first child of the splash's root view.
        ImageView logo = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) logo.getDrawable()).getBitmap();
    }

    private static void assertFitted(SPActivity activity, double scale) {
        Bitmap bitmap = picture(activity);
        // A tolerance of one pixel allows for rounding the scaled size to whole pixels.
        assertEquals(WIDTH * scale, bitmap.getWidth(), 1);
        assertEquals(HEIGHT * scale, bitmap.getHeight(), 1);
    }

    private static DisplayMetrics screen() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    }

    @Test
    public void portraitFitsTo57PercentOfTheWidth() {
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        // For example, on a 320-pixel-wide screen the scale is 0.57 * 320 / 400 = 0.456, giving
        // about 182x137.
        assertFitted(activity, 0.57 * screen().widthPixels / WIDTH);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeFitsToHalfTheHeight() {
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        // Landscape scales from the height: half the height over the picture's 300.
        assertFitted(activity, 0.5 * screen().heightPixels / HEIGHT);
    }

    @Test
    // Near square: half the height would be wider than the width less 40.
    @Config(qualifiers = "w100dp-h96dp-land")
    public void landscapeStaysWithinTheWidthLessPadding() {
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        // At one pixel per dp, half of 96 over 300 gives 0.16, a width of 64, which is more than
        // 100 - 40 = 60. The width cap wins at 60 / 400 = 0.15, giving 60x45.
        assertFitted(activity, (screen().widthPixels - 40.0) / WIDTH);
    }

    @Test
    public void turnRefitsWithoutRecreating() {
        ActivityController<SPActivity> controller = Robolectric.buildActivity(SPActivity.class).setup();
        SPActivity activity = controller.get();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        // The same instance after the turn must now carry the landscape size, so the refit happens
        // without recreation.
        assertFitted(activity, 0.5 * screen().heightPixels / HEIGHT);
    }

    @Test
    @Config(shadows = UndecodableBitmapFactory.class)
    public void undecodablePictureStartsTheGameAtOnce() {
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        assertEquals(new ComponentName(activity, UnityPlayerActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = UndecodableBitmapFactory.class)
    public void failedStartShowsAToast() {
        // With activity checking on, starting an activity the package manager can't resolve
        // throws, and the next line removes the game activity to force that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(
                new ComponentName(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class));
        SPActivity activity = Robolectric.buildActivity(SPActivity.class).setup().get();
        assertEquals("启动游戏失败，检查游戏启动类配置", ShadowToast.getTextOfLatestToast());
        // The failed start leaves the splash open and shows this toast instead.
        assertFalse(activity.isFinishing());
    }
}
