package com.github.druk.dnssd;

/** Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): one answer (raw rdata) to a record query. */
public interface QueryListener extends BaseListener {
    void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass,
                       byte[] rdata, int ttl);
}
