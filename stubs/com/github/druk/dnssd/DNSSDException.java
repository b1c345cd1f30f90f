package com.github.druk.dnssd;

/** Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): a DNS-SD operation could not start. */
public class DNSSDException extends Exception {

    public static final int UNKNOWN = -65537;
    public static final int BAD_PARAM = -65540;
    public static final int TIMEOUT = -65568;

    private final int errorCode;

    public DNSSDException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DNSSDException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
