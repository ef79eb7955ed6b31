/*
 * Stand-in for the phone's Wireless Messaging API, which no registry serves: only what SMSSend
 * uses. org.microemu.cldc.sms.Connection stands in for the radio.
 */
package javax.wireless.messaging;

public interface Message {
}
