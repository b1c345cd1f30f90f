package com.github.druk.dnssd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the dnssd library com.github.druk.dnssd (RxDNSSD's Java DNS-SD binding; not served by any registry): DNS message encoding and decoding
 * (RFC 1035 wire format, as mDNS uses) shared by DNSSD and LoopbackResponder. Names are written in the escaped
 * DNS-SD form: "\." and "\\" inside a label, "\032" for a space.
 */
final class DnsMessage {

    static final int TYPE_A = 1;
    static final int TYPE_PTR = 12;
    static final int TYPE_TXT = 16;
    static final int TYPE_SRV = 33;
    static final int TYPE_ANY = 255;
    static final int CLASS_IN = 1;

    static final class Record {
        String name;
        int type;
        int rrclass = CLASS_IN;
        int ttl = 120;
        byte[] rdata;
        /** decoded PTR / SRV target */
        String target;
        /** decoded SRV port */
        int port;
    }

    int id;
    int flags;
    String questionName;
    int questionType;
    int questionClass;
    final List<Record> answers = new ArrayList<>();

    private DnsMessage() {
    }

    static byte[] query(int id, String name, int type, int rrclass) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, id);
        writeShort(out, 0);
        writeShort(out, 1);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, 0);
        writeName(out, name);
        writeShort(out, type);
        writeShort(out, rrclass);
        return out.toByteArray();
    }

    static byte[] response(int id, String questionName, int questionType, int questionClass, List<Record> answers) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, id);
        writeShort(out, 0x8400);
        writeShort(out, 1);
        writeShort(out, answers.size());
        writeShort(out, 0);
        writeShort(out, 0);
        writeName(out, questionName);
        writeShort(out, questionType);
        writeShort(out, questionClass);
        // Answer names are always written in full, never with RFC 1035 compression pointers,
        // though parse accepts either form.
        for (Record record : answers) {
            writeName(out, record.name);
            writeShort(out, record.type);
            writeShort(out, record.rrclass);
            writeShort(out, record.ttl >>> 16);
            writeShort(out, record.ttl & 0xFFFF);
            writeShort(out, record.rdata.length);
            out.write(record.rdata, 0, record.rdata.length);
        }
        return out.toByteArray();
    }

    static Record record(String name, int type, byte[] rdata) {
        Record record = new Record();
        record.name = name;
        record.type = type;
        record.rdata = rdata;
        return record;
    }

    static byte[] nameData(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeName(out, name);
        return out.toByteArray();
    }

    static byte[] srvData(int port, String target) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, port);
        writeName(out, target);
        return out.toByteArray();
    }

    static DnsMessage parse(byte[] data, int length) {
        DnsMessage message = new DnsMessage();
        int[] pos = {0};
        message.id = readShort(data, pos);
        message.flags = readShort(data, pos);
        int questions = readShort(data, pos);
        int answerCount = readShort(data, pos);
        readShort(data, pos);
        readShort(data, pos);
        for (int i = 0; i < questions; i++) {
            String name = readName(data, pos);
            int type = readShort(data, pos);
            int rrclass = readShort(data, pos);
            if (i == 0) {
                message.questionName = name;
                message.questionType = type;
                message.questionClass = rrclass;
            }
        }
        for (int i = 0; i < answerCount && pos[0] < length; i++) {
            Record record = new Record();
            record.name = readName(data, pos);
            record.type = readShort(data, pos);
            record.rrclass = readShort(data, pos) & 0x7FFF;
            record.ttl = (readShort(data, pos) << 16) | readShort(data, pos);
            int rdLength = readShort(data, pos);
            int start = pos[0];
            record.rdata = new byte[rdLength];
            System.arraycopy(data, start, record.rdata, 0, rdLength);
            if (record.type == TYPE_PTR) {
                record.target = readName(data, new int[]{start});
            } else if (record.type == TYPE_SRV) {
                int[] p = {start + 4};
                record.port = readShort(data, p);
                record.target = readName(data, p);
            }
            pos[0] = start + rdLength;
            message.answers.add(record);
        }
        return message;
    }

    /** Escaped labels of a name ("a\.b.c." gives "a.b", "c"). */
    static List<String> labels(String name) {
        List<String> labels = new ArrayList<>();
        StringBuilder label = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '\\' && i + 1 < name.length()) {
                char next = name.charAt(i + 1);
                if (Character.isDigit(next) && i + 3 < name.length()) {
                    label.append((char) Integer.parseInt(name.substring(i + 1, i + 4)));
                    i += 3;
                } else {
                    label.append(next);
                    i++;
                }
            } else if (c == '.') {
                labels.add(label.toString());
                label.setLength(0);
            } else {
                label.append(c);
            }
        }
        if (label.length() > 0) {
            labels.add(label.toString());
        }
        return labels;
    }

    static String escapeLabel(String label) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (c == '.' || c == '\\') {
                out.append('\\').append(c);
            } else if (c == ' ') {
                out.append("\\032");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Two names are the same when their labels are equal, ignoring case. */
    static boolean sameName(String a, String b) {
        List<String> la = labels(a);
        List<String> lb = labels(b);
        if (la.size() != lb.size()) {
            return false;
        }
        for (int i = 0; i < la.size(); i++) {
            if (!la.get(i).equalsIgnoreCase(lb.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static void writeName(ByteArrayOutputStream out, String name) {
        for (String label : labels(name)) {
            byte[] bytes = label.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // A label longer than 63 bytes, the RFC 1035 maximum, is cut to its first 63 bytes.
            out.write(Math.min(63, bytes.length));
            out.write(bytes, 0, Math.min(63, bytes.length));
        }
        out.write(0);
    }

    private static String readName(byte[] data, int[] pos) {
        StringBuilder name = new StringBuilder();
        int p = pos[0];
        boolean jumped = false;
        // At most 64 labels or pointer jumps are followed, so a pointer loop ends with the name
        // read so far instead of running forever.
        for (int hops = 0; hops < 64; hops++) {
            int len = data[p] & 0xFF;
            if (len == 0) {
                p++;
                break;
            }
            if ((len & 0xC0) == 0xC0) {
                int target = ((len & 0x3F) << 8) | (data[p + 1] & 0xFF);
                if (!jumped) {
                    pos[0] = p + 2;
                }
                jumped = true;
                p = target;
                continue;
            }
            String label = new String(data, p + 1, len, java.nio.charset.StandardCharsets.UTF_8);
            name.append(escapeLabel(label)).append('.');
            p += 1 + len;
        }
        if (!jumped) {
            pos[0] = p;
        }
        return name.length() == 0 ? "." : name.toString();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    private static int readShort(byte[] data, int[] pos) {
        int value = ((data[pos[0]] & 0xFF) << 8) | (data[pos[0] + 1] & 0xFF);
        pos[0] += 2;
        return value;
    }
}
