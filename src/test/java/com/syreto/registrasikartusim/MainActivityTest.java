/*
 * Robolectric checks of the main screen's behaviour: launch state, the hour-based greeting,
 * sharing, rating, the info and exit dialogs, and the ad banner. Each test starts MainActivity
 * through UserSteps, acts by clicking views or menu items through the shadow, then reads the
 * latest dialog, toast or started intent. Two tests change process-wide state: Picasso's singleton
 * and the default time zone. The greeting test restores the zone in finally so later tests see the
 * real one.
 */
package com.syreto.registrasikartusim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Store web address of the app; the share text must contain it, and the rating's last fallback
     * opens it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.syreto.registrasikartusim";

    /**
     * Gives the resource id a logo's bitmap was decoded from, as recorded by Robolectric's shadow
     * bitmap; it throws ClassCastException if the view holds any drawable other than a
     * BitmapDrawable.
     */
    private static int art(ImageView logo)
    {
        return shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void startShowsLogosAndOperatorWithoutTitle() throws Exception
    {
        // A fresh Picasso, so that no logo comes from an earlier test's memory cache.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // The field is private, so access must be opened before it can be set to null.
        singleton.setAccessible(true);
        singleton.set(null, null);
        ActivityController<MainActivity> controller = UserSteps.launcher();
        // The operator name is set between building and setup(), so it is already in place when
        // setup() drives the activity through creation and resume.
        TelephonyManager telephony = (TelephonyManager) controller.get().getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Telkomsel");
        MainActivity main = controller.setup().get();

        // Masking with DISPLAY_SHOW_TITLE gives 0 only when the title flag is off, whatever other
        // display flags are set.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertEquals("Telkomsel", ((TextView) main.findViewById(R.id.operator)).getText().toString());
        int[] logos = {R.id.logo_Telkomsel, R.id.logo_Indosat, R.id.logo_XL, R.id.logo_Axis, R.id.logo_Tri,
                R.id.logo_Smartfren};
        int[] art = {R.drawable.logo_telkomsel, R.drawable.logo_indosat, R.drawable.logo_xl, R.drawable.logo_axis,
                R.drawable.logo_tri, R.drawable.logo_smartfren};
        for (int logo : logos)
        {
            // Right after setup every logo still shows the loading placeholder, since no decoded
            // image has been delivered yet.
            assertEquals(R.drawable.logo_loading, art((ImageView) main.findViewById(logo)));
        }
        for (int i = 0; i < logos.length; i++)
        {
            ImageView logo = main.findViewById(logos[i]);
            // Picasso decodes on its own thread and hands the logos back in a batch 200 ms later.
            for (int step = 0; step < 100 && art(logo) != art[i]; step++)
            {
                // Each step advances the main looper's clock by 50 ms and gives the decoding
                // thread 10 ms of real time. The cap of 100 steps bounds the wait at about 5 s of
                // simulated time, after which the assertion reports the mismatch.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertEquals(art[i], art(logo));
        }
    }

    @Test
    public void greetingFollowsTheHourTable()
    {
        // Parallel arrays: at hours[i] o'clock the greeting must read greetings[i]. Hours 3 and 23
        // both expect the night greeting, covering both ends of the day.
        int[] hours = {3, 10, 15, 18, 23};
        String[] greetings = {"Selamat Malam Pengguna", "Selamat Pagi Pengguna", "Selamat Siang Pengguna",
                "Selamat Sore Pengguna", "Selamat Malam Pengguna"};
        long hour = 3600000L;
        TimeZone zone = TimeZone.getDefault();
        try
        {
            for (int i = 0; i < hours.length; i++)
            {
                // A zone in which it is now half past the hour.
                long offset = (hours[i] * hour + hour / 2 - System.currentTimeMillis() % (24 * hour)) % (24 * hour);
                // Example: at 07:20 UTC (26,400,000 ms into the day) with hours[i] = 10, offset =
                // (36,000,000 + 1,800,000 − 26,400,000) % 86,400,000 = 11,400,000, a zone of
                // UTC+3:10 where it is 10:30. Java's % keeps the dividend's sign, so hour 3 gives
                // −13,800,000, a zone of UTC−3:50 where it is 03:30. Half past keeps the local
                // clock 30 minutes clear of an hour boundary while the activity starts.
                TimeZone.setDefault(new SimpleTimeZone((int) offset, "UJI"));
                MainActivity main = UserSteps.start();
                assertEquals(greetings[i], ((TextView) main.findViewById(R.id.greet)).getText().toString());
            }
        } finally
        {
            // Restoring in finally keeps a failed assertion from leaving the made-up zone in place
            // for later tests in the same JVM.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The app's share must go through a chooser titled "Bagikan melalui" whose wrapped SEND intent
     * carries plain text containing the store link.
     */
    private static void assertShared(Intent chooser)
    {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Bagikan melalui", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void shareFromTheRoundButtonOrTheMenu()
    {
        MainActivity main = UserSteps.start();
        main.findViewById(R.id.fab).performClick();
        Dialog dialog = UserSteps.dialog();
        assertEquals("Bagikan aplikasi ini?", UserSteps.message(dialog));
        UserSteps.press(dialog, "Tidak");
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // start caused by the step just before it.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.fab).performClick();
        UserSteps.press(UserSteps.dialog(), "Bagikan");
        assertShared(shadowOf(main).getNextStartedActivity());

        // The menu's share item skips the confirmation dialog; the chooser is started at once.
        shadowOf(main).clickMenuItem(R.id.share);
        assertShared(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratingOpensTheStoreAppElseItsPageElseSaysSo()
    {
        MainActivity main = UserSteps.start();
        shadowOf(main).clickMenuItem(R.id.rating);
        // Only the toast's opening words are checked; the store intent follows it in the same
        // click.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kami senang"));
        assertEquals("market://details?id=com.syreto.registrasikartusim",
                shadowOf(main).getNextStartedActivity().getDataString());

        // With checkActivities(true), startActivity throws ActivityNotFoundException for intents
        // nothing resolves. The market link and the store page both fail at this point, so only
        // the toast remains and nothing is started.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.rating);
        assertEquals("Apakah aplikasi Google Play & Browser Anda belum terpasang?",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        // Only the web intent gets a resolver, so the market link still fails and the page in the
        // browser is the fallback that starts.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        shadowOf(main).clickMenuItem(R.id.rating);
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void infoShowsTheKominfoNotice()
    {
        MainActivity main = UserSteps.start();
        shadowOf(main).clickMenuItem(R.id.info);
        Dialog dialog = UserSteps.dialog();
        assertTrue(UserSteps.message(dialog).startsWith("Kementerian Komunikasi dan Informatika mewajibkan"));
        UserSteps.press(dialog, "Tutup");
        // Tutup closes the notice without starting anything else.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backOrHomeOpensTheExitDialog()
    {
        MainActivity main = UserSteps.start();
        View banner = main.findViewById(R.id.adView);
        main.onBackPressed();
        Dialog exit = UserSteps.dialog();
        assertEquals(View.GONE, banner.getVisibility());
        // The exit dialog's buttons are views of its own layout, not the standard buttons that
        // UserSteps.press searches, so they are clicked directly.
        exit.findViewById(R.id.batal).performClick();
        assertFalse(exit.isShowing());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertFalse(main.isFinishing());

        // The action bar's home item opens the same dialog and hides the banner again; Keluar
        // finishes the activity.
        shadowOf(main).clickMenuItem(android.R.id.home);
        exit = UserSteps.dialog();
        assertTrue(exit.isShowing());
        assertEquals(View.GONE, banner.getVisibility());
        exit.findViewById(R.id.keluar).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerIsGoneWhenNoAdLoads()
    {
        // The layout holds the banner's place (INVISIBLE) until its load succeeds or fails.
        MainActivity main = UserSteps.start();
        // The AdView in stubs reports a failed load through a post to the main looper; this
        // assertion relies on that post having run by the time start() returns.
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }
}
