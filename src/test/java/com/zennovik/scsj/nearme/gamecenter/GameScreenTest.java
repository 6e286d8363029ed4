/*
 * Drives UnityPlayerActivity under Robolectric and checks what the game screen passes to its
 * player view. Each test starts from a fully set-up activity. engineCalls() reads and clears what
 * the player view logged under its tag, so tests call it once first to drop the start-up entries.
 * Other tests press the back key to reach the exit dialog, call the shop and privacy methods
 * directly, and read the resulting dialogs and started intents through Robolectric's shadows.
 */
package com.zennovik.scsj.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /** What reached the engine stand-in, each call's first word, since the last call. */
    private static List<String> engineCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // A logged line such as "windowFocusChanged false" becomes "windowFocusChanged", so a
            // configuration's long text never reaches the comparison.
            calls.add(item.msg.split(" ")[0]);
        }
        // Clearing makes the next call see only new entries; without it, start-up calls would leak
        // into every list.
        ShadowLog.clear();
        return calls;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerIsTheFocusedContent() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
    }

    @Test
    public void lifecycleReachesThePlayer() {
        // setup() resumed the activity, so the player has already been resumed once.
        assertTrue(engineCalls().contains("resume"));
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange().windowFocusChanged(false);
        // The same instance after the turn shows that the activity is not recreated on a
        // configuration change and instead forwards it to the player.
        assertSame(activity, controller.get());
        assertEquals(List.of("configurationChanged", "windowFocusChanged"), engineCalls());
        controller.pause().stop().destroy();
        // Only pause and quit are logged: stop produces no player call.
        assertEquals(List.of("pause", "quit"), engineCalls());
    }

    @Test
    public void onlyCriticalTrimLevelReachesThePlayer() {
        engineCalls();
        // 10 is TRIM_MEMORY_RUNNING_LOW and 20 is TRIM_MEMORY_UI_HIDDEN, and neither may reach the
        // player; 15, TRIM_MEMORY_RUNNING_CRITICAL, is expected to map to lowMemory, just as
        // onLowMemory does.
        activity.onTrimMemory(10);
        activity.onTrimMemory(20);
        assertEquals(List.of(), engineCalls());
        activity.onTrimMemory(15);
        activity.onLowMemory();
        assertEquals(List.of("lowMemory", "lowMemory"), engineCalls());
    }

    @Test
    public void inputReachesThePlayer() {
        engineCalls();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab"; it must
        // be injected as well.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 5, 5, 0);
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(activity.dispatchGenericMotionEvent(scroll));
        // Key down, key up, multiple, touch and mouse scroll: one injected event each, five in
        // all.
        assertEquals(5, engineCalls().size());
    }

    @Test
    public void newIntentIsKept() {
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        // The activity adopts the new intent, so a later getIntent() returns it and not the launch
        // intent.
        assertSame(intent, activity.getIntent());
    }

    private AlertDialog pressBack() {
        engineCalls();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is still handed to the player exactly once before the exit dialog appears.
        assertEquals(List.of("injectEvent"), engineCalls());
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        return exit;
    }

    @Test
    public void backKeyCancelKeepsPlaying() {
        pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets any work posted by the click run before checking that the
        // activity keeps going.
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyConfirmFinishesAndEndsTheProcess() {
        AlertDialog exit = pressBack();
        // Turns System.exit into an exception so that the test JVM goes on.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the manager be installed and removed again.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click only posts the exit. Idling the looper runs it, and the exit surfaces here
            // as the thrown message, so status 0 gives "exit 0".
            assertEquals("exit 0", assertThrows(SecurityException.class, GameScreenTest::idle).getMessage());
        } finally {
            // Removed in finally so that later tests can install and clear managers and exit
            // normally even if an assertion fails.
            System.setSecurityManager(null);
        }
        // The activity finishes before the process exit is requested.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopMessagesShowTheirDialogs() {
        activity.NobuyGame();
        assertDialog("金币不足 ! 无法购买 ! ");
        activity.NobuyGameOne();
        assertDialog("暂无支付 ! 无法购买 ! ");
    }

    private static void assertDialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each shop dialog must have this title, the given message and a single negative button
        // with this text.
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals(message, shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void privacyCallsOpenThePrivacyPage() {
        activity.yinsi();
        activity.YinSi();
        // Both calls start one activity each, and getNextStartedActivity pops them in order, so
        // two passes check both intents.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, NativeActivity.class), intent.getComponent());
            NativeActivity page = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
            String text = ShadowView.innerText(page.findViewById(android.R.id.content));
            // The page text doubles as the failure message, so a wrong page is shown in full.
            assertTrue(text, text.startsWith("隐私政策"));
        }
    }
}
