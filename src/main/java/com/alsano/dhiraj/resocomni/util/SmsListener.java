/*
 * Callback through which SmsReceiver hands over each received SMS text.
 */
package com.alsano.dhiraj.resocomni.util;

public interface SmsListener {
    public void messageReceived(String messageText);
}
