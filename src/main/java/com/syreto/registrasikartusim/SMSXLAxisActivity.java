/*
 * Empty subclass of SMSActivity; the tests reach it from both the XL and Axis logos.
 */
package com.syreto.registrasikartusim;

public class SMSXLAxisActivity extends SMSActivity
{
}
