// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder: conditions and order of a query over
// one box of the stand-in store (see stubs/io/objectbox/BoxStore.java).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Query.Condition> conditions = new ArrayList<>();
    private Comparator<Map.Entry<Long, Map<Integer, Object>>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add((id, row) -> Objects.equals(Query.valueOf(property, id, row), value));
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<Map.Entry<Long, Map<Integer, Object>>> comparator =
                Comparator.comparing(row -> Query.comparable(Query.valueOf(property, row.getKey(), row.getValue())),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
        comparator = comparator.reversed();
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    /**
     * This builder stays usable after build() because the conditions are copied; ObjectBox closes
     * its builder on build(), so later calls throw.
     */
    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}
