/*
 * Launches the game MIDlet once per test class in MicroEmulator's headless host and gives
 * subclasses helpers to drive and inspect it. The static start() records every platform message
 * into requests, boots the MIDlet and keeps its main canvas in menu, which every helper then goes
 * through. Helpers poll conditions with until(), read private fields by reflection, tap menu rows,
 * fire soft-key commands and read single pixels. Each test's actions assume the canvas was sent
 * back to the main menu first by backToTheMenu.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet in MicroEmulator's headless host, as the README's command starts it in the
 * window, and drives it as a player would. Each test class runs in a JVM of its own, and each test
 * starts on the main menu.
 */
public abstract class Phone {

    /**
     * The listener added in start() fills this vector, and only a test's own code empties it, so
     * entries from earlier tests of a class stay in it.
     */
    static final Vector requests = new Vector();                                // what the platform was asked, e.g. urls to open
    /**
     * Set once in start() after the canvas is current; every helper reads and drives the game
     * through it.
     */
    static MainCanvas menu;

    @BeforeClass
    public static void start() throws Exception {
        // Registered before the MIDlet launches so that messages sent during startup are recorded
        // too.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                requests.addElement(text);
            }
        });
        // Record stores are kept in memory, so saved scores and configuration do not carry over
        // from one JVM to the next.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", CarRushForGoldMidlet.class.getName()});
        // Startup continues after main returns, so wait until the display shows the main canvas
        // before reading mainCanvas, which could still be null.
        until(() -> current() instanceof MainCanvas);
        menu = CarRushForGoldMidlet.midlet.mainCanvas;
    }

    @Before
    public void backToTheMenu() {
        // This key code returns the canvas to the main menu (ShareTest asserts screen 1 after it),
        // so every test starts from the same place.
        menu.keyPressed(-7);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Polls every 20 ms, up to 250 times (about five seconds), then fails the test; an exception
     * thrown by holds() ends the wait at once.
     */
    static void until(Condition condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            if (condition.holds()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Returns null until the MIDlet has set its display, so until() can poll this from the first
     * moment of startup.
     */
    static Displayable current() {
        return CarRushForGoldMidlet.display == null ? null : CarRushForGoldMidlet.display.getCurrent();
    }

    /**
     * True once the emulator's current MIDlet is no longer the game's instance, which the exit
     * checks take to mean the game has ended.
     */
    static boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != CarRushForGoldMidlet.midlet;
    }

    /**
     * Uses endsWith, so a message that only starts with extra text still matches; every recorded
     * message is checked.
     */
    static boolean asked(String text) {
        for (int i = 0; i < requests.size(); i++) {
            if (((String) requests.elementAt(i)).endsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so an inherited field, or any
     * misspelt name, throws NoSuchFieldException.
     */
    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static int screen() throws Exception {
        return ((Integer) get(menu, "screen")).intValue();
    }

    /**
     * Taps a row of the menu or share list: a first tap selects it, a tap on the selected row
     * chooses it.
     */
    static void choose(int row) throws Exception {
        // Row height is taken from the highlight image, and y is the middle of the row; for
        // example, menuYcord 100, height 30 and row 2 give 100 + 60 + 15 = 175.
        int rowH = ((Image) get(menu, "selected")).getHeight();
        int y = ((Integer) get(menu, "menuYcord")).intValue() + row * rowH + rowH / 2;
        // Taps twice when the row is not yet selected and once when it is, so the row is chosen
        // either way.
        if (((Integer) get(menu, "selectedIndex")).intValue() != row) {
            menu.pointerPressed(menu.getWidth() / 2, y);
        }
        menu.pointerPressed(menu.getWidth() / 2, y);
    }

    static void softKey(String label) throws Exception {
        Displayable shown = current();
        // getCommands is not public, so it is reached by reflection with its access forced.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(shown);
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                // The first command whose label matches is sent through the display, as a real key
                // press would send it.
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, shown);
                return;
            }
        }
        fail("no soft key " + label);
    }

    static int rgb(Image image, int x, int y) {
        int pixel[] = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // The alpha byte is masked off so results compare with plain 0xRRGGBB values.
        return pixel[0] & 0xFFFFFF;
    }
}
