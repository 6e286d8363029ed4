/*
 * Launches the app the way Android's launcher does. It resolves the launcher activity from the
 * manifest, starts it and lets the main looper's clock run. It checks that the splash hands over
 * to the game only after four seconds, and prints the top content view of each screen it starts.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.unionsdk.open.VivoUnionSDK;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches the app as Android's launcher does and prints each screen it shows
 * (README: mvn -B test -Dtest=LaunchTest).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashThenGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's application class, whose start-up has already given
        // itself to VivoUnionSDK.initSdk.
        assertTrue(app instanceof MyApplication);
        assertSame(app, VivoUnionSDK.context);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher activity is looked up through the package manager instead of being named,
        // so a manifest change shows up here.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(launcher.packageName, launcher.name);
        Activity splash = start(launch);
        assertTrue(splash instanceof SPActivity);

        // Three seconds pass with nothing started; one more second, four in all, starts the game
        // and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("4 s later the splash finishes");
        start(next);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the same helper starts both the splash
        // and the game.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Prints, for example, "Showing UnityPlayerActivity: UnityPlayer", the first child of the
        // content view.
        System.out.println("Showing " + type.getSimpleName() + ": "
                + content.getChildAt(0).getClass().getSimpleName());
        return activity;
    }
}
