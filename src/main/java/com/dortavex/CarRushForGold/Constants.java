/*
 * Fixed strings for the game. There are two help texts that differ only in how the player steers
 * and leaves a race: one for touch screens and one for keypads. The last string is the address of
 * the privacy policy page.
 */
package com.dortavex.CarRushForGold;

public class Constants {

    // help text for touch screens
    public static final String helpText = "Race down the road and collect the gold. Tap the left or right half of the screen to move your car one lane. "
            + "Every gold coin you pick up adds 10 to your score. Keep clear of the other cars: a crash ends the race. "
            + "At the end, enter your name to save your score. The back button leaves the race.";
    // help text for keypads
    public static final String helpTextNT = "Race down the road and collect the gold. Press left or right to move your car one lane. "
            + "Every gold coin you pick up adds 10 to your score. Keep clear of the other cars: a crash ends the race. "
            + "At the end, enter your name to save your score. The right soft key leaves the race.";
    /**
     * A page address held as a plain string; a caller would hand it to something like
     * CarRushForGoldMidlet.iOpenUrl.
     */
    public static final String privacy_Policy_URL = "http://www.acmegames.example/privacypolicy.html";
}
