package com.github.druk.dnssd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): browse, resolve and record
 * queries. The native library multicasts mDNS questions on the LAN; this stand-in sends the same DNS questions by
 * UDP to the responder named by the setting {@value #RESPONDER_SETTING} (system property "host:port", default
 * 127.0.0.1:5353), e.g. a LoopbackResponder on this machine, and reports the answers to the listeners on the main
 * thread, as the library does. Browsing asks again every second until stopped; resolve and queries give up with
 * operationFailed(TIMEOUT) after {@value #QUERY_ATTEMPTS} unanswered tries.
 */
public abstract class DNSSD {

    public static final String RESPONDER_SETTING = "dnssd.responder";
    static final String DEFAULT_RESPONDER = "127.0.0.1:5353";
    static final int QUERY_ATTEMPTS = 5;
    private static final int TIMEOUT_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    /**
     * Context and lib are ignored and nothing is loaded, where the library loads the named native
     * library.
     */
    protected DNSSD(Context context, String lib) {
    }

    public DNSSDService browse(String regType, BrowseListener listener) throws DNSSDException {
        return browse(0, 0, regType, "", listener);
    }

    public DNSSDService browse(int flags, int ifIndex, final String regType, String domain,
                               final BrowseListener listener) throws DNSSDException {
        checkName(regType);
        final String type = withDot(regType);
        // An empty domain here means only local., whereas to the library it means every default
        // browse domain.
        final String zone = domain == null || domain.isEmpty() ? "local." : withDot(domain);
        final Operation op = new Operation(listener);
        op.start(new Runnable() {
            @Override
            public void run() {
                Set<String> known = new HashSet<>();
                while (!op.stopped) {
                    List<DnsMessage.Record> answers = op.ask(type + zone, DnsMessage.TYPE_PTR, DnsMessage.CLASS_IN, 1);
                    if (answers != null) {
                        Set<String> now = new HashSet<>();
                        for (DnsMessage.Record record : answers) {
                            if (record.type == DnsMessage.TYPE_PTR && record.target != null) {
                                List<String> labels = DnsMessage.labels(record.target);
                                if (!labels.isEmpty()) {
                                    now.add(labels.get(0));
                                }
                            }
                        }
                        for (final String name : now) {
                            if (known.add(name)) {
                                op.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Flags and ifIndex are always 0 in these callbacks; the
                                        // library reports the real values, such as the interface
                                        // index and the more-coming flag.
                                        listener.serviceFound(op, 0, 0, name, type, zone);
                                    }
                                });
                            }
                        }
                        for (final String name : new HashSet<>(known)) {
                            // A service counts as lost as soon as one answered poll lacks it; a
                            // poll that gets no answer at all (answers null) leaves every known
                            // name in place. The library instead reports loss as the daemon sees
                            // it.
                            if (!now.contains(name)) {
                                known.remove(name);
                                op.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.serviceLost(op, 0, 0, name, type, zone);
                                    }
                                });
                            }
                        }
                    }
                    op.pause(TIMEOUT_MS);
                }
            }
        });
        return op;
    }

    public DNSSDService resolve(final int flags, final int ifIndex, String serviceName, String regType, String domain,
                                final ResolveListener listener) throws DNSSDException {
        checkName(serviceName);
        checkName(regType);
        final String fullName = DnsMessage.escapeLabel(serviceName) + "." + withDot(regType)
                + (domain == null || domain.isEmpty() ? "local." : withDot(domain));
        final Operation op = new Operation(listener);
        op.start(new Runnable() {
            @Override
            public void run() {
                List<DnsMessage.Record> srv = op.ask(fullName, DnsMessage.TYPE_SRV, DnsMessage.CLASS_IN, QUERY_ATTEMPTS);
                DnsMessage.Record found = null;
                for (DnsMessage.Record record : srv == null ? java.util.Collections.<DnsMessage.Record>emptyList() : srv) {
                    if (record.type == DnsMessage.TYPE_SRV) {
                        found = record;
                    }
                }
                if (found == null) {
                    // Here a resolve fails with TIMEOUT when no SRV record came back, and a
                    // success ends the operation after one callback; the library's resolve keeps
                    // waiting, and may report again, until stop().
                    op.fail(DNSSDException.TIMEOUT);
                    return;
                }
                List<DnsMessage.Record> txt = op.ask(fullName, DnsMessage.TYPE_TXT, DnsMessage.CLASS_IN, QUERY_ATTEMPTS);
                final Map<String, String> txtRecord = new HashMap<>();
                if (txt != null) {
                    for (DnsMessage.Record record : txt) {
                        if (record.type == DnsMessage.TYPE_TXT) {
                            txtRecord.putAll(parseTxt(record.rdata));
                        }
                    }
                }
                final String host = found.target;
                final int port = found.port;
                op.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.serviceResolved(op, flags, ifIndex, fullName, host, port, txtRecord);
                    }
                });
            }
        });
        return op;
    }

    public DNSSDService queryRecord(final int flags, final int ifIndex, final String serviceName, final int rrtype,
                                    final int rrclass, final QueryListener listener) throws DNSSDException {
        checkName(serviceName);
        final Operation op = new Operation(listener);
        op.start(new Runnable() {
            @Override
            public void run() {
                List<DnsMessage.Record> answers = op.ask(serviceName, rrtype, rrclass, QUERY_ATTEMPTS);
                boolean any = false;
                if (answers != null) {
                    for (final DnsMessage.Record record : answers) {
                        if (record.type == rrtype && DnsMessage.sameName(record.name, serviceName)) {
                            any = true;
                            op.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.queryAnswered(op, flags, ifIndex, serviceName, record.type,
                                            record.rrclass, record.rdata, record.ttl);
                                }
                            });
                        }
                    }
                }
                if (!any) {
                    // Likewise a query here answers once and then ends, or fails with TIMEOUT; the
                    // library's query keeps running and reports changes until stop().
                    op.fail(DNSSDException.TIMEOUT);
                }
            }
        });
        return op;
    }

    /** TXT rdata (length-prefixed "key=value" strings) as a map; a key without '=' maps to null. */
    static Map<String, String> parseTxt(byte[] rdata) {
        Map<String, String> map = new HashMap<>();
        int pos = 0;
        while (pos < rdata.length) {
            int len = rdata[pos] & 0xFF;
            int end = Math.min(rdata.length, pos + 1 + len);
            String entry = new String(rdata, pos + 1, end - pos - 1, java.nio.charset.StandardCharsets.UTF_8);
            int eq = entry.indexOf('=');
            if (!entry.isEmpty()) {
                map.put(eq < 0 ? entry : entry.substring(0, eq), eq < 0 ? null : entry.substring(eq + 1));
            }
            pos = end;
        }
        return map;
    }

    private static void checkName(String name) throws DNSSDException {
        if (name == null || name.isEmpty()) {
            throw new DNSSDException(DNSSDException.BAD_PARAM, "empty name");
        }
    }

    private static String withDot(String name) {
        return name.endsWith(".") ? name : name + ".";
    }

    static InetSocketAddress responderAddress() {
        String value = System.getProperty(RESPONDER_SETTING, DEFAULT_RESPONDER);
        int colon = value.lastIndexOf(':');
        try {
            return new InetSocketAddress(InetAddress.getByName(value.substring(0, colon)),
                    Integer.parseInt(value.substring(colon + 1)));
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException("bad " + RESPONDER_SETTING + ": " + value, e);
        }
    }

    /** One running operation: a worker thread asking the responder, callbacks posted to the main thread. */
    private final class Operation implements DNSSDService {
        private final BaseListener listener;
        private volatile boolean stopped;
        private Thread thread;

        Operation(BaseListener listener) {
            this.listener = listener;
        }

        void start(Runnable body) {
            thread = new Thread(body, "dnssd");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void stop() {
            stopped = true;
            if (thread != null) {
                thread.interrupt();
            }
        }

        void post(final Runnable callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        callback.run();
                    }
                }
            });
        }

        void fail(final int errorCode) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.operationFailed(Operation.this, errorCode);
                }
            });
        }

        void pause(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        /** Asks one question up to attempts times; the answers, or null when none came. */
        List<DnsMessage.Record> ask(String name, int type, int rrclass, int attempts) {
            InetSocketAddress responder = responderAddress();
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(TIMEOUT_MS);
                for (int attempt = 0; attempt < attempts && !stopped; attempt++) {
                    int id = random.nextInt(0x10000);
                    byte[] query = DnsMessage.query(id, name, type, rrclass);
                    socket.send(new DatagramPacket(query, query.length, responder));
                    byte[] buffer = new byte[9000];
                    long deadline = System.currentTimeMillis() + TIMEOUT_MS;
                    while (!stopped && System.currentTimeMillis() < deadline) {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        try {
                            socket.receive(packet);
                        } catch (SocketTimeoutException e) {
                            break;
                        }
                        DnsMessage message = DnsMessage.parse(packet.getData(), packet.getLength());
                        if (message.id == id && (message.flags & 0x8000) != 0 && !message.answers.isEmpty()) {
                            return message.answers;
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                pause(TIMEOUT_MS);
            }
            return null;
        }
    }
}
