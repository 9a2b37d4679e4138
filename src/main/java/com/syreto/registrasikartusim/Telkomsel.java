/*
 * Android creates activities through a public no-argument constructor, which here passes
 * Config.Telkomsel to WebActivity.
 */
package com.syreto.registrasikartusim;

public class Telkomsel extends WebActivity
{
    public Telkomsel()
    {
        super(Config.Telkomsel);
    }
}
