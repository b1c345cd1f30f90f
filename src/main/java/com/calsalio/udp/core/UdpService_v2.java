/*
 * Subclass of UdpService that only changes the returned action string.
 */
package com.calsalio.udp.core;

public class UdpService_v2 extends UdpService {

    @Override
    public String getAction() {
        return "android.intent.action.UdpService_v2";
    }
}
