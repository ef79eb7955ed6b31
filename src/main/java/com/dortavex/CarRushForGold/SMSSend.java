package com.dortavex.CarRushForGold;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Asks for a phone number and sends the share text to it as an SMS.
 */
public class SMSSend implements CommandListener, Runnable {

    private CarRushForGoldMidlet midlet;
    private Display display;
    private String message;                                                     // text to send
    private TextBox numberBox;                                                  // phone number
    private Command sendCommand = new Command("Send", Command.OK, 1);
    private Command backCommand = new Command("Back", Command.BACK, 2);

    public SMSSend(CarRushForGoldMidlet midlet) {
        this.midlet = midlet;
    }

    public void SMSSendInit(Display display, String message) {
        this.display = display;
        this.message = message;
        // Input is capped at 20 characters, and the PHONENUMBER constraint keeps it to
        // phone-number characters.
        numberBox = new TextBox("Phone number", "", 20, TextField.PHONENUMBER);
        numberBox.addCommand(sendCommand);
        numberBox.addCommand(backCommand);
        numberBox.setCommandListener(this);
        display.setCurrent(numberBox);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            // Back drops the box and returns to the menu without sending anything.
            midlet.callMainCanvas();
        } else if (numberBox.getString().length() == 0) {
            display.setCurrent(new Alert("SMS", "Enter a phone number.", null, AlertType.WARNING));   // back to the number box after
        } else {
            new Thread(this).start();                                           // sending may block, so not on the ui thread
        }
    }

    public void run() {
        String result = "Message sent.";
        try {
            MessageConnection connection = (MessageConnection) Connector.open("sms://" + numberBox.getString());
            TextMessage sms = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
            sms.setPayloadText(message);
            connection.send(sms);
            connection.close();
        } catch (Exception e) {
            result = "Message not sent.";
        }
        midlet.callMainCanvas();                                                // the main canvas first, so the alert returns to it
        display.setCurrent(new Alert("SMS", result, null, AlertType.INFO));
    }
}
