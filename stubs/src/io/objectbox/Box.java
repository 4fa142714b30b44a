// Stand-in for io.objectbox.Box (ObjectBox ships no Arm native library that is served here): puts,
// reads and removes the objects of one entity in its BoxStore. A put goes through the entity's
// generated cursor in a transaction (joining one open on this thread).
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike ObjectBox's Box, which reads and writes through its native database, this one works on
 * the in-memory tables of this stub's BoxStore, so nothing it puts outlives the process.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    /** Puts the object, giving it a new id if its id is 0, and returns its id. */
    public long put(T entity) {
        return store.inTx(tx -> {
            long id;
            try (Cursor<T> cursor = tx.createCursor(entityInfo)) {
                id = cursor.put(entity);
            }
            store.attach(entityInfo, entity);
            return id;
        });
    }

    public void put(Collection<T> entities) {
        store.runInTx(() -> {
            for (T entity : entities) {
                put(entity);
            }
        });
    }

    public T get(long id) {
        return store.get(entityInfo, id);
    }

    public List<T> getAll() {
        return internalFind(row -> true, null, 0, 0);
    }

    public long count() {
        return store.read(() -> (long) store.rows(entityInfo).size());
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        return store.inTx(tx -> store.removeRow(tx, entityInfo, id));
    }

    public void remove(T entity) {
        remove(entityInfo.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        store.runInTx(() -> {
            for (T entity : entities) {
                remove(entity);
            }
        });
    }

    public void removeByIds(Collection<Long> ids) {
        store.runInTx(() -> {
            for (long id : ids) {
                remove(id);
            }
        });
    }

    public void removeAll() {
        store.runInTx(() -> {
            for (long id : new ArrayList<>(store.rows(entityInfo).keySet())) {
                remove(id);
            }
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return query().apply(condition);
    }

    /** The stored rows that pass the filter, in the given order or else by id, from offset on (limit 0: all). */
    private List<Map<Integer, Object>> rows(Predicate<Map<Integer, Object>> filter,
                                            Comparator<Map<Integer, Object>> order, long offset, long limit) {
        return store.read(() -> {
            List<Map<Integer, Object>> rows = new ArrayList<>();
            for (Map<Integer, Object> row : store.rows(entityInfo).values()) {
                if (filter.test(row)) {
                    rows.add(row);
                }
            }
            if (order != null) {
                rows.sort(order);
            }
            int from = (int) Math.min(offset, rows.size());
            int to = limit == 0 ? rows.size() : (int) Math.min(rows.size(), offset + limit);
            return new ArrayList<>(rows.subList(from, to));
        });
    }

    @Internal
    public List<T> internalFind(Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order,
                                long offset, long limit) {
        List<T> result = new ArrayList<>();
        for (Map<Integer, Object> row : rows(filter, order, offset, limit)) {
            result.add(store.materialize(entityInfo, row));
        }
        return result;
    }

    @Internal
    public long[] internalFindIds(Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order) {
        List<Object> ids = internalFindValues(filter, order, entityInfo.getIdProperty().id);
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (Long) ids.get(i);
        }
        return result;
    }

    @Internal
    public List<Object> internalFindValues(Predicate<Map<Integer, Object>> filter,
                                           Comparator<Map<Integer, Object>> order, int propertyId) {
        List<Object> values = new ArrayList<>();
        for (Map<Integer, Object> row : rows(filter, order, 0, 0)) {
            if (row.get(propertyId) != null) {
                values.add(row.get(propertyId));
            }
        }
        return values;
    }

    @Internal
    public Runnable internalObserve(Runnable onChange) {
        return store.internalObserve(getEntityClass(), onChange);
    }
}
