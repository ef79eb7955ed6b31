package com.dortavex.CarRushForGold;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text box that wraps its text into lines of its width and shows as many as fit its height,
 * scrolled a line at a time.
 */
public class ScrollableTextFieldExt {

    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int x;
    private int y;
    private int width;
    private int height;
    private Vector lines = new Vector();                                        // wrapped text
    private int topLine = 0;                                                    // first line shown

    public void setWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setXYCordinate(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Wraps text at spaces into lines no wider than the box; a word wider than the box gets a
     * line of its own.
     */
    public void setText(String text) {
        lines.removeAllElements();
        topLine = 0;
        String line = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end == -1) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.stringWidth(joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        if (line.length() > 0) {
            lines.addElement(line);
        }
    }

    public void scrollUp() {
        if (topLine > 0) {
            topLine--;
        }
    }

    public void scrollDown() {
        if (topLine + height / font.getHeight() < lines.size()) {                // stop once the last line shows
            topLine++;
        }
    }

    public void paint(Graphics g) {
        g.setClip(x, y, width, height);
        g.setFont(font);
        g.setColor(0xFFFFFF);
        int lineY = y;
        for (int i = topLine; i < lines.size() && lineY < y + height; i++) {
            g.drawString((String) lines.elementAt(i), x, lineY, Graphics.LEFT | Graphics.TOP);
            lineY += font.getHeight();
        }
    }
}
