/*
 * Follows the rating path: the share screen's row 4 shows an alert whose Back key returns to the
 * menu, and the first exit prompts with an alert whose Rate key opens the rating page and stores
 * Rated as "Yes". After that, choosing exit ends the MIDlet straight away.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class RateTest extends Phone {

    @Test
    public void rateOpensTheRatingPageAndOnceRatedExitEnds() throws Exception {
        choose(2);                                                              // share
        until(() -> screen() == 3);
        choose(4);
        until(() -> current() instanceof Alert);
        softKey("Back");
        until(() -> current() == menu);
        // The canvas may still be on the share screen; this key returns it to the main menu, so
        // row 5 is exit.
        menu.keyPressed(-7);
        choose(5);                                                              // exit 1 prompts
        until(() -> current() instanceof Alert);
        softKey("Rate");
        until(() -> asked("http://store.ovi.mobi/content/390121/comments/add"));
        until(() -> Configuration.Get("Rated").equals("Yes"));
        // The Rate key leaves another screen current, so the menu is put back before exit is tried
        // again.
        CarRushForGoldMidlet.midlet.callMainCanvas();
        until(() -> current() == menu);
        choose(5);
        until(() -> ended());                                                   // rated: exit ends at once
        assertEquals("1", Configuration.Get("RatedTime"));
    }
}
