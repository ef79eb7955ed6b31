/*
 * Checks the exit choice, menu row 5, against the RatedTime setting that each exit counts up.
 * Exits 1 and 4 show an alert and keep the MIDlet running, while exit 5 ends it. The test writes 3
 * into the setting directly instead of exiting twice more.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class ExitTest extends Phone {

    @Test
    public void exitPromptsOnExitsOneAndFourAndEndsOnTheOthers() throws Exception {
        choose(5);
        until(() -> current() instanceof Alert);                                // exit 1: the rate prompt
        assertEquals("1", Configuration.Get("RatedTime"));
        assertFalse(ended());
        Configuration.Set("RatedTime", "3");                                    // as after exits 2 and 3
        CarRushForGoldMidlet.midlet.callMainCanvas();
        // Waits until the menu is current again before choosing the next exit.
        until(() -> current() == menu);
        choose(5);
        until(() -> current() instanceof Alert);                                // exit 4
        assertEquals("4", Configuration.Get("RatedTime"));
        CarRushForGoldMidlet.midlet.callMainCanvas();
        until(() -> current() == menu);
        choose(5);
        until(() -> ended());                                                   // exit 5 ends the MIDlet
        assertEquals("5", Configuration.Get("RatedTime"));
    }
}
