/*
 * Stand-in for the Flutter embedding (io.flutter.*), which no registry here serves. Written from the app's callers; see GUIDE.md "Hosts".
 * The codec for the values a platform channel can carry: null, Boolean, whole numbers (Integer when
 * they fit in 32 bits, else Long), Double (also from Float), String, byte[], int[], long[], float[],
 * double[], List and Map of those. Anything else is refused with IllegalArgumentException, as on a
 * real channel. The byte layout is this stand-in's own (both ends are here).
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5, STRING = 6,
            BYTES = 7, INTS = 8, LONGS = 9, FLOATS = 10, DOUBLES = 11, LIST = 12, MAP = 13;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            write(out, message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        Object value = read(message);
        if (message.hasRemaining()) throw new IllegalArgumentException("message corrupted: bytes left over");
        return value;
    }

    private static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(NULL);
        } else if (v instanceof Boolean) {
            out.writeByte((Boolean) v ? TRUE : FALSE);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte || v instanceof Long) {
            long n = ((Number) v).longValue();
            // A Long whose value fits in 32 bits is written with the INT tag in this stub, so it
            // decodes as an Integer (5L comes back as Integer 5). Flutter's codec differs: it
            // writes every Long as a 64-bit value and hands back a Long.
            if (n == (int) n) {
                out.writeByte(INT);
                out.writeInt((int) n);
            } else {
                out.writeByte(LONG);
                out.writeLong(n);
            }
        } else if (v instanceof Double || v instanceof Float) {
            out.writeByte(DOUBLE);
            out.writeDouble(((Number) v).doubleValue());
        } else if (v instanceof String) {
            byte[] b = ((String) v).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof byte[]) {
            byte[] a = (byte[]) v;
            out.writeByte(BYTES);
            out.writeInt(a.length);
            out.write(a);
        } else if (v instanceof int[]) {
            int[] a = (int[]) v;
            out.writeByte(INTS);
            out.writeInt(a.length);
            for (int x : a) out.writeInt(x);
        } else if (v instanceof long[]) {
            long[] a = (long[]) v;
            out.writeByte(LONGS);
            out.writeInt(a.length);
            for (long x : a) out.writeLong(x);
        } else if (v instanceof float[]) {
            float[] a = (float[]) v;
            out.writeByte(FLOATS);
            out.writeInt(a.length);
            for (float x : a) out.writeFloat(x);
        } else if (v instanceof double[]) {
            double[] a = (double[]) v;
            out.writeByte(DOUBLES);
            out.writeInt(a.length);
            for (double x : a) out.writeDouble(x);
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            out.writeByte(LIST);
            out.writeInt(list.size());
            for (Object x : list) write(out, x);
        } else if (v instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) v;
            out.writeByte(MAP);
            out.writeInt(map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + v + "' of type '" + v.getClass().getName() + "'");
        }
    }

    private static Object read(ByteBuffer in) {
        if (!in.hasRemaining()) throw new IllegalArgumentException("message corrupted: no value");
        byte tag = in.get();
        switch (tag) {
            case NULL: return null;
            case TRUE: return Boolean.TRUE;
            case FALSE: return Boolean.FALSE;
            case INT: return in.getInt();
            case LONG: return in.getLong();
            case DOUBLE: return in.getDouble();
            case STRING: {
                byte[] b = new byte[in.getInt()];
                in.get(b);
                return new String(b, StandardCharsets.UTF_8);
            }
            case BYTES: {
                byte[] a = new byte[in.getInt()];
                in.get(a);
                return a;
            }
            case INTS: {
                int[] a = new int[in.getInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.getInt();
                return a;
            }
            case LONGS: {
                long[] a = new long[in.getInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.getLong();
                return a;
            }
            case FLOATS: {
                float[] a = new float[in.getInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.getFloat();
                return a;
            }
            case DOUBLES: {
                double[] a = new double[in.getInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.getDouble();
                return a;
            }
            case LIST: {
                int n = in.getInt();
                List<Object> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) list.add(read(in));
                return list;
            }
            case MAP: {
                int n = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < n; i++) {
                    Object k = read(in);
                    map.put(k, read(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("message corrupted: tag " + tag);
        }
    }
}
