/*
 * Android creates activities through a public no-argument constructor, which here passes Config.XL
 * to WebActivity, the same page for XL and Axis.
 */
package com.syreto.registrasikartusim;

public class XLAxis extends WebActivity
{
    public XLAxis()
    {
        super(Config.XL);
    }
}
