/*
 * Three fixed strings for the about screen: the game's name, its version label and the vendor
 * name.
 */
package com.dortavex.CarRushForGold;

/**
 * Texts of the about screen.
 */
public class ConfigValue {

    public static final String AppName = "Car Rush For Gold";
    public static final String AppVer = "Version 1.0.0";
    public static final String VendorName = "Acme Games";
}
