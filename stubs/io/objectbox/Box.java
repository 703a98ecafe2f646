// Stand-in for ObjectBox's io.objectbox.Box: puts, reads and removes the entities of one type in
// the stand-in store (see stubs/io/objectbox/BoxStore.java). Entities are rebuilt from their stored
// values field by field, by each property's name.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every read and change of a box locks on the shared store object and first checks that the store
 * is open. A change writes the entity type's file while holding that lock, and runs the listeners
 * only after the lock is released.
 */
public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;
    private final BoxStore.EntityData data;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
        this.data = store.dataFor(entityClass);
    }

    @SuppressWarnings("unchecked")
    private EntityInfo<T> info() {
        return (EntityInfo<T>) data.info;
    }

    public long put(T entity) {
        long id;
        synchronized (store) {
            store.checkOpen();
            id = info().getCursorFactory().createCursor(new Transaction(store), store.newCursorHandle(), store).put(entity);
        }
        // Listeners run here, synchronously on the thread that made the change, whereas ObjectBox
        // delivers change notifications to its data observers asynchronously on its own threads.
        data.notifyListeners();
        return id;
    }

    public T get(long id) {
        synchronized (store) {
            store.checkOpen();
            Map<Integer, Object> row = data.rows.get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            store.checkOpen();
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : data.rows.entrySet()) {
                result.add(read(row.getKey(), row.getValue()));
            }
            return result;
        }
    }

    public long count() {
        synchronized (store) {
            store.checkOpen();
            return data.rows.size();
        }
    }

    public boolean remove(long id) {
        return removeIds(Collections.singletonList(id));
    }

    public void remove(T entity) {
        remove(info().getIdGetter().getId(entity));
    }

    /** Removes the entities in one change: the file is written and listeners run once. */
    public void remove(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (T entity : entities) {
            ids.add(info().getIdGetter().getId(entity));
        }
        removeIds(ids);
    }

    private boolean removeIds(Collection<Long> ids) {
        boolean removed;
        synchronized (store) {
            store.checkOpen();
            removed = data.remove(ids);
        }
        if (removed) {
            data.notifyListeners();
        }
        return removed;
    }

    public void removeAll() {
        synchronized (store) {
            store.checkOpen();
            data.removeAll();
        }
        data.notifyListeners();
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }

    /** Stand-in plumbing for queries: the stored rows (id to values). */
    public Map<Long, Map<Integer, Object>> rows() {
        synchronized (store) {
            store.checkOpen();
            return new java.util.TreeMap<>(data.rows);
        }
    }

    /** Stand-in plumbing for queries: runs the listener after each change of this box. */
    public void addListener(Runnable listener) {
        data.listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        data.listeners.remove(listener);
    }

    /** Rebuilds an entity from its stored values. */
    public T read(long id, Map<Integer, Object> row) {
        try {
            T entity = newInstance();
            for (Property<T> property : info().getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                Field field = findField(property.name);
                if (field == null || value == null) {
                    continue;
                }
                field.setAccessible(true);
                field.set(entity, convert(value, field.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot rebuild " + entityClass.getName(), e);
        }
    }

    private Field findField(String name) {
        for (Class<?> type = entityClass; type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private T newInstance() throws ReflectiveOperationException {
        try {
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            // An entity without a no-argument constructor is allocated without running one; every
            // stored property is then set from the row.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            return (T) unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, entityClass);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Long) {
            long number = (Long) value;
            if (type == boolean.class || type == Boolean.class) {
                return number != 0;
            }
            if (type == int.class || type == Integer.class) {
                return (int) number;
            }
            if (type == short.class || type == Short.class) {
                return (short) number;
            }
            if (type == byte.class || type == Byte.class) {
                return (byte) number;
            }
            if (type == char.class || type == Character.class) {
                return (char) number;
            }
        }
        return value;
    }
}
