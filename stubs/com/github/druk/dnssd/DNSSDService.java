package com.github.druk.dnssd;

/** Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): a running browse, resolve or query; stop() ends it. */
public interface DNSSDService {
    void stop();
}
