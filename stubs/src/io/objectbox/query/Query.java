// Stand-in for io.objectbox.query.Query (ObjectBox ships no Arm native library that is served
// here): finds, counts and removes the objects whose stored values meet all the conditions, in the
// query's order (by id when it has none); its subscription publishes the result again after each
// change to the entity.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query<T> {
    private final Box<T> box;
    private final List<QueryCondition<T>> conditions;
    private final Comparator<Map<Integer, Object>> order;
    private final QueryFilter<T> filter;

    Query(Box<T> box, List<QueryCondition<T>> conditions, List<Object[]> orders, QueryFilter<T> filter) {
        this.box = box;
        this.conditions = conditions;
        this.order = orders.isEmpty() ? null : comparator(orders);
        this.filter = filter;
    }

    private static Comparator<Map<Integer, Object>> comparator(List<Object[]> orders) {
        return (a, b) -> {
            for (Object[] order : orders) {
                int id = ((Property<?>) order[0]).id;
                int flags = (Integer) order[1];
                int result = compare(a.get(id), b.get(id), flags);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        };
    }

    private static int compare(Object a, Object b, int flags) {
        if (a == null || b == null) {
            int nullsFirst = (flags & QueryBuilder.NULLS_LAST) != 0 ? 1 : -1;
            return a == b ? 0 : a == null ? nullsFirst : -nullsFirst;
        }
        int result;
        if (a instanceof String) {
            result = (flags & QueryBuilder.CASE_SENSITIVE) != 0
                    ? ((String) a).compareTo((String) b) : ((String) a).compareToIgnoreCase((String) b);
        } else {
            result = QueryCondition.compareNumbers((Number) a, (Number) b);
        }
        return (flags & QueryBuilder.DESCENDING) != 0 ? -result : result;
    }

    private boolean matches(Map<Integer, Object> row) {
        for (QueryCondition<T> condition : conditions) {
            if (!condition.matches(row)) {
                return false;
            }
        }
        return true;
    }

    public List<T> find() {
        List<T> found = box.internalFind(this::matches, order, 0, 0);
        if (filter != null) {
            found.removeIf(entity -> !filter.keep(entity));
        }
        return found;
    }

    public List<T> find(long offset, long limit) {
        requireNoFilter();
        return box.internalFind(this::matches, order, offset, limit);
    }

    public T findFirst() {
        List<T> found = filter != null ? find() : box.internalFind(this::matches, order, 0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long[] findIds() {
        requireNoFilter();
        return box.internalFindIds(this::matches, order);
    }

    /** Like ObjectBox, a filtered query only finds objects: it neither pages, counts nor removes. */
    private void requireNoFilter() {
        if (filter != null) {
            throw new UnsupportedOperationException("This operation is not supported with a query filter");
        }
    }

    public long count() {
        return findIds().length;
    }

    /** Removes the matching objects and returns how many there were. */
    public long remove() {
        long[] ids = findIds();
        List<Long> list = new ArrayList<>(ids.length);
        for (long id : ids) {
            list.add(id);
        }
        box.removeByIds(list);
        return ids.length;
    }

    public Query<T> setParameter(Property<T> property, long value) {
        return setParameterValue(property, value);
    }

    public Query<T> setParameter(Property<T> property, String value) {
        return setParameterValue(property, value);
    }

    private Query<T> setParameterValue(Property<T> property, Object value) {
        boolean found = false;
        for (QueryCondition<T> condition : conditions) {
            if (condition.property.id == property.id && condition.values.length == 1) {
                condition.values = QueryCondition.normalize(new Object[]{value});
                found = true;
            }
        }
        if (!found) {
            throw new IllegalArgumentException("The query has no condition with one value on " + property);
        }
        return this;
    }

    public PropertyQuery property(Property<T> property) {
        requireNoFilter();
        return new PropertyQuery(box.internalFindValues(this::matches, order, property.id));
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(this::find, box::internalObserve);
    }

    /**
     * Does nothing in this stub, unlike ObjectBox, whose close frees the query's native resources.
     */
    public void close() {
    }
}
