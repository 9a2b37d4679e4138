/*
 * Drives MainActivity from each operator logo through the "via SMS" choice to the SMS screen it
 * starts. It then fills NIK and KK and checks the SMSTO intent that is handed on, or the toast
 * shown when a field is empty. smsScreen wraps the tap-and-choose sequence. UserSteps.next builds
 * the screen from the very intent MainActivity issued, so the class checked is the one
 * MainActivity chose.
 */
package com.syreto.registrasikartusim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSActivityTest
{
    private static Activity smsScreen(MainActivity main, int logo) throws Exception
    {
        main.findViewById(logo).performClick();
        UserSteps.press(UserSteps.dialog(), "via SMS");
        return UserSteps.next(main);
    }

    private static void kirim(Activity screen, String nik, String kk)
    {
        ((EditText) screen.findViewById(R.id.nik)).setText(nik);
        ((EditText) screen.findViewById(R.id.kk)).setText(kk);
        screen.findViewById(R.id.kirim).performClick();
    }

    @Test
    public void viaSmsHandsTheRegistrationMessageToTheSmsApp() throws Exception
    {
        int[] logos = {R.id.logo_Telkomsel, R.id.logo_Indosat, R.id.logo_XL, R.id.logo_Axis, R.id.logo_Tri,
                R.id.logo_Smartfren};
        // Parallel to logos: the i-th logo must open the i-th class, so XL and Axis share one
        // class, and Indosat, Tri and Smartfren share another.
        Class<?>[] screens = {SMSTelkomselActivity.class, SMSIndSmTriActivity.class, SMSXLAxisActivity.class,
                SMSXLAxisActivity.class, SMSIndSmTriActivity.class, SMSIndSmTriActivity.class};
        MainActivity main = UserSteps.start();
        // One MainActivity serves all six logos. Each pass pops both of its started intents (the
        // SMS screen and the composer), so no earlier start is read by a later pass.
        for (int i = 0; i < logos.length; i++)
        {
            Activity screen = smsScreen(main, logos[i]);
            assertEquals(screens[i], screen.getClass());
            kirim(screen, "3171234567890001", "3171098765430002");

            Intent sms = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals("smsto:4444", sms.getDataString());
            assertEquals("ULANG 3171234567890001#3171098765430002#", sms.getStringExtra("sms_body"));
        }
    }

    @Test
    public void anEmptyFieldAsksForItAndSendsNothing() throws Exception
    {
        Activity screen = smsScreen(UserSteps.start(), R.id.logo_Telkomsel);
        kirim(screen, "", "3171098765430002");
        assertEquals("Masukkan NIK Anda", ShadowToast.getTextOfLatestToast());
        kirim(screen, "3171234567890001", "");
        assertEquals("Masukkan No. KK Anda", ShadowToast.getTextOfLatestToast());
        // Checked once after both attempts: neither empty-field case may have queued any activity
        // start.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
