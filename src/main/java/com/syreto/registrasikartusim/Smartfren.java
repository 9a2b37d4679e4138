/*
 * Android creates activities through a public no-argument constructor, which here passes
 * Config.Smartfren to WebActivity.
 */
package com.syreto.registrasikartusim;

public class Smartfren extends WebActivity
{
    public Smartfren()
    {
        super(Config.Smartfren);
    }
}
