// Stand-in for io.objectbox.query.QueryBuilder (ObjectBox ships no Arm native library that is
// served here): collects the conditions and the order of a query; all conditions must hold.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    /** Order flag: descending. */
    public static final int DESCENDING = 1;
    /** Order flag: strings compare with case. */
    public static final int CASE_SENSITIVE = 2;
    /** Order flag: objects without a value come last instead of first. */
    public static final int NULLS_LAST = 8;

    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    final List<QueryCondition<T>> conditions = new ArrayList<>();
    final List<Object[]> orders = new ArrayList<>();
    private QueryFilter<T> filter;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(Property<T> property, QueryCondition.Op op, Object[] values, StringOrder order) {
        conditions.add(new QueryCondition<>(property, op, values, order));
        return this;
    }

    public QueryBuilder<T> apply(QueryCondition<T> condition) {
        conditions.add(condition);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(property, QueryCondition.Op.EQUAL, new Object[]{value}, null);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(property, QueryCondition.Op.EQUAL, new Object[]{value}, null);
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return equal(property, value, StringOrder.CASE_INSENSITIVE);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(property, QueryCondition.Op.EQUAL, new Object[]{value}, order);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(property, QueryCondition.Op.NOT_EQUAL, new Object[]{value}, null);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return add(property, QueryCondition.Op.IN, Arrays.stream(values).boxed().toArray(), null);
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        return add(property, QueryCondition.Op.IN, Arrays.stream(values).boxed().toArray(), null);
    }

    public QueryBuilder<T> in(Property<T> property, String[] values, StringOrder order) {
        return add(property, QueryCondition.Op.IN, values, order);
    }

    public QueryBuilder<T> notIn(Property<T> property, int[] values) {
        return add(property, QueryCondition.Op.NOT_IN, Arrays.stream(values).boxed().toArray(), null);
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(property, QueryCondition.Op.IS_NULL, new Object[0], null);
    }

    /** Conditions are joined by AND already; this only reads like the query it builds. */
    public QueryBuilder<T> and() {
        return this;
    }

    /** Keeps only the objects that pass [filter], checked in Java after the conditions; one per query. */
    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        if (this.filter != null) {
            throw new IllegalStateException("A query takes one filter only");
        }
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        orders.add(new Object[]{property, flags});
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), new ArrayList<>(orders), filter);
    }
}
