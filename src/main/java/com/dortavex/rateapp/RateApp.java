/*
 * Shows an alert inviting the user to rate the app, then acts on the command they pick. showAlert
 * builds the alert with a Rate command plus either Exit or Back, and stores that choice in isExit.
 * commandAction tells the commands apart by comparing the pressed one against the stored fields.
 * Rate opens the rating page through the platform and records the outcome under the "Rated"
 * configuration key.
 */
package com.dortavex.rateapp;

import com.dortavex.CarRushForGold.CarRushForGoldMidlet;
import com.dortavex.CarRushForGold.Configuration;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public class RateApp implements CommandListener {

    private String appName = "";
    private Command rate; 
    private Command exit; 
    private Command back;
    private CarRushForGoldMidlet midlet;
    private static final String RATING_URL = "http://store.ovi.mobi/content/390121/comments/add";
    /**
     * Set by showAlert and read by showRatingPage, so showAlert must run before any rating
     * request.
     */
    boolean isExit = true;

    public RateApp(CarRushForGoldMidlet mid, String appn) {
        appName = appn;
        midlet = mid;
    }

    public void showAlert(boolean b) {

        isExit = b;

        Alert alert = new Alert(appName);
        alert.setString("Why not send love to us by rating.");
        // FOREVER keeps the alert on screen until a command is chosen.
        alert.setTimeout(Alert.FOREVER);

        rate = new Command("Rate", Command.OK, 1);
        if (b) {
            exit = new Command("Exit", Command.EXIT, 2);
        } else {
            back = new Command("Back", Command.EXIT, 2);
        }
        alert.addCommand(rate);
        if (b) {
            alert.addCommand(exit);
        } else {
            alert.addCommand(back);
        }

        alert.setCommandListener(this);
        Display.getDisplay(midlet).setCurrent(alert);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == rate) {
            showRatingPage();
        } else if (c == exit) {
            midlet.midpStop();
        } else if (c == back) {
            CarRushForGoldMidlet.midlet.callMainCanvas();
        }
    }

    private void showRatingPage() {
        boolean ok = false;
        try {
            ok = midlet.platformRequest(RATING_URL);
            // The midlet only leaves in Exit mode: it is destroyed if the request returned true
            // and paused if it returned false.
            if (isExit) {
                if (ok) {
                    midlet.notifyDestroyed();
                } else {
                    midlet.notifyPaused();
                }
            }
            // "Yes" is stored whenever platformRequest returns without throwing, even when it
            // returned false.
            Configuration.Set("Rated", "Yes");
        } catch (ConnectionNotFoundException ce) {
            Configuration.Set("Rated", "No");
        } catch (Exception ex) {
            // Any exception counts as not rated.
            Configuration.Set("Rated", "No");
        }
    }
}
