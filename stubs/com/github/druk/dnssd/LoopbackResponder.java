package com.github.druk.dnssd;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not part of the library: the other end of the dnssd stand-in, for runs and tests. A DNS-SD responder on the
 * loopback address that answers the DNS questions DNSSD sends (PTR for a service type, SRV and TXT for an instance,
 * A for a host) from the services added to it. Start it, point DNSSD at it with
 * System.setProperty(DNSSD.RESPONDER_SETTING, responder.address()) (start() does so when the setting is unset),
 * and add the services to be found.
 */
public final class LoopbackResponder implements AutoCloseable {

    private static final class Service {
        String instance;
        String type;
        String host;
        byte[] ipv4;
        int port;
        byte[] txt;

        String fullName() {
            return DnsMessage.escapeLabel(instance) + "." + type;
        }
    }

    private final DatagramSocket socket;
    private final List<Service> services = new CopyOnWriteArrayList<>();
    private final Thread thread;

    private LoopbackResponder(int port) throws SocketException {
        // A plain unicast UDP socket on loopback, not the multicast group on port 5353 that a
        // multicast DNS responder joins, so queries reach it only when sent to address().
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "dnssd-responder");
        thread.setDaemon(true);
    }

    /** Starts a responder on 127.0.0.1:port (0: any free port). */
    public static LoopbackResponder start(int port) throws SocketException {
        LoopbackResponder responder = new LoopbackResponder(port);
        responder.thread.start();
        if (System.getProperty(DNSSD.RESPONDER_SETTING) == null) {
            System.setProperty(DNSSD.RESPONDER_SETTING, responder.address());
        }
        return responder;
    }

    /** "host:port" for DNSSD.RESPONDER_SETTING. */
    public String address() {
        return socket.getLocalAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    /**
     * Adds a service instance: regType like "_http._tcp" (domain local.), hostName like "gw.local.", ipv4 like
     * "127.0.0.1", txt entries as key=value.
     */
    public void addService(String instanceName, String regType, String hostName, String ipv4, int port,
                           Map<String, String> txt) throws IOException {
        Service service = new Service();
        service.instance = instanceName;
        service.type = (regType.endsWith(".") ? regType : regType + ".") + "local.";
        service.host = hostName.endsWith(".") ? hostName : hostName + ".";
        service.ipv4 = InetAddress.getByName(ipv4).getAddress();
        service.port = port;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (txt != null) {
            for (Map.Entry<String, String> entry : txt.entrySet()) {
                byte[] bytes = (entry.getKey() + (entry.getValue() == null ? "" : "=" + entry.getValue()))
                        .getBytes(StandardCharsets.UTF_8);
                out.write(Math.min(255, bytes.length));
                out.write(bytes, 0, Math.min(255, bytes.length));
            }
        }
        if (out.size() == 0) {
            out.write(0);
        }
        service.txt = out.toByteArray();
        // The old entry is replaced without probing or an unsolicited announcement, both of which
        // a multicast DNS responder sends, so records go out only as answers to queries.
        removeService(instanceName);
        services.add(service);
    }

    public void removeService(String instanceName) {
        // The records are dropped without the TTL-0 goodbye that a multicast DNS responder sends.
        for (Service service : services) {
            if (service.instance.equals(instanceName)) {
                services.remove(service);
            }
        }
    }

    @Override
    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[9000];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DnsMessage query = DnsMessage.parse(packet.getData(), packet.getLength());
                if ((query.flags & 0x8000) != 0 || query.questionName == null) {
                    continue;
                }
                // A reply is sent even when no service matches, whereas a multicast DNS responder
                // stays silent for names it owns no records for.
                List<DnsMessage.Record> answers = answer(query.questionName, query.questionType);
                byte[] reply = DnsMessage.response(query.id, query.questionName, query.questionType,
                        query.questionClass, answers);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                if (socket.isClosed()) {
                    return;
                }
            }
        }
    }

    private List<DnsMessage.Record> answer(String name, int type) {
        boolean any = type == DnsMessage.TYPE_ANY;
        List<DnsMessage.Record> answers = new ArrayList<>();
        for (Service service : services) {
            if ((any || type == DnsMessage.TYPE_PTR) && DnsMessage.sameName(name, service.type)) {
                answers.add(DnsMessage.record(service.type, DnsMessage.TYPE_PTR, DnsMessage.nameData(service.fullName())));
            }
            if (DnsMessage.sameName(name, service.fullName())) {
                if (any || type == DnsMessage.TYPE_SRV) {
                    answers.add(DnsMessage.record(service.fullName(), DnsMessage.TYPE_SRV,
                            DnsMessage.srvData(service.port, service.host)));
                }
                if (any || type == DnsMessage.TYPE_TXT) {
                    answers.add(DnsMessage.record(service.fullName(), DnsMessage.TYPE_TXT, service.txt));
                }
            }
            if ((any || type == DnsMessage.TYPE_A) && DnsMessage.sameName(name, service.host)) {
                answers.add(DnsMessage.record(service.host, DnsMessage.TYPE_A, service.ipv4));
            }
        }
        return answers;
    }
}
