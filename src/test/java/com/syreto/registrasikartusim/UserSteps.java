/*
 * Every test enters through launcher(), which also asserts that the manifest's launcher entry
 * names MainActivity. Tests then work on Robolectric's latest dialog and its queue of started
 * intents. press clicks a standard dialog button and idles the main looper, so the click's
 * follow-up runs before the caller asserts. next turns a started intent into a fully set-up
 * activity.
 */
package com.syreto.registrasikartusim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does: opens the app from the launcher, taps a dialog's button, sees the next screen. */
final class UserSteps
{
    /** MainActivity as the manifest's launcher entry starts it, not yet created. */
    static ActivityController<MainActivity> launcher()
    {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
        // next line then fails with NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch);
    }

    static MainActivity start()
    {
        return launcher().setup().get();
    }

    static Dialog dialog()
    {
        // Only the most recent dialog is returned, so callers read it right after the click that
        // opened it.
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog)
    {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(Dialog dialog, String text)
    {
        // button1, button2 and button3 are an AlertDialog's positive, negative and neutral
        // buttons. Hidden ones are skipped, and contentEquals needs the whole text to match, case
        // included.
        for (int id : new int[] {android.R.id.button1, android.R.id.button2, android.R.id.button3})
        {
            Button button = dialog.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && text.contentEquals(button.getText()))
            {
                button.performClick();
                // Idling runs whatever the click posted, such as dismissal or a startActivity,
                // before the caller inspects the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /** The screen that {@code from} started, built from that very Intent. */
    static Activity next(Activity from) throws ClassNotFoundException
    {
        // A NullPointerException follows when nothing was started or the intent names no
        // component. Otherwise the class is loaded by name, so the new screen receives exactly the
        // extras it was sent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
