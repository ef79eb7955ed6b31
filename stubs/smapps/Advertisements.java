/*
 * Stand-in for the smapps ad SDK, which can't be had here. It fetches no ad: the banners are
 * plain boxes, and no full-screen ad is ever loaded.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static final int skipAddCode = 1;                                    // handed to the listener when a full-screen ad is skipped
    private static final int ADD_HEIGHT = 20;                                   // height of each banner
    private static Advertisements instance;
    private AdvertisementsListner listener;
    private int screenW;
    private int screenH;
    private int selectedColor = 0xFFFFFF;
    private int selectedAdd = -1;                                               // -1 none, 0 top banner, 1 bottom banner
    private boolean showBottomAdd = true;
    private boolean showFullScreenAdd = false;

    private Advertisements(int screenW, int screenH, AdvertisementsListner listener) {
        this.screenW = screenW;
        this.screenH = screenH;
        this.listener = listener;
    }

    /**
     * The one shared instance; the first call makes it and keeps its listener.
     */
    public static Advertisements getInstanse(MIDlet midlet, int screenW, int screenH, Canvas canvas,
            AdvertisementsListner listener, boolean isRFWP) {
        if (instance == null) {
            instance = new Advertisements(screenW, screenH, listener);
        }
        return instance;
    }

    public void setAddSelectedColor(int color) {
        selectedColor = color;
    }

    public int getTopAddHeight() {
        return ADD_HEIGHT;
    }

    public int getBottomAddHeight() {
        return ADD_HEIGHT;
    }

    public void setShowBottomAdd(boolean show) {
        showBottomAdd = show;
    }

    public void setShowFullScreenAdd(boolean show) {
        showFullScreenAdd = show;
    }

    /**
     * No full-screen ad is loaded, so nothing is drawn.
     */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void drawAdds(Graphics g, int x, int y) {
        drawBanner(g, x, y, selectedAdd == 0);
        if (showBottomAdd) {
            drawBanner(g, x, y + screenH - ADD_HEIGHT, selectedAdd == 1);
        }
    }

    private void drawBanner(Graphics g, int x, int y, boolean selected) {
        g.setColor(0x303030);
        g.fillRect(x, y, screenW, ADD_HEIGHT);
        g.setColor(selected ? selectedColor : 0x707070);
        g.drawRect(x, y, screenW - 1, ADD_HEIGHT - 1);
    }

    /**
     * (false, false) keeps the focus on the screen, (false, true) gives it to the bottom banner and
     * (true, false) to the top one.
     */
    public void selectAdds(boolean up, boolean down) {
        if (up) {
            selectedAdd = 0;
        } else if (down) {
            selectedAdd = 1;
        } else {
            selectedAdd = -1;
        }
    }

    public int getSelectedAdd() {
        return selectedAdd;
    }

    /**
     * A key or tap on a banner would open its ad; there is none to open.
     */
    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}
