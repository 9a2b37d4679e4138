/*
 * Holds fixed web addresses of each operator's registration or help page as public string
 * constants, with no state or behavior of its own.
 */
package com.syreto.registrasikartusim;

import java.io.Serializable;

public class Config implements Serializable
{
    public static final String Telkomsel = "https://mobi.telkomsel.com/ulang";
    public static final String XL = "https://registrasi.xl.co.id/ulang";
    public static final String Three = "https://registrasi.tri.co.id";
    public static final String Smartfren = "https://my.smartfren.com/prepaid_reg.php";
    public static final String Indosat = "https://indosatooredoo.com/id/personal/support/knowledge-management-system/faq-registrasi";

}
