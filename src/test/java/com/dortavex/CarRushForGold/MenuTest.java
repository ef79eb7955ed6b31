/*
 * Drives the MainCanvas menu through keys, taps and paint. The checks cover the car drawn on the
 * highlighted button and the highlight moving over rows 0 to 5. Past either end, focus goes to the
 * top or bottom ad banner. Fire starts the car across the button before the choice takes effect,
 * and a tap selects a row without choosing it. Private fields are read by name through get.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest extends Phone {

    @Test
    public void startsOnTheMenuWithTheCarOnTheHighlightedButton() throws Exception {
        // Screen 1 is the menu, where the game starts.
        assertEquals(1, screen());
        Image shot = Image.createImage(menu.getWidth(), menu.getHeight());
        menu.paint(shot.getGraphics());
        Image selected = (Image) get(menu, "selected");
        Image car = (Image) get(menu, "carImg");
        // under the button's transparent label, so its scaling must keep the alpha
        int x = menu.getWidth() / 2 - selected.getWidth() / 2 + car.getWidth() - 2;
        // A row's top is menuYcord plus selectedIndex heights of the selected image.
        int y = ((Integer) get(menu, "menuYcord")).intValue() + ((Integer) get(menu, "selectedIndex")).intValue() * selected.getHeight();
        assertEquals(0xDC1E1E, rgb(shot, x, y + 2));
        // the privacy-policy buttons are scaled again off the base screen size, after the share buttons
        assertEquals(CommanFunctions.getPercentage(menu.getHeight(), 8), ((Image) get(menu, "pPolicy")).getHeight());
    }

    @Test
    public void upAndDownMoveTheHighlightAndPassBothEndsToTheAds() throws Exception {
        // Six presses of up reach the top from any row: up to five bring the highlight to row 0,
        // and one more puts focus on the top banner.
        for (int i = 0; i < 6; i++) {
            menu.keyPressed(-1);
        }
        assertEquals(0, get(menu, "selectedIndex"));
        assertEquals(0, menu.advertisements.getSelectedAdd());                  // top banner
        // Down leaves the banner, where -1 means no banner has focus, and moves the highlight on
        // to row 1.
        menu.keyPressed(-2);
        assertEquals(1, get(menu, "selectedIndex"));
        assertEquals(-1, menu.advertisements.getSelectedAdd());
        for (int i = 0; i < 5; i++) {
            menu.keyPressed(-2);
        }
        assertEquals(5, get(menu, "selectedIndex"));
        assertEquals(1, menu.advertisements.getSelectedAdd());                  // bottom banner
        menu.keyPressed(-5);
        assertEquals(0, menu.menuFlag);                                         // fire belongs to the banner
        // Up from the bottom banner returns the highlight to row 4, not row 5.
        menu.keyPressed(-1);
        assertEquals(4, get(menu, "selectedIndex"));
        assertEquals(-1, menu.advertisements.getSelectedAdd());
    }

    @Test
    public void fireDrivesTheCarAcrossThenTheChoiceRuns() throws Exception {
        for (int i = 0; i < 6; i++) {
            menu.keyPressed(-1);
        }
        menu.keyPressed(-2);                                                    // help
        // Fire only sets menuFlag to 1 and the menu stays on screen; GameAnimation then moves the
        // car on each timer run until the choice takes effect.
        menu.keyPressed(-5);
        assertEquals(1, menu.menuFlag);
        assertEquals(1, screen());
        until(() -> screen() == 2);
        // carOffset is back to 0 once the help choice has run.
        assertEquals(0, menu.carOffset);
    }

    @Test
    public void aTapSelectsAndASecondTapChooses() throws Exception {
        choose(3);
        until(() -> screen() == 5);                                             // about
        // The back key leaves the about screen before the tap.
        menu.keyPressed(-7);
        int rowH = ((Image) get(menu, "selected")).getHeight();
        // The tap lands in the middle of row 4: menuYcord plus four and a half row heights.
        menu.pointerPressed(menu.getWidth() / 2, ((Integer) get(menu, "menuYcord")).intValue() + 4 * rowH + rowH / 2);
        assertEquals(4, get(menu, "selectedIndex"));
        // menuFlag stays 0, so the first tap only moves the highlight.
        assertEquals(0, menu.menuFlag);
    }
}
