package com.github.druk.dnssd;

/** Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): services of the browsed type as they appear and go. */
public interface BrowseListener extends BaseListener {
    void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);

    void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain);
}
