// Stand-in for io.objectbox.query.PropertyQuery (ObjectBox ships no Arm native library that is
// served here): the values one property holds in the objects a query finds.
package io.objectbox.query;

import java.util.List;

public class PropertyQuery {
    private final List<Object> values;

    PropertyQuery(List<Object> values) {
        this.values = values;
    }

    /** The non-null values, in the query's order. */
    public String[] findStrings() {
        return values.toArray(new String[0]);
    }
}
