// Stand-in for io.objectbox.query.QueryFilter (ObjectBox ships no Arm native library that is served
// here): a check on the whole object that a query applies after its conditions.
package io.objectbox.query;

public interface QueryFilter<T> {
    boolean keep(T entity);
}
