package com.dortavex.CarRushForGold;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

/**
 * One run of the game: the player's car drives in one of three lanes while gold coins and other
 * cars come down the road. A coin that meets the car adds to the score, a car that meets it ends
 * the run, which then passes through the full-screen ad and asks the player's name for the scores.
 */
public class NinjaGameCanvas extends Canvas implements
        AdvertisementsListner, CommandListener {

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);   // font (global)
    private final int LANES = 3;                                                // lanes on the road
    private final int COIN = 0;                                                 // item kind gold coin
    private final int CAR = 1;                                                  // item kind other car
    private final int PLAYSCREEN = 0;                                           // run going on
    private final int FULLADDSCREEN = 7;                                        // run ended, full add screen
    private final int NAMESCREEN = 8;                                           // name box shown
    private int screen = PLAYSCREEN;
    private int screenW;                                                        // screenWidth
    private int screenH;                                                        // screenHeight
    private int topAddHeight;                                                   // topadd height
    private Advertisements advertisements;                                      // smapp object
    private Image carImg;                                                       // player's car
    private int laneW;                                                          // lane width
    private int carW;                                                           // car width, other cars too
    private int carH;                                                           // car height, other cars too
    private int carY;                                                           // top of the player's car
    int carLane = 1;                                                            // lane of the player's car
    Vector items = new Vector();                                                // coins and cars on the road, each int[] {lane, y, kind}
    long score = 0;                                                             // score of this run
    private int tick = 0;                                                       // timer steps so far
    private Random random = new Random();
    private Timer t;                                                            // moves the road
    private TextBox nameBox;                                                    // player's name at the end
    private Command saveCommand = new Command("Save", Command.OK, 1);

    public NinjaGameCanvas() {
        setFullScreenMode(true);
        screenW = getWidth();
        screenH = getHeight();
        advertisements = Advertisements.getInstanse(CarRushForGoldMidlet.midlet, screenW, screenH, this, this, CarRushForGoldMidlet.isRFWP);
        topAddHeight = advertisements.getTopAddHeight();
        laneW = screenW / LANES;
        carW = laneW * 2 / 3;
        carH = CommanFunctions.getPercentage(screenH, 12);
        carY = screenH - advertisements.getBottomAddHeight() - carH - 2;
        try {
            carImg = CommanFunctions.scale(Image.createImage("/res/game/p1.png"), carW, carH);
        } catch (Exception e) {
        }
        t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                move();
                repaint();
            }
        }, 50, 50);
    }

    /**
     * One step of the run: every item comes down, now and then a new one starts at the top, and
     * one that meets the player's car is a coin to score or a car that ends the run.
     */
    void move() {
        synchronized (items) {
            if (tick++ % 10 == 0) {
                int kind = random.nextInt(3) == 0 ? CAR : COIN;
                items.addElement(new int[]{random.nextInt(LANES), topAddHeight - itemHeight(kind), kind});
            }
            for (int i = items.size() - 1; i >= 0; i--) {
                int item[] = (int[]) items.elementAt(i);
                item[1] += screenH / 40 + 1;
                if (item[0] == carLane && item[1] + itemHeight(item[2]) > carY && item[1] < carY + carH) {
                    items.removeElementAt(i);
                    if (item[2] == CAR) {                                       // crash
                        t.cancel();
                        screen = FULLADDSCREEN;
                        return;
                    }
                    score += 10;
                } else if (item[1] > screenH) {                                 // passed by
                    items.removeElementAt(i);
                }
            }
        }
    }

    private int itemHeight(int kind) {
        return kind == CAR ? carH : carW / 2;
    }

    protected void paint(Graphics g) {
        CarRushForGoldMidlet.callBackJuggar = 2;                                // set callbackjuggar to ninjaGameCanvas ID (2)
        advertisements.setShowBottomAdd(true);
        g.setColor(0x404040);                                                   // road
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(0xFFFFFF);
        for (int i = 1; i < LANES; i++) {
            g.drawLine(i * laneW, 0, i * laneW, screenH);                       // lane lines
        }
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                int item[] = (int[]) items.elementAt(i);
                int x = item[0] * laneW + (laneW - carW) / 2;
                if (item[2] == COIN) {
                    g.setColor(0xFFD700);
                    g.fillArc(x + carW / 4, item[1], carW / 2, carW / 2, 0, 360);
                } else {
                    g.setColor(0x2060FF);
                    g.fillRect(x, item[1], carW, carH);
                }
            }
        }
        g.drawImage(carImg, carLane * laneW + laneW / 2, carY, Graphics.HCENTER | Graphics.TOP);
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString("Score " + score, 2, topAddHeight + 2, Graphics.LEFT | Graphics.TOP);

        if (screen == FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(true);
            if (!advertisements.drawFullScreenAdd(g)) {                         // add not loaded call the skip action
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        } else {
            advertisements.setShowFullScreenAdd(false);
            advertisements.drawAdds(g, 0, 0);
            if (MainCanvas.isTouchEnable && !CarRushForGoldMidlet.isNokiaAsha501()) {
                g.drawImage(MainCanvas.backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == -7) {                                                    // back key leaves the run unsaved
            t.cancel();
            CarRushForGoldMidlet.midlet.callMainCanvas();
        } else if (keyCode == -3 && carLane > 0) {                              // left
            carLane--;
        } else if (keyCode == -4 && carLane < LANES - 1) {                      // right
            carLane++;
        }
        advertisements.keyPressed(keyCode);
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        if (MainCanvas.isTouchEnable && x > screenW - MainCanvas.backButton.getWidth() && y > screenH - MainCanvas.backButton.getHeight()
                && !CarRushForGoldMidlet.isNokiaAsha501()) {                    // drawn back button
            keyPressed(-7);
        } else {
            keyPressed(x < screenW / 2 ? -3 : -4);                              // a tap on either half moves a lane
        }
        advertisements.pointerPressed(x, y);
    }

    /**
     * The full-screen add is over: asks the player's name for the score.
     */
    public void advertisementsCallBack(int skipCode) {
        screen = NAMESCREEN;
        nameBox = new TextBox("Score " + score + ", your name:", "", 15, TextField.ANY);
        nameBox.addCommand(saveCommand);
        nameBox.setCommandListener(this);
        CarRushForGoldMidlet.display.setCurrent(nameBox);
    }

    public void commandAction(Command c, Displayable d) {
        String name = nameBox.getString().trim();
        if (name.length() > 0) {                                                // an empty name is not saved, the box stays
            new RMSGameScores(CarRushForGoldMidlet.midlet.mainCanvas).saveScore(name, score);
            CarRushForGoldMidlet.midlet.callMainCanvas();
        }
    }
}
