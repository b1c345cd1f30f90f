package com.github.druk.dnssd;

/** Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): the failure callback shared by every listener. */
public interface BaseListener {
    void operationFailed(DNSSDService service, int errorCode);
}
