/*
 * Taps each logo that has a web route, checks the method-choice dialog and picks "via WEB". It
 * then asserts that the started screen's WebView last loaded the matching Config page with
 * JavaScript on. Indosat is not in the list, so its web route is not exercised here; XL and Axis
 * both expect Config.XL.
 */
package com.syreto.registrasikartusim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest
{
    @Test
    public void viaWebOpensEachOperatorsPageFromConfig() throws Exception
    {
        int[] logos = {R.id.logo_Telkomsel, R.id.logo_XL, R.id.logo_Axis, R.id.logo_Tri, R.id.logo_Smartfren};
        String[] pages = {Config.Telkomsel, Config.XL, Config.XL, Config.Three, Config.Smartfren};
        MainActivity main = UserSteps.start();
        for (int i = 0; i < logos.length; i++)
        {
            main.findViewById(logos[i]).performClick();
            Dialog dialog = UserSteps.dialog();
            assertEquals("Pilih metode registrasi", UserSteps.message(dialog));
            UserSteps.press(dialog, "via WEB");

            Activity screen = UserSteps.next(main);
            WebView web = screen.findViewById(R.id.web);
            // getLastLoadedUrl reads the shadow's record of the last loadUrl call; no page is
            // fetched under Robolectric.
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
        }
    }
}
