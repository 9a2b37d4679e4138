/*
 * Empty subclass of SMSActivity; the tests reach it only from the Telkomsel logo.
 */
package com.syreto.registrasikartusim;

public class SMSTelkomselActivity extends SMSActivity
{
}
