package com.dortavex.CarRushForGold;

/**
 * Texts of the about screen.
 */
public class ConfigValue {

    public static final String AppNAme = "Car Rush For Gold";
    public static final String AppVer = "Version 1.0.0";
    public static final String VenderName = "Acme Games";
}
