// Stand-in for ObjectBox's io.objectbox.BoxStore. ObjectBox's native library is served for x64
// Linux only, so this replacement keeps each box's entities itself: every entity type is one file
// (<entity name>.box) under the store's directory, rewritten whole after each change and read back
// when a store is opened on that directory again. Unique indexes of the model are enforced. Only
// the members that the app calls exist.
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.exception.DbShutdownException;
import io.objectbox.exception.FileCorruptException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opening a store claims its directory in a process-wide set, then loads each model entity's file
 * and records which of its properties are unique. If opening fails, the claim on the directory is
 * released. Boxes use the store itself as their lock, and closing only marks the store closed and
 * frees the directory for another store.
 */
public class BoxStore {
    private static final int FILE_MAGIC = 0x4f425853; // "OBXS"
    private static final Set<String> OPEN_DIRECTORIES = new HashSet<>();

    private final File directory;
    private final Map<Class<?>, EntityData> entities = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private long nextCursorHandle = 1;
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        synchronized (OPEN_DIRECTORIES) {
            if (!OPEN_DIRECTORIES.add(directory.getAbsolutePath())) {
                throw new DbException("Another BoxStore is still open for " + directory);
            }
        }
        try {
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new DbException("Could not create directory " + directory);
            }
            Map<String, Map<Integer, Integer>> flags = ModelBuilder.readFlags(builder.model);
            for (EntityInfo<?> info : builder.entityInfos) {
                Map<Integer, Integer> propertyFlags = flags.get(info.getEntityName());
                if (propertyFlags == null) {
                    throw new DbException("Entity " + info.getEntityName() + " is not in the model");
                }
                EntityData data = new EntityData(info, new File(directory, info.getDbName() + ".box"));
                for (Map.Entry<Integer, Integer> entry : propertyFlags.entrySet()) {
                    if ((entry.getValue() & ModelBuilder.FLAG_UNIQUE) != 0) {
                        data.uniqueIds.add(entry.getKey());
                    }
                }
                data.load();
                entities.put(info.getEntityClass(), data);
            }
        } catch (RuntimeException e) {
            release();
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            if (!entities.containsKey(entityClass)) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, entityClass);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        release();
    }

    private void release() {
        synchronized (OPEN_DIRECTORIES) {
            OPEN_DIRECTORIES.remove(directory.getAbsolutePath());
        }
    }

    void checkOpen() {
        if (closed) {
            throw new DbShutdownException("Store is closed");
        }
    }

    synchronized long newCursorHandle() {
        return nextCursorHandle++;
    }

    EntityData dataFor(Class<?> entityClass) {
        EntityData data = entities.get(entityClass);
        if (data == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return data;
    }

    /** The stored rows and change listeners of one entity type. */
    static final class EntityData {
        final EntityInfo<?> info;
        final File file;
        final Set<Integer> uniqueIds = new HashSet<>();
        /** Row id to (property id to value); values are String, Long, byte[], Float or Double. */
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();
        long lastId;

        EntityData(EntityInfo<?> info, File file) {
            this.info = info;
            this.file = file;
        }

        /** Stores a row; id 0 takes a new id. Returns the row's id. */
        long commit(long id, Map<Integer, Object> values) {
            long rowId = id != 0 ? id : lastId + 1;
            for (int uniqueId : uniqueIds) {
                Object value = values.get(uniqueId);
                if (value == null) {
                    continue;
                }
                for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                    if (row.getKey() != rowId && Objects.equals(value, row.getValue().get(uniqueId))) {
                        // A duplicate unique value throws a plain DbException in this stub, where
                        // ObjectBox throws UniqueViolationException, a subclass of DbException, so
                        // only callers that catch DbException see the same behaviour in both.
                        throw new DbException("Unique constraint for " + info.getEntityName()
                                + " property " + uniqueId + " would be violated by value " + value);
                    }
                }
            }
            rows.put(rowId, values);
            lastId = Math.max(lastId, rowId);
            save();
            return rowId;
        }

        boolean remove(Collection<Long> ids) {
            boolean removed = false;
            for (Long id : ids) {
                removed |= rows.remove(id) != null;
            }
            if (removed) {
                save();
            }
            return removed;
        }

        void removeAll() {
            rows.clear();
            save();
        }

        void notifyListeners() {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }

        void load() {
            if (!file.isFile()) {
                return;
            }
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                if (in.readInt() != FILE_MAGIC) {
                    throw new FileCorruptException("Not a box file: " + file);
                }
                lastId = in.readLong();
                int rowCount = in.readInt();
                for (int i = 0; i < rowCount; i++) {
                    long id = in.readLong();
                    int fieldCount = in.readInt();
                    Map<Integer, Object> values = new HashMap<>();
                    for (int j = 0; j < fieldCount; j++) {
                        int propertyId = in.readInt();
                        values.put(propertyId, readValue(in));
                    }
                    rows.put(id, values);
                }
            } catch (IOException e) {
                throw new FileCorruptException("Could not read " + file, e);
            }
        }

        private void save() {
            File temp = new File(file.getPath() + ".tmp");
            try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
                out.writeInt(FILE_MAGIC);
                out.writeLong(lastId);
                out.writeInt(rows.size());
                for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                    out.writeLong(row.getKey());
                    out.writeInt(row.getValue().size());
                    for (Map.Entry<Integer, Object> field : row.getValue().entrySet()) {
                        out.writeInt(field.getKey());
                        writeValue(out, field.getValue());
                    }
                }
            } catch (IOException e) {
                throw new DbException("Could not write " + temp, e);
            }
            if (!temp.renameTo(file)) {
                throw new DbException("Could not replace " + file);
            }
        }

        private static void writeValue(DataOutputStream out, Object value) throws IOException {
            if (value instanceof String) {
                byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                out.writeByte(1);
                out.writeInt(bytes.length);
                out.write(bytes);
            } else if (value instanceof Long) {
                out.writeByte(2);
                out.writeLong((Long) value);
            } else if (value instanceof byte[]) {
                out.writeByte(3);
                out.writeInt(((byte[]) value).length);
                out.write((byte[]) value);
            } else if (value instanceof Float) {
                out.writeByte(4);
                out.writeFloat((Float) value);
            } else if (value instanceof Double) {
                out.writeByte(5);
                out.writeDouble((Double) value);
            } else {
                throw new IOException("Unsupported value " + value);
            }
        }

        private static Object readValue(DataInputStream in) throws IOException {
            int tag = in.readByte();
            switch (tag) {
                case 1: {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    return new String(bytes, StandardCharsets.UTF_8);
                }
                case 2:
                    return in.readLong();
                case 3: {
                    byte[] bytes = new byte[in.readInt()];
                    in.readFully(bytes);
                    return bytes;
                }
                case 4:
                    return in.readFloat();
                case 5:
                    return in.readDouble();
                default:
                    throw new IOException("Unknown value tag " + tag);
            }
        }
    }
}
