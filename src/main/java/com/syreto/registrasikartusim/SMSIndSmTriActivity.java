/*
 * Empty subclass of SMSActivity; the tests reach it from the Indosat, Tri and Smartfren logos.
 */
package com.syreto.registrasikartusim;

public class SMSIndSmTriActivity extends SMSActivity
{
}
