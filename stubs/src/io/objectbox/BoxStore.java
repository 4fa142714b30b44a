// Stand-in for io.objectbox.BoxStore (ObjectBox ships no Arm native library that is served here).
// The store keeps every object in memory, as the property values its generated cursor collected,
// keyed by entity and id; it assigns ids, holds the links of to-many relations, applies the model's
// unique constraints, runs transactions (one writer at a time, rolled back on an exception) and
// tells observers of an entity type once a transaction that changed it commits.
package io.objectbox;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.relation.RelationInfo;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.Callable;

public class BoxStore implements Closeable {
    private final Model model;
    private final Map<Class<?>, EntityInfo<?>> infoByClass = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final Map<Integer, Table> tables = new HashMap<>();
    /** Relation id, then source object id, then the linked target ids. */
    private final Map<Integer, Map<Long, Set<Long>>> links = new HashMap<>();
    private final ReentrantLock lock = new ReentrantLock();
    private final ThreadLocal<Transaction> currentTx = new ThreadLocal<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final AtomicLong cursorHandles = new AtomicLong();
    private final EntityReader reader = new EntityReader(this);
    private volatile boolean closed;

    private static final class Table {
        final Model.Entity model;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        Table(Model.Entity model) {
            this.model = model;
        }
    }

    private static final class Observer {
        final int entityId;
        final Runnable onChange;

        Observer(int entityId, Runnable onChange) {
            this.entityId = entityId;
            this.onChange = onChange;
        }
    }

    BoxStore(BoxStoreBuilder builder) {
        model = Model.read(builder.model);
        for (EntityInfo<?> info : builder.entityInfos) {
            Model.Entity entity = model.entitiesByName.get(info.getDbName());
            if (entity == null || entity.id != info.getEntityId()) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId()
                        + ") does not match the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                Model.Property modelProperty = entity.property(property.id);
                if (modelProperty == null || !modelProperty.name.equals(property.dbName)) {
                    throw new IllegalStateException(property + " of " + info.getDbName() + " does not match the model");
                }
            }
            for (RelationInfo<?, ?> relation : RelationInfo.internalOf(info)) {
                if (relation.relationId != 0 && entity.relations.stream().noneMatch(r -> r.id == relation.relationId
                        && r.targetEntityId == relation.targetInfo.getEntityId())) {
                    throw new IllegalStateException("Relation " + relation.relationId + " of " + info.getDbName()
                            + " does not match the model");
                }
            }
            infoByClass.put(info.getEntityClass(), info);
            tables.put(info.getEntityId(), new Table(entity));
        }
    }

    public <T> Box<T> boxFor(Class<T> entityClass) {
        @SuppressWarnings("unchecked")
        Box<T> box = (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityInfo(entityClass)));
        return box;
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> entityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infoByClass.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    /** Runs the code in a write transaction; a transaction already open on this thread is joined. */
    public void runInTx(Runnable runnable) {
        callInTx(() -> {
            runnable.run();
            return null;
        });
    }

    <R> R callInTx(Callable<R> callable) {
        checkOpen();
        Transaction outer = currentTx.get();
        if (outer != null) {
            return call(callable);
        }
        Transaction tx = new Transaction(this);
        lock.lock();
        R result;
        try {
            currentTx.set(tx);
            try {
                result = call(callable);
            } catch (RuntimeException | Error e) {
                tx.abort();
                throw e;
            }
        } finally {
            currentTx.remove();
            lock.unlock();
        }
        for (Observer observer : observers) {
            if (tx.changedEntityIds.contains(observer.entityId)) {
                observer.onChange.run();
            }
        }
        return result;
    }

    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    <R> R read(Callable<R> callable) {
        checkOpen();
        lock.lock();
        try {
            return call(callable);
        } finally {
            lock.unlock();
        }
    }

    <T> T inTx(java.util.function.Function<Transaction, T> work) {
        return callInTx(() -> work.apply(currentTx.get()));
    }

    /** Nothing is bound to the calling thread here, so there is nothing to release. */
    public void closeThreadResources() {
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
    }

    long nextCursorHandle() {
        return cursorHandles.incrementAndGet();
    }

    Model.Property modelProperty(EntityInfo<?> info, int propertyId) {
        Model.Property property = tables.get(info.getEntityId()).model.property(propertyId);
        if (property == null) {
            throw new IllegalStateException(info.getEntityName() + " has no property with id " + propertyId);
        }
        return property;
    }

    /** Stores a row collected by a cursor and returns its id. */
    long putRow(Transaction tx, EntityInfo<?> info, long id, Map<Integer, Object> row) {
        Table table = tables.get(info.getEntityId());
        Model.Property idProperty = table.model.idProperty();
        long previousLastId = table.lastId;
        if (id == 0) {
            id = ++table.lastId;
        } else if (id > table.lastId) {
            if ((idProperty.flags & Model.FLAG_ID_SELF_ASSIGNABLE) == 0) {
                throw new IllegalArgumentException("ID " + id + " of " + info.getEntityName()
                        + " is higher than the ids the store has handed out (" + table.lastId + ")");
            }
            table.lastId = id;
        }
        row.put(idProperty.id, id);
        for (Model.Property property : table.model.properties) {
            if ((property.flags & Model.FLAG_UNIQUE) == 0 || row.get(property.id) == null) {
                continue;
            }
            Long other = findOther(table, property.id, row.get(property.id), id);
            if (other != null) {
                if ((property.flags & Model.FLAG_UNIQUE_ON_CONFLICT_REPLACE) == 0) {
                    throw new IllegalStateException("Unique constraint for " + info.getEntityName() + "."
                            + property.name + " would be violated by " + row.get(property.id));
                }
                removeRow(tx, info, other);
            }
        }
        long finalId = id;
        Map<Integer, Object> previous = table.rows.put(id, row);
        tx.undo.add(() -> {
            table.lastId = previousLastId;
            if (previous == null) {
                table.rows.remove(finalId);
            } else {
                table.rows.put(finalId, previous);
            }
        });
        tx.changedEntityIds.add(info.getEntityId());
        return id;
    }

    private static Long findOther(Table table, int propertyId, Object value, long id) {
        for (Map.Entry<Long, Map<Integer, Object>> entry : table.rows.entrySet()) {
            if (entry.getKey() != id && Objects.equals(entry.getValue().get(propertyId), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    boolean removeRow(Transaction tx, EntityInfo<?> info, long id) {
        Table table = tables.get(info.getEntityId());
        Map<Integer, Object> previous = table.rows.remove(id);
        if (previous == null) {
            return false;
        }
        tx.undo.add(() -> table.rows.put(id, previous));
        tx.changedEntityIds.add(info.getEntityId());
        for (Model.Relation relation : table.model.relations) {
            setLinks(tx, relation.id, id, Collections.emptySet());
        }
        for (Table other : tables.values()) {
            for (Model.Relation relation : other.model.relations) {
                if (relation.targetEntityId != info.getEntityId()) {
                    continue;
                }
                for (Map.Entry<Long, Set<Long>> entry : new ArrayList<>(linksOf(relation.id).entrySet())) {
                    if (entry.getValue().contains(id)) {
                        Set<Long> remaining = new LinkedHashSet<>(entry.getValue());
                        remaining.remove(id);
                        setLinks(tx, relation.id, entry.getKey(), remaining);
                    }
                }
            }
        }
        return true;
    }

    private Map<Long, Set<Long>> linksOf(int relationId) {
        return links.computeIfAbsent(relationId, r -> new HashMap<>());
    }

    private void setLinks(Transaction tx, int relationId, long sourceId, Set<Long> targetIds) {
        Map<Long, Set<Long>> relationLinks = linksOf(relationId);
        Set<Long> previous = targetIds.isEmpty() ? relationLinks.remove(sourceId)
                : relationLinks.put(sourceId, new LinkedHashSet<>(targetIds));
        if (previous == null && targetIds.isEmpty()) {
            return;
        }
        tx.undo.add(() -> {
            if (previous == null) {
                relationLinks.remove(sourceId);
            } else {
                relationLinks.put(sourceId, previous);
            }
        });
    }

    /** Replaces the targets linked to an object through a to-many relation. */
    @Internal
    public static void internalSetLinks(Cursor<?> cursor, int relationId, long sourceId, Set<Long> targetIds) {
        cursor.boxStoreForEntities.setLinks(cursor.getTx(), relationId, sourceId, targetIds);
        cursor.getTx().changedEntityIds.add(cursor.entityInfo.getEntityId());
    }

    /** The targets linked to an object through a to-many relation, in the order they were linked. */
    @Internal
    public <TARGET> List<TARGET> internalLinkedTargets(int relationId, long sourceId, EntityInfo<TARGET> targetInfo) {
        return read(() -> {
            List<TARGET> targets = new ArrayList<>();
            for (long targetId : linksOf(relationId).getOrDefault(sourceId, Collections.emptySet())) {
                Map<Integer, Object> row = tables.get(targetInfo.getEntityId()).rows.get(targetId);
                if (row != null) {
                    targets.add(reader.read(targetInfo, row));
                }
            }
            return targets;
        });
    }

    <T> T get(EntityInfo<T> info, long id) {
        return read(() -> {
            Map<Integer, Object> row = tables.get(info.getEntityId()).rows.get(id);
            return row == null ? null : reader.read(info, row);
        });
    }

    /** The ids and rows of an entity, in id order. Call under the store's lock. */
    TreeMap<Long, Map<Integer, Object>> rows(EntityInfo<?> info) {
        return tables.get(info.getEntityId()).rows;
    }

    <T> T materialize(EntityInfo<T> info, Map<Integer, Object> row) {
        return reader.read(info, row);
    }

    /** Lets the relations of an object that was put resolve their targets from this store. */
    <T> void attach(EntityInfo<T> info, T entity) {
        reader.attach(info, entity, null);
    }

    /** Calls onChange after every committed transaction that changed the entity; the result unregisters it. */
    @Internal
    public Runnable internalObserve(Class<?> entityClass, Runnable onChange) {
        Observer observer = new Observer(entityInfo(entityClass).getEntityId(), onChange);
        observers.add(observer);
        return () -> observers.remove(observer);
    }
}
