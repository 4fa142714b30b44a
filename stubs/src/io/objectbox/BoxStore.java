// Stand-in for io.objectbox.BoxStore (ObjectBox ships no Arm native library that is served here).
// The store keeps every object in memory, as the property values its generated cursor collected,
// keyed by entity and id; it assigns ids, holds the links of to-many relations, applies the model's
// unique constraints and tells observers of an entity type once a transaction that changed it
// commits. Writes run one transaction at a time on copies of the tables they touch, which replace
// the committed ones on commit and are dropped on an exception; reads see the last commit (or, in a
// transaction, its own writes) and never wait.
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
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public class BoxStore implements Closeable {
    private final Map<Class<?>, EntityInfo<?>> infoByClass = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    /** The committed tables by entity id, and the committed links by relation id. */
    private volatile Map<Integer, Table> tables = new HashMap<>();
    private volatile Map<Integer, Map<Long, Set<Long>>> links = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ThreadLocal<Transaction> currentTx = new ThreadLocal<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private final AtomicLong cursorHandles = new AtomicLong();
    private final EntityReader reader = new EntityReader(this);
    private volatile boolean closed;

    static final class Table {
        final Model.Entity model;
        final TreeMap<Long, Map<Integer, Object>> rows;
        long lastId;

        Table(Model.Entity model, TreeMap<Long, Map<Integer, Object>> rows, long lastId) {
            this.model = model;
            this.rows = rows;
            this.lastId = lastId;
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
        Model model = Model.read(builder.model);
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
            tables.put(info.getEntityId(), new Table(entity, new TreeMap<>(), 0));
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
        inTx(tx -> {
            runnable.run();
            return null;
        });
    }

    <R> R inTx(Function<Transaction, R> work) {
        checkOpen();
        Transaction outer = currentTx.get();
        if (outer != null) {
            return work.apply(outer);
        }
        Transaction tx = new Transaction(this);
        R result;
        writeLock.lock();
        try {
            currentTx.set(tx);
            result = work.apply(tx);
            Map<Integer, Table> committedTables = new HashMap<>(tables);
            committedTables.putAll(tx.tables);
            Map<Integer, Map<Long, Set<Long>>> committedLinks = new HashMap<>(links);
            committedLinks.putAll(tx.links);
            tables = committedTables;
            links = committedLinks;
        } finally {
            currentTx.remove();
            writeLock.unlock();
        }
        for (Observer observer : observers) {
            if (tx.changedEntityIds.contains(observer.entityId)) {
                observer.onChange.run();
            }
        }
        return result;
    }

    <R> R read(Callable<R> callable) {
        checkOpen();
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    /** The table as this thread sees it: its transaction's copy, or else the committed one. */
    private Table table(int entityId) {
        Transaction tx = currentTx.get();
        Table table = tx == null ? null : tx.tables.get(entityId);
        return table != null ? table : tables.get(entityId);
    }

    private Table writableTable(Transaction tx, int entityId) {
        return tx.tables.computeIfAbsent(entityId, id -> {
            Table committed = tables.get(id);
            return new Table(committed.model, new TreeMap<>(committed.rows), committed.lastId);
        });
    }

    private Map<Long, Set<Long>> linksOf(int relationId) {
        Transaction tx = currentTx.get();
        Map<Long, Set<Long>> relationLinks = tx == null ? null : tx.links.get(relationId);
        return relationLinks != null ? relationLinks : links.getOrDefault(relationId, Collections.emptyMap());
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
        Table table = writableTable(tx, info.getEntityId());
        Model.Property idProperty = table.model.idProperty();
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
        table.rows.put(id, row);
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

    /** Removes an object and its to-many links, on either side. */
    boolean removeRow(Transaction tx, EntityInfo<?> info, long id) {
        if (!table(info.getEntityId()).rows.containsKey(id)) {
            return false;
        }
        Table table = writableTable(tx, info.getEntityId());
        table.rows.remove(id);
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

    private void setLinks(Transaction tx, int relationId, long sourceId, Set<Long> targetIds) {
        Map<Long, Set<Long>> relationLinks = tx.links.computeIfAbsent(relationId, r -> new HashMap<>(linksOf(r)));
        if (targetIds.isEmpty()) {
            relationLinks.remove(sourceId);
        } else {
            relationLinks.put(sourceId, new LinkedHashSet<>(targetIds));
        }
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
                Map<Integer, Object> row = table(targetInfo.getEntityId()).rows.get(targetId);
                if (row != null) {
                    targets.add(reader.read(targetInfo, row));
                }
            }
            return targets;
        });
    }

    <T> T get(EntityInfo<T> info, long id) {
        return read(() -> {
            Map<Integer, Object> row = table(info.getEntityId()).rows.get(id);
            return row == null ? null : reader.read(info, row);
        });
    }

    /** The ids and rows of an entity in id order, as this thread sees them; not to be changed. */
    TreeMap<Long, Map<Integer, Object>> rows(EntityInfo<?> info) {
        return table(info.getEntityId()).rows;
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
