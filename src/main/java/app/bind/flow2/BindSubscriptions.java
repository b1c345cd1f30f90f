/*
 * Keeps the Rx subscriptions of a bind flow so that unsubscribeAll can cancel them and drop them
 * together. It also offers two string helpers: stripQuotes, which cleans SSID values, and
 * scramble, which Base64-encodes a string and then XOR-masks the bytes. Other classes add to the
 * public list directly, and SsidQueryAction passes each reported SSID through scramble.
 */
package app.bind.flow2;

import android.net.wifi.WifiManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

public class BindSubscriptions {

    /**
     * Shared and mutable: callers append to it directly, and only unsubscribeAll empties it.
     */
    public List<Subscription> subscriptions = new ArrayList<>();


    /**
     * Drops the quotes around a quoted value; for example "\"home\"" becomes "home". Null and the
     * unknown SSID become "", and any other value is returned unchanged.
     */
    public static String stripQuotes(String orignString) {
        if (orignString == null || WifiManager.UNKNOWN_SSID.equals(orignString)) {
            return "";
        }
        // The length check keeps a lone quote character unchanged, since substring(1, 0) would
        // throw for a one-character string.
        if (orignString.length() >= 2 && orignString.startsWith("\"") && orignString.endsWith("\"")) {
            return orignString.substring(1, orignString.length() - 1);
        } else {
            return orignString;
        }

    }

    public final String scramble(String str) {
        String base64String = "";
        try {
            // The Base64 text is built from the UTF-8 bytes, so the XOR loop below always works on
            // ASCII input.
            base64String = Base64.getEncoder().encodeToString(str.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] data = base64String.getBytes();

        String key = "bg5fe9431fra";
        if (data == null || data.length == 0 || key == null || key.length() == 0) {
            return new String(data);
        }
        byte[] dataBytes = data;
        byte[] keyBytes = key.getBytes();
        byte[] out = new byte[dataBytes.length]; // XOR & mod data
        for (int i = 0; i < dataBytes.length; i++) {
            // Each byte is XORed with the key byte at i modulo the key length and with the low
            // eight bits of i. With the 12-byte key, byte 13 uses key byte 1 and mask 13, and byte
            // 256 uses key byte 4 and mask 0.
            out[i] = (byte) (dataBytes[i] ^ keyBytes[i % keyBytes.length] ^ (i & 0xff));
        }
        return new String(out);
    }

    public void unsubscribeAll() {
        if (subscriptions == null || subscriptions.isEmpty()) {
            return;
        }
        // Removing through the iterator empties the list while walking it without a
        // ConcurrentModificationException. Every entry is unsubscribed, even one already reported
        // as unsubscribed.
        for (Iterator<Subscription> itr = subscriptions.iterator(); itr.hasNext(); ) {
            Subscription subscription = itr.next();
            boolean isunsubscribed = subscription.isUnsubscribed();

            System.out.println("@@@@@@@##### " + isunsubscribed + " " + subscription.toString());
            subscription.unsubscribe();
            itr.remove();
        }

    }
}
