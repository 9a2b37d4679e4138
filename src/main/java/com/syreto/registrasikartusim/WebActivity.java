/*
 * Each subclass's no-argument constructor fixes the address, which is kept in a final field.
 * onCreate then inflates activity_web, enables JavaScript, installs a plain WebViewClient and
 * loads that address. The order matters: the settings and client must be in place before loadUrl,
 * or the first page would load without them.
 */
package com.syreto.registrasikartusim;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens an operator's registration page from Config inside the app. Links open in the same
 * WebView.
 */
public abstract class WebActivity extends AppCompatActivity
{
    private final String url;

    /**
     * Package-private, so only subclasses in this package pass an address, each a fixed Config
     * value.
     */
    WebActivity(String url)
    {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView web = findViewById(R.id.web);
        // The operators' forms need JavaScript.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
    }
}
