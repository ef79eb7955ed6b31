/*
 * Stand-in for the smapps ad SDK, which can't be had here: see Advertisements.
 */
package smapps;

/**
 * Told when a full-screen ad is skipped or closed.
 */
public interface AdvertisementsListner {

    void advertisementsCallBack(int skipCode);
}
