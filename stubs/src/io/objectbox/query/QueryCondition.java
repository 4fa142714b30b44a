// Stand-in for io.objectbox.query.QueryCondition (ObjectBox ships no Arm native library that is
// served here): one condition of a query, tested against the values stored for an object.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.Date;
import java.util.Map;

/**
 * Unlike ObjectBox, where QueryCondition is an interface and the native library runs the query,
 * this stub is a class that tests itself in Java against a map from property id to stored value.
 */
public class QueryCondition<T> {
    public enum Op { EQUAL, NOT_EQUAL, IN, NOT_IN, IS_NULL }

    final Property<T> property;
    final Op op;
    Object[] values;
    final QueryBuilder.StringOrder order;

    public QueryCondition(Property<T> property, Op op, Object[] values, QueryBuilder.StringOrder order) {
        this.property = property;
        this.op = op;
        this.values = normalize(values);
        this.order = order;
    }

    static Object[] normalize(Object[] values) {
        Object[] result = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof Boolean) {
                value = ((Boolean) value) ? 1L : 0L;
            } else if (value instanceof Date) {
                value = ((Date) value).getTime();
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            }
            result[i] = value;
        }
        return result;
    }

    boolean matches(Map<Integer, Object> row) {
        Object stored = row.get(property.id);
        if (op == Op.IS_NULL) {
            return stored == null;
        }
        if (stored == null) {
            return false;
        }
        boolean found = false;
        for (Object value : values) {
            if (same(stored, value)) {
                found = true;
                break;
            }
        }
        return (op == Op.EQUAL || op == Op.IN) == found;
    }

    private boolean same(Object stored, Object value) {
        if (stored instanceof String && value instanceof String) {
            return order == QueryBuilder.StringOrder.CASE_SENSITIVE
                    ? stored.equals(value) : ((String) stored).equalsIgnoreCase((String) value);
        }
        if (stored instanceof Number && value instanceof Number) {
            return compareNumbers((Number) stored, (Number) value) == 0;
        }
        return false;
    }

    static int compareNumbers(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }
}
