package com.github.druk.dnssd;

import android.content.Context;

/**
 * Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): the DNSSD flavour that binds to
 * the system mDNS daemon. Here it asks the responder named by DNSSD.RESPONDER_SETTING (see DNSSD).
 */
public class DNSSDBindable extends DNSSD {

    public DNSSDBindable(Context context) {
        super(context, "jdns_sd");
    }
}
