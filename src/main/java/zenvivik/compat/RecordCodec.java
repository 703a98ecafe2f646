/*
 * Serializes an analytics EventBean to bytes with DataOutputStream and reads it back with
 * DataInputStream, field by field in one fixed order. The order is event code, app key, time, type
 * name and value count, then each key/value pair. Null strings are written as empty strings and a
 * null type as an empty name. decode turns an empty type back into null but leaves other empty
 * strings empty. Both directions return null instead of throwing.
 */
package zenvivik.compat;

import com.tencent.beacon.event.EventBean;
import com.tencent.beacon.event.open.EventType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns an analytics event into the bytes it is stored as, and back.
 */
public final class RecordCodec {
    private RecordCodec() {
    }

    /** The event's code, app key, time, type and values; null if it cannot be written. */
    public static byte[] encode(EventBean bean) {
        if (bean == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(nonNull(bean.getEventCode()));
            out.writeUTF(nonNull(bean.getAppKey()));
            out.writeLong(bean.getEventTime());
            // The enum constant's name is stored, so decoding needs a constant of that name to
            // exist.
            out.writeUTF(bean.getEventType() == null ? "" : bean.getEventType().name());
            Map<String, String> values = bean.getEventValue();
            // A null map writes count 0 and decodes as an empty map, not null.
            out.writeInt(values == null ? 0 : values.size());
            if (values != null) {
                for (Map.Entry<String, String> e : values.entrySet()) {
                    out.writeUTF(nonNull(e.getKey()));
                    out.writeUTF(nonNull(e.getValue()));
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The EventBean encode wrote, or null for bytes that are not one. */
    public static Object decode(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            EventBean bean = new EventBean();
            bean.setEventCode(in.readUTF());
            bean.setAppKey(in.readUTF());
            bean.setEventTime(in.readLong());
            String type = in.readUTF();
            // valueOf throws IllegalArgumentException for an unknown name, which the catch below
            // turns into null.
            bean.setEventType(type.isEmpty() ? null : EventType.valueOf(type));
            int n = in.readInt();
            Map<String, String> values = new HashMap<>();
            // A negative count skips the loop; truncated data ends in EOFException, an
            // IOException, and so in null.
            for (int i = 0; i < n; i++) {
                values.put(in.readUTF(), in.readUTF());
            }
            bean.setEventValue(values);
            return bean;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
