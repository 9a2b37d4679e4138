/*
 * Main screen where the user taps a mobile operator logo and then picks a web or SMS registration
 * route, each of which starts a separate activity. onCreate wires the six logo taps to five dialog
 * builders and loads the logos through Picasso. It also starts a banner ad and one interstitial
 * load, and fills in an hour-based greeting and the network operator name. The interstitial in
 * mInterstitialAd is shown by iklan, which the SMS choices, the declined share prompt and the info
 * dialog call. Back and the toolbar home item both open a custom exit dialog, and its exit button
 * is the only path that calls finish.
 */
package com.syreto.registrasikartusim;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity
{
    /**
     * Created and loaded once in onCreate; iklan checks isLoaded before showing, so a tap that
     * arrives before the load completes simply shows no ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_coordinator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The field must be assigned before loadInterstitial runs, because that method
        // dereferences mInterstitialAd without a null check.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        // getSupportActionBar has a nullable return, so the title is suppressed only when a bar is
        // actually attached.
        if (getSupportActionBar() != null)
        {
           getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        imgTelkomsel = findViewById(R.id.logo_Telkomsel);
        imgTelkomsel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                telkomseldialog();
            }
        });

        imgIndosat = findViewById(R.id.logo_Indosat);
        imgIndosat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               indosatdialog();
            }
        });

        imgXL = findViewById(R.id.logo_XL);
        imgXL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               xlaxisdialog();
            }
        });

        // imgAxis and imgXL share xlaxisdialog, so both logos offer the same web and SMS targets.
        imgAxis = findViewById(R.id.logo_Axis);
        imgAxis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                xlaxisdialog();
            }
        });

        imgTri = findViewById(R.id.logo_Tri);
        imgTri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                threedialog();
            }
        });

        imgSmartfren = findViewById(R.id.logo_Smartfren);
        imgSmartfren.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               smartfrendialog();
            }
        });

        // Accepting the share prompt opens the share chooser, while declining calls iklan, so the
        // negative button shows a loaded interstitial instead of just closing.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(MainActivity.this);
                alertDialog.setMessage("Bagikan aplikasi ini?");
                alertDialog.setPositiveButton("Bagikan", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        share();
                    }
                });
                alertDialog.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                       iklan();
                    }
                });
                alertDialog.show();
            }
        });

        // Each logo is a local drawable loaded through Picasso, with the loading placeholder shown
        // until it is ready and the error drawable shown if loading fails; the six calls differ
        // only in the resource and the target view.
        Picasso.with(getApplicationContext()).load(R.drawable.logo_telkomsel)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgTelkomsel);

        Picasso.with(getApplicationContext()).load(R.drawable.logo_indosat)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgIndosat);

        Picasso.with(getApplicationContext()).load(R.drawable.logo_xl)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgXL);

        Picasso.with(getApplicationContext()).load(R.drawable.logo_axis)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgAxis);

        Picasso.with(getApplicationContext()).load(R.drawable.logo_tri)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgTri);

        Picasso.with(getApplicationContext()).load(R.drawable.logo_smartfren)
                .placeholder(R.drawable.logo_loading).error(R.drawable.logo_error)
                .into(imgSmartfren);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        // The banner's visibility follows the load result, VISIBLE on success and GONE on failure,
        // so a failed request frees its layout space; the other callbacks are empty.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                adView.setVisibility(View.GONE);
            }
            @Override
            public void onAdOpened()
            {

            }

            @Override
            public void onAdClosed()
            {

            }

            @Override
            public void onAdLeftApplication()
            {

            }
        });

        //Mengatur Greeting Message
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23 in the default time zone, so the upper bound 24 below is
        // never reached.
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        String greeting = null;
        // Neighbouring ranges share their end points, so the first matching branch wins. Hour 3
        // gets the first text, 10 the second, 15 the third and 18 the fourth, and hours 19 to 23
        // repeat the text for 0 to 3. Every hour from 0 to 23 is covered, so greeting is never
        // left null.
        if(timeOfDay >= 0 && timeOfDay <= 3)
        {
            greeting = "Selamat Malam Pengguna";
        }
        else if(timeOfDay >= 3 && timeOfDay <= 10)
        {
            greeting = "Selamat Pagi Pengguna";
        }
        else if(timeOfDay >= 10 && timeOfDay <= 15)
        {
            greeting = "Selamat Siang Pengguna";
        }
        else if(timeOfDay >= 15 && timeOfDay <= 18)
        {
            greeting = "Selamat Sore Pengguna";
        }
        else if(timeOfDay >= 18 && timeOfDay <= 24)
        {
            greeting = "Selamat Malam Pengguna";
        }

        TextView greet = findViewById(R.id.greet);
        // Both greet and operator are null-checked, so the layout can omit either view without a
        // crash.
        if (greet != null) {
            greet.setText(greeting);
        }

        TelephonyManager tManager = (TelephonyManager) getBaseContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkOperatorName gives the name of the currently registered network and can be an
        // empty string when none is registered, for example without a SIM or in airplane mode.
        String carrierName = tManager.getNetworkOperatorName();

        TextView operator = findViewById(R.id.operator);
        if (operator != null) {
            operator.setText(carrierName);
        }

        progress = findViewById(R.id.progressBarExit);
    }

    /**
     * Shared SMS target for indosatdialog, threedialog and smartfrendialog; viasmsxl and
     * viasmstelkomsel are the operator-specific counterparts.
     */
    private void viasms() {

        Intent intent = new Intent(getBaseContext(),SMSIndSmTriActivity.class);
        startActivity(intent);

    }

    private void viasmsxl() {

        Intent intent = new Intent(getBaseContext(),SMSXLAxisActivity.class);
        startActivity(intent);

    }

    private void viasmstelkomsel() {

        Intent intent = new Intent(getBaseContext(),SMSTelkomselActivity.class);
        startActivity(intent);

    }

    /**
     * Assigned in onCreate and toggled by exit_dialog, so exit_dialog relies on onCreate having
     * already run.
     */
    AdView adView;

    ImageView imgTelkomsel;

    /**
     * The positive button opens the web registration activity with no ad. The negative button
     * calls iklan before viasmstelkomsel, so a loaded interstitial is shown and the SMS screen is
     * started in the same click.
     */
    private void telkomseldialog(){
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Pilih metode registrasi");
        alertDialog.setPositiveButton("via WEB", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getBaseContext(),Telkomsel.class);
                startActivity(intent);

            }
        });
        alertDialog.setNegativeButton("via SMS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

              iklan();
              viasmstelkomsel();
            }
        });
        alertDialog.show();}

    ImageView imgIndosat;
    
    /**
     * Only a positive button is set, and it is labelled as the SMS method, so this operator has no
     * web route; the dialog otherwise closes only by back or by a touch outside it.
     */
    private void indosatdialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Pilih metode registrasi");
        alertDialog.setPositiveButton("via SMS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                iklan();
                viasms();
            }
        });
        alertDialog.show();}

    ImageView imgXL;
    
    /**
     * Same web/SMS shape as telkomseldialog, with XLAxis as the web activity and viasmsxl as the
     * SMS screen.
     */
    private void xlaxisdialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Pilih metode registrasi");
        alertDialog.setPositiveButton("via WEB", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getBaseContext(),XLAxis.class);
                startActivity(intent);

            }
        });
        alertDialog.setNegativeButton("via SMS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                iklan();
                viasmsxl();
            }
        });
        alertDialog.show();}

    ImageView imgAxis;

    ImageView imgTri;
    
    /**
     * The web choice starts Three; the SMS choice falls back to the shared viasms screen.
     */
    private void threedialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Pilih metode registrasi");
        alertDialog.setPositiveButton("via WEB", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getBaseContext(),Three.class);
                startActivity(intent);

            }
        });
        alertDialog.setNegativeButton("via SMS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                iklan();
                viasms();
            }
        });
        alertDialog.show();
    }

    ImageView imgSmartfren;
    
    /**
     * The web choice starts Smartfren; the SMS choice uses the shared viasms screen, the same as
     * threedialog.
     */
    private void smartfrendialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Pilih metode registrasi");
        alertDialog.setPositiveButton("via WEB", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(getBaseContext(),Smartfren.class);
                startActivity(intent);

            }
        });
        alertDialog.setNegativeButton("via SMS", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                iklan();
                viasms();
            }
        });
        alertDialog.show();}

    ProgressBar progress;

    /**
     * super is not called, so back never finishes the activity directly; only the exit dialog's
     * keluar button does.
     */
    @Override
    public void onBackPressed()
    {
        exit_dialog();
    }
    /**
     * The banner is hidden while the exit dialog shows its own ad, and "batal", back or a touch
     * outside makes it visible again.
     */
    private void exit_dialog()
    {
        adView.setVisibility(View.GONE);

        // Declared final so that the button listeners below can dismiss this dialog.
        final Dialog addialog = new Dialog(MainActivity.this);
        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addialog.setContentView(R.layout.activity_exit_dialog);

        Button batal = addialog.findViewById(R.id.batal);
        Button keluar = addialog.findViewById(R.id.keluar);

        // Unlike the banner request in onCreate, this request adds no test device, and every
        // listener callback is empty, so the load result never changes this view's visibility.
        AdRequest exitAdRequest = new AdRequest.Builder().build();
        AdView exitAdView = addialog.findViewById(R.id.exitAdView);
        exitAdView.loadAd(exitAdRequest);
        exitAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) { }
            @Override
            public void onAdOpened()
            {

            }
            @Override
            public void onAdClosed()
            { }
            @Override
            public void onAdLeftApplication()
            { }
        });

        // dismiss does not fire the cancel listener, so batal has to restore the banner itself,
        // while the cancel listener below covers back and outside touches.
        batal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                addialog.dismiss();
                adView.setVisibility(View.VISIBLE);
            }
        });

        addialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                adView.setVisibility(View.VISIBLE);
            }
        });

        // The dialog is dismissed before finish so its window is not left attached to an activity
        // that is being destroyed.
        keluar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                addialog.dismiss();
                finish();

            }
        });
        addialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handled id returns true to consume the event, and unknown ids fall through to
        // super; android.R.id.home goes to the exit dialog, the same as back.
        int id = item.getItemId();
        if(id == R.id.rating)
        {
            rating();
        } else if (id == R.id.share)
        {
           share();
        } else if (id == R.id.info)
        {
           info();
        } else if (id == android.R.id.home)
        {
            exit_dialog();
        } else
        {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

     private void share()
    {
        // Any exception from building or starting the chooser is swallowed, so a failure shows the
        // user nothing.
        try{
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            String sAux = "Saya merekomendasikan aplikasi Registrasi Kartu SIM, silahkan Anda unduh disini: ";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.syreto.registrasikartusim\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Bagikan melalui"));
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Returns true once startActivity returns. Only ActivityNotFoundException is turned into
     * false; any other exception still reaches the caller.
     */
    private boolean tryStartActivity(Intent aIntent) {
        boolean ret = false;
        try {
            startActivity(aIntent);
            ret = true;
        } catch (ActivityNotFoundException e) {
        }
        return ret;
    }

    private void rating()
    {
        Toast.makeText(this, "Kami senang jika aplikasi ini bermanfaat." +
                "\nJika berkenan mohon berikan 5 bintang." +
                "\nTerima kasih.", Toast.LENGTH_LONG)
                .show();
        // The market: scheme is tried first and needs a store app to handle it. If no activity
        // resolves it, the same intent is retried with the https store page for a browser, and the
        // second toast appears only when both attempts fail. The thank-you toast above is shown in
        // every case.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        String url = "market://details?id=com.syreto.registrasikartusim";
        intent.setData(Uri.parse(url));
        if ( !tryStartActivity(intent))
        {
            url = "https://play.google.com/store/apps/details?id=com.syreto.registrasikartusim";
            intent.setData(Uri.parse(url));
            if (!tryStartActivity(intent)) {
                Toast.makeText(this, "Apakah aplikasi Google Play & Browser Anda belum terpasang?", Toast.LENGTH_SHORT)
                        .show();

            }
        }
    }

    private void info()
    {
        // Uses the framework android.app.AlertDialog rather than the support version used
        // elsewhere; closing it with the button calls iklan.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(MainActivity.this);
        alertDialog.setMessage("Kementerian Komunikasi dan Informatika mewajibkan registrasi " +
                "pelanggan jasa layanan telekomunikasi dengan validasi menggunakan KTP " +
                "31 Oktober 2017 hingga 28 Februari 2018.");
        alertDialog.setPositiveButton("Tutup", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                iklan();
            }
        });
        alertDialog.show();
    }

    /**
     * Shows the interstitial only when it exists and has finished loading; otherwise the method
     * returns with no effect.
     */
    private void iklan() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    /**
     * Called only from onCreate, after the field has been assigned; no other code in this class
     * requests another interstitial.
     */
    private void loadInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    private InterstitialAd newInterstitialAd()
    {
        // The ad unit id comes from the string resource interstitial. All listener callbacks are
        // empty, so closing the ad does not start another load.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
            @Override
            public void onAdClosed()
            {
            }
        });
        return interstitialAd;
    }

}
