package com.dortavex.CarRushForGold;

import com.dortavex.rateapp.RateApp;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements
        AdvertisementsListner, CommandListener {

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);   // font (global)
    public static boolean isTouchEnable = false;                                // for check target type
    private Image menuBacks[] = new Image[6];                                   // menubackgorundimage
    private Image shareImg[] = new Image[5];                                    // sharing backgrounimages
    private Image selected;                                                     // selected button
    private Image unselected;                                                   // unselected button
    private Image background;                                                   // backgorund image
    private Image pPolicy;                                                      // privayc policy button unsselected
    private Image pPolicy_sel;                                                  // privayc policy button selected
    private Image carImg;                                                       // selected cae image
    private Image helpImg;                                                      // helpscreen back image
    public static Image background_transparent;                                 // transparent background
    public static Image backButton;                                             // back image
    private int menuYcord = 0;                                                  // menu ycord
    private int screenW;                                                        // screenWidth
    private int screenH;                                                        // screenHeight
    private int menuSpace = 0;                                                  // space between 2 menu
    Advertisements advertisements;                                              // smapp object
    private int topAddHeight;                                                   // topadd height
    private int bottomAddHeight;                                                // bottomaddheight
    private ScrollableTextFieldExt fieldExt;                                    // scrollabel text
    private boolean iPPolicySel = false;                                        // if privacy policy button is selected
    private int selectedIndex = 0;                                              // selected index
    private final int PLAYSCREEN = 0;                                           // play screen flag
    private final int MENUSCREEN = 1;                                           // menuscreen flag
    private final int HELPSCREEN = 2;                                           // help screen flag
    private final int SHAREAPPSCREEN = 3;                                       // shareapp screen flag
    private final int SCORESCREEN = 4;                                          // score screen flag
    private final int ABOUTSCREEN = 5;                                          // about screen flag
    private final int FULLADDSCREEN = 7;                                        // full add screen flag
    private int skipActionCode = -1;                                            // full add skip code flag
    /**
     * EXIT sits between ABOUTSCREEN and FULLADDSCREEN, so these codes must stay distinct from the
     * screen values stored in screen and skipActionCode.
     */
    private final int EXIT = 6;                                                 // exit flag
    private int screen = MENUSCREEN;
    public String iFN[] = new String[5];                                        // score playername
    public String iSN[] = new String[5];                                        // score shortname
    public long iScore[] = new long[5];                                         // score store in this variable
    private RMSGameScores iHSData;                                              // rsm object to store scrores
    private int buttonWidth = 0;                                                // button width
    private int ppYcord = 0;                                                    // ppycord
    private Command backCommand;                                                // back command for nokiaAsha 501
    private SMSSend sMSSend;                                                    // sms send object
    private Timer t;                                                            // for animation
    private int touchYcord = 0;                                                 // touch ycord is use to decide pressed or drag
    private int touchCounter = 0;                                               // touchconter is use to increase touch ycord
    //--------------------------------------------------------------------------

    public MainCanvas() {
        startTimer();                                                           // start  timener
        setFullScreenMode(true);                                                // full screen mode
        screenW = getWidth();                                                   // store screen width
        screenH = getHeight();                                                  // store screen height
        advertisements = Advertisements.getInstanse(CarRushForGoldMidlet.midlet, screenW, screenH, this, this, CarRushForGoldMidlet.isRFWP);   // add init
        advertisements.setAddSelectedColor(0x06BDFF);                           // set add selected color
        sMSSend = new SMSSend(CarRushForGoldMidlet.midlet);                     // smssend object
        fieldExt = new ScrollableTextFieldExt();                                // scrollable object
        // The second call wins, so selected ads are drawn in white.
        advertisements.setAddSelectedColor(0xFFFFFF);                           // add color white
        int _10PerH = CommanFunctions.getPercentage(screenH, 10);               // 10% of screen height
        int _9PerH = CommanFunctions.getPercentage(screenH, 9);                 // 9% of screenheight

        // On isNokiaAsha501 a BACK command replaces both the drawn back button and the Exit menu
        // entry.
        if (CarRushForGoldMidlet.isNokiaAsha501()) {                            // check device is ouser for nokia
            backCommand = new Command("BACK", Command.BACK, 1);                 // back command
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }
        try {   // load images
            if (CarRushForGoldMidlet.isNokiaAsha501()) {                        // create 5 buttons (no exit button) for butter ui
                menuBacks = new Image[5];
            }
            menuBacks[0] = Image.createImage("/res/menu/play.png");         // play button
            menuBacks[1] = Image.createImage("/res/menu/Help.png");         // help button
            menuBacks[2] = Image.createImage("/res/menu/Disclamer.png");    // disclamer
            menuBacks[3] = Image.createImage("/res/menu/About.png");        // about button
            menuBacks[4] = Image.createImage("/res/menu/score.png");        // score button

            if (!CarRushForGoldMidlet.isNokiaAsha501()) {
                menuBacks[5] = Image.createImage("/res/menu/Exit.png");     // exit button
            }

            shareImg[0] = Image.createImage("/res/menu/shareFb.png");       //share with facebook

            shareImg[1] = Image.createImage("/res/menu/sharetwt.png");      // share with twitter

            shareImg[2] = Image.createImage("/res/menu/mail us.png");       // share with mail

            shareImg[3] = Image.createImage("/res/menu/shareSms.png");      // shre with sms

            shareImg[4] = Image.createImage("/res/menu/RateRevi.png");      // rate

            selected = Image.createImage("/res/menu/slct.png");             // selected button
            selected = CommanFunctions.scale(selected, CommanFunctions.getPercentage(screenW, 80), _10PerH);    // scale img

            background = Image.createImage("/res/splash/Splash.png");       // background image
            background = CommanFunctions.scale(background, screenW, screenH);   //scale img
            helpImg = Image.createImage("/res/game/Help.png");              // helpscreen
            // Scaled to the height left under the top ad, because drawHelpScreen draws it starting
            // at that height.
            helpImg = CommanFunctions.scale(helpImg, screenW, screenH - advertisements.getTopAddHeight());   // scale it

            unselected = Image.createImage("/res/menu/unslct.png");         // un selected button
            unselected = CommanFunctions.scale(unselected, CommanFunctions.getPercentage(screenW, 80), _10PerH);// scale

            backButton = Image.createImage("/res/game/back.png");           // back button image
            backButton = CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenW, 25), CommanFunctions.getPercentage(screenH, 8));

            carImg = Image.createImage("/res/game/p1.png");                 // create selected car image
            carImg = CommanFunctions.scale(carImg, CommanFunctions.getPercentage(33, screenW), CommanFunctions.getPercentage(10, screenH));
            background_transparent = getTransparentImg();                   // transpaent backgorudn iamge

            buttonWidth = selected.getWidth();                              // button width

            pPolicy = Image.createImage("/res/menu/privacyPolicy.png");     // private policy image
            pPolicy = CommanFunctions.scale(pPolicy, (screenW * 62) / 100, (screenH * 9) / 100);   // scale

            pPolicy_sel = Image.createImage("/res/menu/privacyPolicy_sel.png");     // private polcy selected button
            pPolicy_sel = CommanFunctions.scale(pPolicy_sel, (screenW * 62) / 100, (screenH * 9) / 100);   // scale it
            for (int i = 0; i < menuBacks.length; i++) {                                // load menu images
                menuBacks[i] = CommanFunctions.scale(menuBacks[i], CommanFunctions.getPercentage(screenW, 65), _9PerH);
            }
            for (int i = 0; i < shareImg.length; i++) {                                 // load share images
                shareImg[i] = CommanFunctions.scale(shareImg[i], CommanFunctions.getPercentage(screenW, 65), _9PerH);
            }
            // On screens other than the base size, the policy buttons are scaled again, to 8% of
            // the height instead of 9%.
            if (screenH != LoadingCanvas.baseHeight || screenW != LoadingCanvas.baseWidth) {    // rescale if screen differs from base size
                pPolicy = CommanFunctions.scale(pPolicy, CommanFunctions.getPercentage(screenW, 62), CommanFunctions.getPercentage(screenH, 8));
                pPolicy_sel = CommanFunctions.scale(pPolicy_sel, CommanFunctions.getPercentage(screenW, 62), CommanFunctions.getPercentage(screenH, 8));
            }
        } catch (Exception e) {
        }

        topAddHeight = advertisements.getTopAddHeight();                        // set topadd height
        bottomAddHeight = advertisements.getBottomAddHeight();                  // setbottomadd height
        int gameArea = screenH - (topAddHeight + bottomAddHeight);              // substract top and bottom add height

        fieldExt.setWidthHeight(CommanFunctions.getPercentage(screenW, 96), gameArea - 10);     // set scrortext width height
        fieldExt.setXYCordinate(CommanFunctions.getPercentage(screenW, 2), topAddHeight + 6);   // set the xy cordinate
        int menuArea = (_10PerH + this.menuSpace) * menuBacks.length;           // total munu area
        // Centres the menu block in the space between the top and bottom ads. For example, with
        // gameArea 220, a _10PerH of 32, six entries and menuSpace 0, menuArea is 192, giving a
        // top gap of 14 below the top ad. If the menu does not fit, it starts right under the top
        // ad.
        if (gameArea > menuArea) {                                              // set the correct menu position ion center              
            this.menuYcord = (gameArea - menuArea) / 2;                         // get the actual position leftover
            this.menuYcord = topAddHeight + menuYcord;

        } else {
            this.menuYcord = topAddHeight;                                      // if not fit
        }
        resetData();                                                            // reset score of record

    }

    /**
     * Fills all five score rows with "***" and 0, matching the five rows drawn by drawScoreScreen.
     */
    void resetData() {                                                          // intially reset all sta
        for (int i = 0; i < 5; i++) {
            iFN[i] = "***";
            iSN[i] = "***";
            iScore[i] = 0;
        }
    }

    // paint call auomatically
    //--------------------------------------------------------------------------
    protected void paint(Graphics g) {
        CarRushForGoldMidlet.callBackJuggar = 1;                                // set callbackjuggar to mainCanvas ID (1)
        advertisements.setShowBottomAdd(true);                                  // set bottom add
        // The grey fill covers anything the current screen's images leave uncovered.
        g.setColor(0x808080);                                                   // grey
        g.fillRect(0, 0, getWidth(), getHeight());                              // fill the rect

        if (screen == MENUSCREEN) {                                             // if screen is menu screen draw back with menu
            g.drawImage(background, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            if (background_transparent != null) {
                g.drawImage(background_transparent, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
            drawMenuScreen(g);
        } else if (screen == HELPSCREEN) {                                      // help screen
            drawHelpScreen(g);
            drawDiscScreen(g);                                                  // help text over the help image
            // Restores a full-screen clip so that the ads and back button drawn next are not cut
            // off by a clip left from drawing the screen.
            g.setClip(0, 0, screenW, screenH);

        } else if (screen == SHAREAPPSCREEN) {                                  // shareapp screen
            drawShareMenuScreen(g);

        } else if (screen == SCORESCREEN) {                                     // scoreScreen
            drawScoreScreen(g);
            g.setClip(0, 0, screenW, screenH);

        } else if (screen == ABOUTSCREEN) {                                     // aboutScreen
            drawAboutScreen(g);
            g.setClip(0, 0, screenW, screenH);

        } else if (screen == FULLADDSCREEN) {
            advertisements.setShowFullScreenAdd(true);                          // if fullJadd
            // If no full-screen ad could be drawn, the skip path runs at once, so the user lands
            // on the chosen screen without waiting.
            if (!advertisements.drawFullScreenAdd(g)) {                         // add not loaded call the skip action
                advertisementsCallBack(Advertisements.skipAddCode);
            }

        }
        // Ads are drawn after the screen content so they stay on top. On the full-ad screen they
        // are suppressed.
        if (screen != FULLADDSCREEN) {                                          // if screen is not fulladd screen
            advertisements.setShowFullScreenAdd(false);                         //full add disable
            advertisements.drawAdds(g, 0, 0);                                   // draw add
        }
        // The drawn back button is shown only for touch input on devices without the BACK command,
        // and never on the menu or full-ad screens.
        if (screen != MENUSCREEN && screen != FULLADDSCREEN && isTouchEnable && !CarRushForGoldMidlet.isNokiaAsha501()) {   // if screen is not menu or full add then draw back button on screen
            g.drawImage(backButton, screenW, screenH, Graphics.BOTTOM | Graphics.RIGHT);
        }


    }

    private void drawMenuScreen(Graphics g) {                                   // menu screen
        int yCord = menuYcord;                                                  // main menu Ycord
        for (int i = 0; i < menuBacks.length; i++) {                            // run int loop for length of menu images
            if (i == selectedIndex) {                                           // if slected then draw selected button and car
                g.drawImage(selected, (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP);
                g.drawImage(carImg, screenW / 2 - selected.getWidth() / 2 + carOffset, yCord, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(unselected, (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP); // if not draw unselected
            }
            g.drawImage(menuBacks[i], (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP);   // draw buton name
            // Rows advance by the height of selected, which was scaled to _10PerH. This keeps the
            // drawing in step with the menuArea used for centring and with the hit test in
            // getSelectedMenuItem.
            yCord = yCord + selected.getHeight() + menuSpace;                   // add moansu spcae to get the next YCOrd

        }
    }

    private void drawShareMenuScreen(Graphics g) {                              // shareappmenuscreen
        int yCord = menuYcord;                                                  // menu ycord
        for (int i = 0; i < shareImg.length; i++) {
            if (i == selectedIndex) {
                g.drawImage(selected, (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP);   // draw selected button
            } else {
                g.drawImage(unselected, (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP);  // draw un selected
            }
            g.drawImage(shareImg[i], (screenW / 2), yCord, Graphics.HCENTER | Graphics.TOP);    // draw button name
            yCord = yCord + selected.getHeight() + menuSpace;
        }
    }

    private void drawScoreScreen(Graphics g) {                                  // scorescreen
        g.setColor(0xDFB88A);                                                   // background color
        g.fillRect(0, 0, screenW, screenH);
        int x = 5;                                                              // left align
        int y = topAddHeight + 10;                                              // top add + 10 is starting poinyt for score
        g.setFont(font);
        g.setColor(0xFFFFFF);
        g.drawString("Name", x, y, Graphics.LEFT | Graphics.TOP);
        g.drawString("Score", screenW - 5, y, Graphics.RIGHT | Graphics.TOP);
        y = y + font.getHeight() + 10;
        for (int i = 0; i < 5; i++) {
            String name;
            // Names of 15 or more characters are cut to 12 and followed by "...", giving 15
            // characters. A 20-character name shows its first 12.
            if (iFN[i].length() >= 15) {
                name = iFN[i].substring(0, 12).concat("...");
            } else {
                name = iFN[i];
            }
            g.drawString(name, x, y, Graphics.LEFT | Graphics.TOP);
            g.drawString(iScore[i] + "", screenW - 5, y, Graphics.RIGHT | Graphics.TOP);
            // menuSpace is 0, so rows are separated by the font height alone.
            y = y + font.getHeight() + menuSpace;
        }
    }

    private void drawAboutScreen(Graphics g) {                                  //about screen
        g.setColor(0xFFFFFF);
        if (pPolicy != null) {
            // Lifts the block by two text lines plus the policy image height so that it sits
            // around the vertical centre. Lines are spaced font height + 5 apart. With screenH
            // 320, a font height of 16 and an image height of 29, text starts at 99 and the policy
            // image at 183.
            int abtYcord = (screenH / 2) - (font.getHeight() * 2 + pPolicy.getHeight());
            g.drawString(ConfigValue.AppName, screenW / 2, abtYcord, Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Developed By", screenW / 2, abtYcord + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.VendorName, screenW / 2, abtYcord + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);

            // Remembered for the touch hit test in pointerPressed.
            ppYcord = abtYcord + 4 * (font.getHeight() + 5);
            if (!iPPolicySel) {
                g.drawImage(pPolicy, (screenW / 2), abtYcord + 4 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);

            } else {
                g.drawImage(pPolicy_sel, (screenW / 2), abtYcord + 4 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            }
        } else {
            int abtYcord = (screenH / 2) - (font.getHeight() * 2);              // centre yCOrd -yCord and text height
            g.drawString(ConfigValue.AppName, screenW / 2, abtYcord, Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.AppVer, screenW / 2, abtYcord + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Developed By", screenW / 2, abtYcord + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
            g.drawString(ConfigValue.VendorName, screenW / 2, abtYcord + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
        }
    }

    private void drawDiscScreen(Graphics g) {
        fieldExt.paint(g);                                                      // draw the scrollable text
    }

    private void drawHelpScreen(Graphics g) {
        g.drawImage(helpImg, 0, advertisements.getTopAddHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Builds one screen-sized ARGB image used as a tint over the menu background. It holds screenW
     * * screenH ints, so a 240x320 screen needs 76,800 ints (about 300 KB) while it is built.
     */
    private Image getTransparentImg() {                                         // to make the tranparent IMage
        int tmpArray[] = new int[screenW * screenH];
        int i = tmpArray.length;                                                // fill every pixel with the same ARGB value
        while (i-- != 0) {
            // With processAlpha set to true, the top byte is the alpha, so 0x55 gives 85/255,
            // roughly one third opacity, over a pure blue colour.
            tmpArray[i] = 0x550000FF;                                           // top 8 bits are the alpha (0x55), rest is blue
        }
        return Image.createRGBImage(tmpArray, screenW, screenH, true);
    }

    /**
     * Guarded so that repeated calls never start a second timer. The task runs every 2 ms.
     */
    public void startTimer() {                                                  // start timer
        if (t == null) {
            t = new Timer();
            t.schedule(new GameAnimation(this), 0, 2);
        }
    }

    private void endTimer() {
        //#debug
        System.out.println("call logo");
        // Clears the reference so that startTimer can create a new timer later.
        if (t != null) {
            t.cancel();                                                         // end the timer
            t = null;
        }
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -7:
                if (screen != MENUSCREEN) {
                    screen = MENUSCREEN;                                        // back key
                }
                break;

            case -5:                                                            // firer key or center key
                // Fire acts on the menu or share list only when getSelectedAdd() is -1, that is,
                // when no ad has focus.
                if (screen == MENUSCREEN && advertisements.getSelectedAdd() == -1) {
                    menuFlag = 1;                                               // menu choice selected, start the car animation
                } else if (screen == ABOUTSCREEN && iPPolicySel) {
                    CarRushForGoldMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);   //  by key or touch event
                }

                if (screen == SHAREAPPSCREEN && advertisements.getSelectedAdd() == -1) {
                    if (selectedIndex == 0) {
                        //#debug
                        System.out.println("share fb");
                        this.shareOnFb();
                    } else if (selectedIndex == 1) {
                        //#debug 
                        System.out.println("share twitter");
                        this.shareOnTwitter();
                    } else if (selectedIndex == 2) {
                        this.mailUs();
                    } else if (selectedIndex == 3) {
                        this.shareViaSms();
                    } else if (selectedIndex == 4) {
                        this.callRateApp(false);
                    }
                }

                break;
            // The selectAdds flags follow one pattern. (false, false) keeps focus on the screen,
            // (false, true) passes it past the bottom, and (true, false) passes it past the top.
            // Moving off either end of a list hands focus to the ads.
            case -2:                                                            // down key
                if (screen == MENUSCREEN) {
                    if (selectedIndex < menuBacks.length - 1) {                 // move to the next menu item
                        selectedIndex++;
                        advertisements.selectAdds(false, false);

                    } else {
                        advertisements.selectAdds(false, true);
                    }
                } else if (screen == HELPSCREEN) {
                    fieldExt.scrollDown();
                    advertisements.selectAdds(false, true);
                } else if (screen == SHAREAPPSCREEN) {
                    if (selectedIndex < shareImg.length - 1) {                  // move to the next share item
                        selectedIndex++;
                        advertisements.selectAdds(false, false);

                    } else {
                        advertisements.selectAdds(false, true);
                    }
                } else if (screen == SCORESCREEN) {
                    advertisements.selectAdds(false, true);
                } else if (screen == ABOUTSCREEN) {
                    // On the about screen, up and down only toggle whether the privacy policy
                    // button is highlighted.
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(false, true);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }
                }

                break;
            case -1:                                                            // up key
                if (screen == MENUSCREEN || screen == SHAREAPPSCREEN) {
                    if (selectedIndex > 0) {
                        selectedIndex--;
                        advertisements.selectAdds(false, false);

                    } else {
                        advertisements.selectAdds(true, false);
                    }
                } else if (screen == HELPSCREEN) {
                    fieldExt.scrollUp();
                    advertisements.selectAdds(true, false);

                } else if (screen == SCORESCREEN) {
                    advertisements.selectAdds(true, false);
                } else if (screen == ABOUTSCREEN) {
                    if (iPPolicySel) {
                        iPPolicySel = false;
                        advertisements.selectAdds(true, false);
                    } else {
                        iPPolicySel = true;
                        advertisements.selectAdds(false, false);
                    }
                }

                break;
        }
        // Every key also goes to the ads after the screen has handled it.
        advertisements.keyPressed(keyCode);
        repaint();
    }

    private void shareOnFb() {
        CarRushForGoldMidlet.midlet.iOpenUrl("https://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fstore.ovi.com%2Fcontent%2F390121%3FclickSource%3Dpublisher+channel&channel&pos=12&t=Title");
    }

    private void shareOnTwitter() {
        CarRushForGoldMidlet.midlet.iOpenUrl("http://twitter.com/home?status=Acme+Games+appps+are+excellent+you+can+also+download+from+http://store.ovi.com/publisher/Acme%20Games/");
    }

    private void mailUs() {
        CarRushForGoldMidlet.midlet.iOpenUrl("http://www.acmegames.example/contactus.html");
    }

    private void shareViaSms() {
        String s = "Acme Games appps are excellent you can also download from http://store.ovi.com/publisher/Acme Games/";
        sMSSend.SMSSendInit(CarRushForGoldMidlet.display, s);
    }

    /**
     * A "Yes" stored under "Rated" always stops the app. Otherwise RatedTime counts exits. The
     * first exit stores 1 and shows the rate prompt. Later exits show it only when the stored
     * count is a multiple of 3 and stop the app on the others. So the prompt appears on exits 1,
     * 4, 7 and so on.
     */
    private void exit() {
        String value = Configuration.Get("Rated");
        if (value.equalsIgnoreCase("Yes")) {
            CarRushForGoldMidlet.midlet.midpStop();
        } else {
            String RatedTime = Configuration.Get("RatedTime");
            if (RatedTime.length() == 0) {
                Configuration.Set("RatedTime", "" + 1);
                this.callRateApp(true);
            } else {
                try {
                    int rt = Integer.parseInt(RatedTime);
                    // The counter is stored already incremented, so the next exit tests the
                    // following value. For example, rt = 3 prompts and stores 4.
                    if (rt % 3 == 0) {
                        rt++;
                        Configuration.Set("RatedTime", "" + rt);
                        this.callRateApp(true);
                    } else {
                        rt++;
                        Configuration.Set("RatedTime", "" + rt);
                        CarRushForGoldMidlet.midlet.midpStop();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    private void callRateApp(boolean b) {
        RateApp rateMyApp = new RateApp(CarRushForGoldMidlet.midlet, ConfigValue.AppName);
        rateMyApp.showAlert(b);
    }

    protected void pointerPressed(int x, int y) {
        touchYcord = y;
        touchCounter = 0;

        if (screen == MENUSCREEN || screen == SHAREAPPSCREEN) {
            int touchIndex = getSelectedMenuItem(x, y);
            if (touchIndex != -1) {
                advertisements.selectAdds(false, false);
                // The first tap on an item only selects it. Tapping the already selected item acts
                // like the fire key.
                if (selectedIndex == touchIndex) {
                    keyPressed(-5);
                }
                selectedIndex = touchIndex;
            }
            repaint();

            // This hit area is the bottom-right rectangle where paint draws backButton, anchored
            // at BOTTOM | RIGHT.
            if (screen == SHAREAPPSCREEN && x > screenW - backButton.getWidth()
                    && y > screenH - backButton.getHeight() && !CarRushForGoldMidlet.isNokiaAsha501()) {    // click on back button then back to  main menu
                //#debug 
                System.out.println(" Touch On Back Button ");
                keyPressed(-7);                                                 // simulate as qwney key is pressed
                repaint();                                                      // repaintHelpScreen
                return;
            }
        } else if (x > screenW - backButton.getWidth() && y > screenH - backButton.getHeight()
                && !CarRushForGoldMidlet.isNokiaAsha501()) {    // click on back button then back to  main menu
            //#debug
            System.out.println(" Touch On Back Button ");
            keyPressed(-7);                                                     // simulate as qwney key is pressed
            repaint();                                                          // repaintHelpScreen
            return;
        }

        // ppYcord is set only by drawAboutScreen, so this hit test relies on the about screen
        // having been painted at least once.
        if (screen == ABOUTSCREEN && pPolicy != null) {
            if (x > ((screenW / 2) - (pPolicy.getWidth() / 2)) && x < ((screenW / 2) + (pPolicy.getWidth() / 2))
                    && y > ppYcord && y < ppYcord + pPolicy.getHeight()) {
                CarRushForGoldMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
            }
        }

        advertisements.pointerPressed(x, y);                                    // add touch event

    }

    int menuFlag = 0;                                                           // to start the animation effect
    int carOffset = 0;                                                          // for animation offset

    /**
     * Each call moves the car 4 pixels across the selected button, and the chosen action runs only
     * once the car passes the button's width. A 192-pixel button takes 48 calls. menuFlag and
     * carOffset are cleared before acting, so the animation does not fire twice.
     */
    public void check() {
        carOffset += 4;                                                         // move the car forward
        if (carOffset >= selected.getWidth()) {                                 // car reached the end of the button
            menuFlag = 0;
            carOffset = 0;
            if (selectedIndex == 0) {                                           // if play

                CarRushForGoldMidlet.midlet.callGameCanvas();

            } else if (selectedIndex == 1) {                                    // if help screen
                if (isTouchEnable) {                                            // set the correct help screen or an target type variable
                    fieldExt.setText(Constants.helpText);                       // scrolable text
                } else {
                    fieldExt.setText(Constants.helpTextNT);                     // scroll key target type
                }
                // Help, share, about and score never open directly. They first pass through
                // FULLADDSCREEN, with the real target kept in skipActionCode.
                skipActionCode = HELPSCREEN;
                screen = FULLADDSCREEN;
            } else if (selectedIndex == 2) {                                    // if shareScreen
                skipActionCode = SHAREAPPSCREEN;

                screen = FULLADDSCREEN;
            } else if (selectedIndex == 3) {                                    // if AboutSceee

                iPPolicySel = false;
                skipActionCode = ABOUTSCREEN;
                screen = FULLADDSCREEN;

            } else if (selectedIndex == 4) {                                    // if scorsscrene

                // Scores are read into iFN and iScore before the score screen is shown.
                iHSData = new RMSGameScores(CarRushForGoldMidlet.midlet.mainCanvas);
                iHSData.printScores();                                          // print score in array
                skipActionCode = SCORESCREEN;
                screen = FULLADDSCREEN;

            } else if (selectedIndex == 5) {                                    // if exit
                this.exit();
            }
        }
    }

    private int getSelectedMenuItem(int x, int y) {                             //check for menu
        int count = 0;
        if (screen == MENUSCREEN) {
            count = menuBacks.length;
        } else {
            count = shareImg.length;
        }
        try {
            int yCord = menuYcord;

            for (byte i = 0; i < count; i++) {
                // Accepts x within buttonWidth on either side of the screen centre, and y strictly
                // inside a row. Edge pixels match no row, and -1 means no item was hit.
                if (x > (screenW / 2 - buttonWidth) && x < (screenW / 2 + buttonWidth) && y > yCord && y < (yCord + selected.getHeight())) {
                    return i;
                }
                yCord += selected.getHeight() + menuSpace;
            }
            return -1;
        } catch (Exception ex) {
        }
        return -1;

    }

    public void advertisementsCallBack(int skipCode) {
        //#debug
        System.out.println("Call advertisementsCallBack MainCanvas");
        // The Advertisements callback can arrive while the other canvas is active. callBackJuggar
        // is 1 while this canvas paints and 2 for ninjaGameCanvas, and the callback is forwarded
        // when it is 2.
        if (CarRushForGoldMidlet.callBackJuggar == 2) {                         // if callbackJuggar has ninjacanvas ID 2
            CarRushForGoldMidlet.midlet.ninjaGameCanvas.advertisementsCallBack(skipCode); // then call the advetizement skipcode of ninjagameCanvas
            return;
        }
        // A pending destination is stored in skipActionCode before switching to FULLADDSCREEN.
        // When the ad is skipped or fails, the code moves to that screen and resets the value to
        // -1, meaning nothing is pending.
        screen = skipActionCode;
        skipActionCode = -1;
        repaint();

    }

    public void doRepaint() {
        repaint();
    }

    public void commandAction(Command c, Displayable d) {                       // if commmand back is used
        // The BACK command only acts while this canvas is the active one (callBackJuggar 1). On
        // the menu it exits, and elsewhere it behaves like the back key.
        if (c == backCommand && CarRushForGoldMidlet.callBackJuggar == 1) {     // check for pressed the command  and callbackjuggar ==1;
            if (screen == MENUSCREEN) {
                exit();
            } else {
                keyPressed(-7);
            }
        }
    }
}
