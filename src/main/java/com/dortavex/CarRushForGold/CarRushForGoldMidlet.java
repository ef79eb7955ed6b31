package com.dortavex.CarRushForGold;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CarRushForGoldMidlet extends MIDlet {

    public static CarRushForGoldMidlet midlet;                                  // the running midlet
    public static Display display;                                              // its display
    public static boolean isRFWP = false;                                       // flag handed to the ad sdk
    public static int callBackJuggar = 1;                                       // canvas that gets the add callback: 1 mainCanvas, 2 ninjaGameCanvas
    public MainCanvas mainCanvas;                                               // menu canvas
    public NinjaGameCanvas ninjaGameCanvas;                                     // game canvas of the current run

    public CarRushForGoldMidlet() {
        midlet = this;
    }

    protected void startApp() {
        if (mainCanvas == null) {                                               // first start only, a resume keeps the current screen
            display = Display.getDisplay(this);
            mainCanvas = new MainCanvas();
            MainCanvas.isTouchEnable = mainCanvas.hasPointerEvents();           // touch help text and drawn back button
            callMainCanvas();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void callMainCanvas() {
        display.setCurrent(mainCanvas);
    }

    public void callGameCanvas() {
        ninjaGameCanvas = new NinjaGameCanvas();                                // a new run each time
        display.setCurrent(ninjaGameCanvas);
    }

    public void iOpenUrl(String url) {
        try {
            platformRequest(url);                                               // the platform opens the url
        } catch (ConnectionNotFoundException e) {
        }
    }

    public void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }

    public static boolean isNokiaAsha501() {
        String platform = System.getProperty("microedition.platform");         // e.g. "Nokia501/..." on the asha 501
        return platform != null && platform.startsWith("Nokia501");
    }
}
