/*
 * Holds two public static non-final ints that any class can read or change.
 */
package com.jalbeno.thirukkural.utils;

public class Constants {

    public static int adToShowOn=7;
    public static int noOfClick=0;
}
