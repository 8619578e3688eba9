/*
 * Checks that an SMS_RECEIVED broadcast carrying one hand-built PDU makes SmsReceiver pass the
 * decoded text to the listener set with bindListener.
 */
package com.alsano.dhiraj.resocomni.util;

import android.content.Intent;

import com.alsano.dhiraj.resocomni.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    /** A GSM SMS-DELIVER PDU from +15551234567 with the text in UCS-2. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] header = {0x00, 0x04, 0x0B, (byte) 0x91, 0x51, 0x55, 0x21, 0x43, 0x65, (byte) 0xF7,
                0x00, 0x08, 0x62, 0x21, 0x71, 0x01, 0x00, 0x00, 0x00};
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(header, 0, header.length);
        // The length counts bytes, two per character: "Your OTP is 4821" has 16 characters, so 32.
        // Only the low eight bits are written, so a text over 127 characters would get a wrong
        // length.
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    @Test
    public void incomingSmsReachesTheBoundListenerWithItsText() {
        // A one-element array lets the lambda store the text, since a captured local cannot be
        // reassigned.
        final String[] received = new String[1];
        SmsReceiver.bindListener(messageText -> received[0] = messageText);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu("Your OTP is 4821")})
                .putExtra("format", "3gpp");
        TestSupport.context().sendBroadcast(sms);
        // Broadcasts are delivered on the main looper; idling it runs the listener before the
        // assertion.
        shadowOf(getMainLooper()).idle();
        assertEquals("Your OTP is 4821", received[0]);
    }
}
