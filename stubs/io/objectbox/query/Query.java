// Stand-in for ObjectBox's io.objectbox.query.Query: runs its conditions over the rows of one box
// of the stand-in store, in id order unless the builder set an order (see
// stubs/io/objectbox/BoxStore.java).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.exception.DbException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query<T> {
    interface Condition {
        boolean matches(long id, Map<Integer, Object> row);
    }

    private final Box<T> box;
    private final List<Condition> conditions;
    private final Comparator<Map.Entry<Long, Map<Integer, Object>>> order;

    Query(Box<T> box, List<Condition> conditions, Comparator<Map.Entry<Long, Map<Integer, Object>>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    static Object valueOf(Property<?> property, long id, Map<Integer, Object> row) {
        return property.isId ? Long.valueOf(id) : row.get(property.id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparable comparable(Object value) {
        return (Comparable) value;
    }

    public List<T> find() {
        List<Map.Entry<Long, Map<Integer, Object>>> matches = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : box.rows().entrySet()) {
            boolean matching = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row.getKey(), row.getValue())) {
                    matching = false;
                    break;
                }
            }
            if (matching) {
                matches.add(row);
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : matches) {
            result.add(box.read(row.getKey(), row.getValue()));
        }
        return result;
    }

    /** The only match, or null when there is none; more than one match throws. */
    public T findUnique() {
        List<T> result = find();
        if (result.size() > 1) {
            throw new DbException("Query does not have a unique result (result count: " + result.size() + ")");
        }
        return result.isEmpty() ? null : result.get(0);
    }

    /** Stand-in plumbing for ObjectBoxLiveData: runs the listener after each change of the box. */
    public void addChangeListener(Runnable listener) {
        box.addListener(listener);
    }

    public void removeChangeListener(Runnable listener) {
        box.removeListener(listener);
    }
}
