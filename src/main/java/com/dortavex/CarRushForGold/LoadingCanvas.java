package com.dortavex.CarRushForGold;

/**
 * The screen size the art is drawn for; MainCanvas scales some images again on other sizes.
 */
public class LoadingCanvas {

    public static final int baseWidth = 240;
    public static final int baseHeight = 320;
}
