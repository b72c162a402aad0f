/*
 * Walks from the launcher to the second screen. Because Robolectric records starts instead of
 * performing them, the test builds each activity itself from the intent the previous one queued.
 * It asserts nothing and only prints, so it passes whatever the screens show, as long as each step
 * finds its intent.
 */
package com.online.qrscannerbarcodereader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher under Robolectric, lets the splash's 5 s pass, and prints the
 * screen then up: its activity and the texts of its views. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
        // If no start is queued after five seconds of looper time, next is null and the following
        // line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityOf(next), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // Fails with ClassNotFoundException when the named class is absent, and with
        // NullPointerException for an intent that has no component.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Walks the view tree depth first. Text views print their text, other views print only when
     * they have a content description, and groups are descended whatever they print.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
