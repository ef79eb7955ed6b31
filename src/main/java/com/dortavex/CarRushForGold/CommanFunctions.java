package com.dortavex.CarRushForGold;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

    /**
     * value * percent / 100. The product is the same either way round, so callers may pass the
     * percentage first or second.
     */
    public static int getPercentage(int value, int percent) {
        return (value * percent) / 100;
    }

    /**
     * Nearest-neighbour resize to width x height. The ARGB pixels are copied with their alpha, so
     * transparent parts stay transparent.
     */
    public static Image scale(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int srcPixels[] = new int[srcW * srcH];
        src.getRGB(srcPixels, 0, srcW, 0, 0, srcW, srcH);
        int pixels[] = new int[width * height];
        for (int y = 0; y < height; y++) {
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = srcPixels[srcRow + x * srcW / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}
