/*
 * Checks the help, about and score screens by choosing menu rows and reading the canvas's private
 * state. Rendering is checked by painting the canvas into an off-screen image and sampling pixels,
 * and the text box's wrapping and scrolling are checked on their own, away from the menu.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScreensTest extends Phone {

    @Test
    public void helpShowsTheTouchTextAndBackReturns() throws Exception {
        choose(1);
        until(() -> screen() == 2);
        // The wrapped lines are joined with single spaces, so the text matches helpText only if
        // wrapping breaks at spaces and drops them.
        Object field = get(menu, "fieldExt");
        Vector lines = (Vector) get(field, "lines");
        StringBuffer text = new StringBuffer((String) lines.elementAt(0));
        for (int i = 1; i < lines.size(); i++) {
            text.append(' ').append(lines.elementAt(i));
        }
        assertEquals(Constants.helpText, text.toString());                      // the emulated phone has a touch screen
        // The canvas is painted into a mutable image because the emulated screen's pixels cannot
        // be read directly.
        Image shot = Image.createImage(menu.getWidth(), menu.getHeight());
        menu.paint(shot.getGraphics());
        int white = 0;
        for (int x = 0; x < menu.getWidth(); x++) {
            // Samples one row 12 pixels below the top banner's height and counts pure white pixels
            // across it.
            white += rgb(shot, x, menu.advertisements.getTopAddHeight() + 12) == 0xFFFFFF ? 1 : 0;
        }
        assertTrue("the text is drawn over the help image", white > 0);
        menu.pointerPressed(menu.getWidth() - 1, menu.getHeight() - 1);         // the drawn back button
        assertEquals(1, screen());
    }

    @Test
    public void textWrapsToTheBoxAndScrollsWithinIt() throws Exception {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        ScrollableTextFieldExt box = new ScrollableTextFieldExt();
        // The box is exactly two small-font lines tall.
        box.setWidthHeight(80, font.getHeight() * 2);
        box.setText(Constants.helpTextNT);
        Vector lines = (Vector) get(box, "lines");
        for (int i = 0; i < lines.size(); i++) {
            assertTrue(font.stringWidth((String) lines.elementAt(i)) <= 80);
        }
        // Scrolling up when already at the top must leave topLine at 0.
        box.scrollUp();
        assertEquals(0, get(box, "topLine"));
        // Scrolls three more times than there are lines, so the scroll must stop at the end; with
        // 7 lines, topLine stops at 5.
        for (int i = 0; i < lines.size() + 3; i++) {
            box.scrollDown();
        }
        assertEquals(lines.size() - 2, get(box, "topLine"));                    // the last two lines fill the box
    }

    @Test
    public void aboutTogglesThePolicyHighlightAndOpensThePolicy() throws Exception {
        choose(3);
        until(() -> screen() == 5);
        Image pPolicy = (Image) get(menu, "pPolicy");
        Image shot = Image.createImage(menu.getWidth(), menu.getHeight());
        menu.paint(shot.getGraphics());
        // y is the vertical middle of the policy image, sampled halfway across the screen.
        int y = ((Integer) get(menu, "ppYcord")).intValue() + pPolicy.getHeight() / 2;
        assertEquals(0x3C3C6E, rgb(shot, menu.getWidth() / 2, y));              // plain
        menu.keyPressed(-2);
        menu.paint(shot.getGraphics());
        assertEquals(0xFFA500, rgb(shot, menu.getWidth() / 2, y));              // selected
        menu.keyPressed(-5);
        until(() -> asked(Constants.privacy_Policy_URL));
        // Cleared so that the next wait can only succeed on a new request made by the tap.
        requests.removeAllElements();
        menu.keyPressed(-1);
        menu.pointerPressed(menu.getWidth() / 2, y);
        until(() -> asked(Constants.privacy_Policy_URL));
    }

    @Test
    public void scoreListsTheBestFiveHighestFirst() throws Exception {
        // Scores are saved straight to the record store that the score screen reads when it opens.
        RMSGameScores scores = new RMSGameScores(menu);
        scores.saveScore("Ann", 30);
        scores.saveScore("Bob", 70);
        choose(4);
        until(() -> screen() == 4);
        // With only two scores saved, the three empty rows show "***".
        assertEquals("Bob Ann *** *** ***", String.join(" ", menu.iFN));
        scores.saveScore("Cid", 10);
        scores.saveScore("Dee", 50);
        scores.saveScore("Eve", 90);
        scores.saveScore("Fay", 20);
        // Leaving and choosing the score screen again makes it reload, so it shows the four later
        // scores.
        menu.keyPressed(-7);
        choose(4);
        until(() -> screen() == 4);
        // Six scores are saved and only the best five are kept, so Cid's 10 is dropped.
        assertEquals("Eve Bob Dee Ann Fay", String.join(" ", menu.iFN));
        assertEquals(90, menu.iScore[0]);
        assertEquals(20, menu.iScore[4]);
    }
}
