/*
 * Stand-in for the phone's Wireless Messaging API, which no registry serves: only what SMSSend
 * uses.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

    void setPayloadText(String data);
}
