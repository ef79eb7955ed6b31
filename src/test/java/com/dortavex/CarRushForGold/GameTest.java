/*
 * Plays one run of the game from menu row 0. Each test stops the run's timer and clears the road,
 * so move runs only when the test calls it. meet puts an item in the player's lane at carY, so the
 * next move overlaps it with the car. The tests cover the lane limits, scoring, the crash that
 * leads to the name box, saving a score in ranked order, and leaving by the back key or the drawn
 * back button.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Timer;

import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class GameTest extends Phone {

    NinjaGameCanvas game;

    @Before
    public void play() throws Exception {
        choose(0);
        until(() -> current() instanceof NinjaGameCanvas);
        game = CarRushForGoldMidlet.midlet.ninjaGameCanvas;
        ((Timer) get(game, "t")).cancel();                                      // the test steps the road itself
        game.items.removeAllElements();
    }

    // puts a coin (kind 0) or a car (kind 1) right on the player's car and steps the road
    void meet(int kind) throws Exception {
        // The item starts at carY. On a 320-high screen, move then adds 320/40+1 = 9, while carH
        // is 12% of 320 = 38. The top at carY+9 stays above carY+38, so the car meets it.
        game.items.addElement(new int[] {game.carLane, ((Integer) get(game, "carY")).intValue(), kind});
        game.move();
        game.repaint();
    }

    @Test
    public void keysAndTapsMoveALaneCoinsScoreAndACarEndsTheRun() throws Exception {
        game.keyPressed(-3);
        game.keyPressed(-3);
        assertEquals(0, game.carLane);                                          // the left edge holds
        game.keyPressed(-4);
        // A tap on the right half is the same as the right key, so one key press and one tap take
        // lane 0 to lane 2.
        game.pointerPressed(game.getWidth() - 5, game.getHeight() / 2);
        assertEquals(2, game.carLane);
        game.pointerPressed(5, game.getHeight() / 2);
        assertEquals(1, game.carLane);
        meet(0);
        assertEquals(10, game.score);
        assertEquals(1, game.items.size());                                     // the coin is taken; left is the item started at the top
        meet(1);
        // The crash cancels the timer and selects the full-screen ad. The name box follows from
        // advertisementsCallBack once the ad ends or cannot be drawn.
        until(() -> current() instanceof TextBox);                              // past the full-screen ad: the name
    }

    @Test
    public void theScoreIsSavedUnderANonEmptyNameInItsPlace() throws Exception {
        RMSGameScores scores = new RMSGameScores(menu);
        // Zed's run below scores 10, which ranks between 20 and 5, so the best five end with Zed
        // in fifth place.
        long best[] = {50, 40, 30, 20, 5};
        for (int i = 0; i < best.length; i++) {
            scores.saveScore("P" + i, best[i]);
        }
        meet(0);
        meet(1);
        until(() -> current() instanceof TextBox);
        TextBox name = (TextBox) current();
        softKey("Save");
        Thread.sleep(200);
        assertSame(name, current());                                            // an empty name is refused
        name.setString("Zed");
        softKey("Save");
        until(() -> current() == menu);
        // Row 4 opens screen 4, and the names are then checked in menu.iFN.
        choose(4);
        until(() -> screen() == 4);
        assertEquals("P0 P1 P2 P3 Zed", String.join(" ", menu.iFN));
    }

    @Test
    public void backLeavesTheRunWithoutSaving() throws Exception {
        // Counted first, because a run left by back never reaches the name box and must add no
        // record.
        int saved = RecordStore.openRecordStore("GameScores", true).getNumRecords();
        meet(0);
        game.keyPressed(-7);
        until(() -> current() == menu);
        // Starts a second run, since the first one was left at the menu.
        play();
        // This tap reaches the back button only when isTouchEnable is true and the platform is not
        // Nokia501; otherwise it moves the car a lane.
        game.pointerPressed(game.getWidth() - 1, game.getHeight() - 1);         // the drawn back button
        until(() -> current() == menu);
        assertEquals(saved, RecordStore.openRecordStore("GameScores", true).getNumRecords());
    }
}
