package com.dortavex.CarRushForGold;

import java.util.TimerTask;

/**
 * Menu animation scheduled by MainCanvas.startTimer: while a menu choice is pending (menuFlag 1)
 * each run moves the car across the selected button, which runs the choice at its end.
 */
public class GameAnimation extends TimerTask {

    private MainCanvas mainCanvas;

    public GameAnimation(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
    }

    public void run() {
        if (mainCanvas.menuFlag == 1) {
            mainCanvas.check();
            mainCanvas.doRepaint();
        }
    }
}
