/*
 * Each test begins on the share screen: JUnit runs Phone's backToTheMenu before toTheShareScreen.
 * Rows 0 to 2 each show up as one entry in requests. Row 3 opens a number TextBox whose sent
 * message is read back from standard output, where the sms Connection class prints it.
 */
package com.dortavex.CarRushForGold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;

public class ShareTest extends Phone {

    @Before
    public void toTheShareScreen() throws Exception {
        choose(2);
        until(() -> screen() == 3);
    }

    @Test
    public void facebookTwitterAndMailOpenTheirPages() throws Exception {
        choose(0);
        // Each row adds one request, so waiting on the count lines up the indexes checked below.
        until(() -> requests.size() == 1);
        choose(1);
        until(() -> requests.size() == 2);
        choose(2);
        until(() -> requests.size() == 3);
        assertTrue(((String) requests.elementAt(0)).contains("https://www.facebook.com/sharer/"));
        assertTrue(((String) requests.elementAt(1)).contains("http://twitter.com/home?status="));
        assertTrue(asked("http://www.acmegames.example/contactus.html"));
    }

    @Test
    public void smsRefusesAnEmptyNumberThenSendsTheShareText() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush makes the println from the sms Connection visible in out at once; the finally
        // block restores stdout even when the test fails.
        System.setOut(new PrintStream(out, true));
        try {
            choose(3);
            until(() -> current() instanceof TextBox);
            TextBox number = (TextBox) current();
            // Sending with the number still empty must bring up an alert, and OK must go back to
            // the same TextBox.
            softKey("Send");
            until(() -> current() instanceof Alert);
            softKey("OK");
            until(() -> current() == number);
            number.setString("5551234");
            softKey("Send");
            // The sms Connection prints "SMS to <number>: <text>", so this checks both the number
            // and the share text.
            until(() -> out.toString().contains("SMS to 5551234: Acme Games appps are excellent"));
            until(() -> current() instanceof Alert);
            softKey("OK");
            until(() -> current() == menu);
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void backKeyAndBackButtonReturnToTheMenu() throws Exception {
        // Checks both ways back: first the key, then, after re-entering through the @Before
        // method, a tap on the back button drawn in the bottom-right corner.
        menu.keyPressed(-7);
        assertEquals(1, screen());
        toTheShareScreen();
        menu.pointerPressed(menu.getWidth() - 1, menu.getHeight() - 1);
        assertEquals(1, screen());
    }
}
