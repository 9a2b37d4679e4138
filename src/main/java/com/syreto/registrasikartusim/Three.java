/*
 * Android creates activities through a public no-argument constructor, which here passes
 * Config.Three to WebActivity.
 */
package com.syreto.registrasikartusim;

public class Three extends WebActivity
{
    public Three()
    {
        super(Config.Three);
    }
}
