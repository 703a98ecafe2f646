// Stand-in for ObjectBox's io.objectbox.Cursor, the base of the generated *Cursor classes. The
// generated put() hands the entity's values over in collect calls (property id, value pairs; an id
// of 0 marks an unused slot); the call flagged PUT_FLAG_COMPLETE stores the collected row in the
// stand-in store and returns its id (see stubs/io/objectbox/BoxStore.java).
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private Map<Integer, Object> collected = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private void value(int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            collected.put(propertyId, value);
        }
    }

    private long finish(long keyOrId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> row = collected;
        collected = new HashMap<>();
        return boxStore.dataFor(entityInfo.getEntityClass()).commit(keyOrId, row);
    }

    private void start(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            collected = new HashMap<>();
        }
    }

    /**
     * Each collect method here ignores its cursor argument, which ObjectBox passes to its native
     * collect call as the cursor handle.
     */
    protected long collect400000(long cursor, long keyOrId, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        start(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idStr4, valueStr4);
        return finish(keyOrId, flags);
    }

    protected long collect430000(long cursor, long keyOrId, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4,
                                 int idBytes1, byte[] valueBytes1, int idBytes2, byte[] valueBytes2,
                                 int idBytes3, byte[] valueBytes3) {
        start(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idStr4, valueStr4);
        value(idBytes1, valueBytes1);
        value(idBytes2, valueBytes2);
        value(idBytes3, valueBytes3);
        return finish(keyOrId, flags);
    }

    protected long collect313311(long cursor, long keyOrId, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        start(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idBytes1, valueBytes1);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idInt1, (long) valueInt1);
        value(idInt2, (long) valueInt2);
        value(idInt3, (long) valueInt3);
        value(idFloat1, valueFloat1);
        value(idDouble1, valueDouble1);
        return finish(keyOrId, flags);
    }

    protected long collect004000(long cursor, long keyOrId, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        start(flags);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idLong4, valueLong4);
        return finish(keyOrId, flags);
    }
}
