// Stand-in for io.objectbox.Cursor (ObjectBox ships no Arm native library that is served here): the
// base of the generated XCursor classes. Their put() hands the property values to the collect
// calls, keyed by property id; the last call (PUT_FLAG_COMPLETE) stores the collected row in the
// store under the entity's id, or under a new id when that is 0, and returns the id.
package io.objectbox;

import io.objectbox.relation.ToMany;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private enum Slot { STRING, BYTES, LONG, INT, FLOAT, DOUBLE, STRING_LIST }

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Unlike ObjectBox, where these collect calls are native and write through the cursor handle
     * passed in, this stub ignores that handle and gathers the values in this object's own row
     * map, so all the collect calls of one put must go through the same Cursor instance.
     */
    protected long collect313311(long cursor, long keyId, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes, Object valueBytes,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idInt1, int valueInt1,
                                 int idInt2, int valueInt2, int idInt3, int valueInt3,
                                 int idFloat, float valueFloat, int idDouble, double valueDouble) {
        begin(flags);
        collect(Slot.STRING, idStr1, valueStr1);
        collect(Slot.STRING, idStr2, valueStr2);
        collect(Slot.STRING, idStr3, valueStr3);
        collect(Slot.BYTES, idBytes, valueBytes);
        collect(Slot.LONG, idLong1, valueLong1);
        collect(Slot.LONG, idLong2, valueLong2);
        collect(Slot.LONG, idLong3, valueLong3);
        collect(Slot.INT, idInt1, (long) valueInt1);
        collect(Slot.INT, idInt2, (long) valueInt2);
        collect(Slot.INT, idInt3, (long) valueInt3);
        collect(Slot.FLOAT, idFloat, valueFloat);
        collect(Slot.DOUBLE, idDouble, valueDouble);
        return end(keyId, flags);
    }

    protected long collect400000(long cursor, long keyId, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(flags);
        collect(Slot.STRING, idStr1, valueStr1);
        collect(Slot.STRING, idStr2, valueStr2);
        collect(Slot.STRING, idStr3, valueStr3);
        collect(Slot.STRING, idStr4, valueStr4);
        return end(keyId, flags);
    }

    protected long collect004000(long cursor, long keyId, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        begin(flags);
        collect(Slot.LONG, idLong1, valueLong1);
        collect(Slot.LONG, idLong2, valueLong2);
        collect(Slot.LONG, idLong3, valueLong3);
        collect(Slot.LONG, idLong4, valueLong4);
        return end(keyId, flags);
    }

    protected long collectStringList(long cursor, long keyId, int flags, int idStringList, List<String> valueStringList) {
        begin(flags);
        collect(Slot.STRING_LIST, idStringList, valueStringList);
        return end(keyId, flags);
    }

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            row = new HashMap<>();
        } else if (row == null) {
            throw new IllegalStateException("The first collect call of a put must pass PUT_FLAG_FIRST");
        }
    }

    private void collect(Slot slot, int propertyId, Object value) {
        if (propertyId == 0) {
            return;
        }
        Model.Property property = boxStoreForEntities.modelProperty(entityInfo, propertyId);
        if (!fits(slot, property.type)) {
            throw new IllegalStateException(entityInfo.getEntityName() + "." + property.name
                    + " (type " + property.type + ") cannot be written through a " + slot + " slot");
        }
        row.put(propertyId, value);
    }

    private static boolean fits(Slot slot, short type) {
        switch (slot) {
            case STRING:
                return type == io.objectbox.model.PropertyType.String;
            case LONG:
                return type == io.objectbox.model.PropertyType.Long || type == io.objectbox.model.PropertyType.Date
                        || type == io.objectbox.model.PropertyType.Relation || type == io.objectbox.model.PropertyType.Int
                        || type == io.objectbox.model.PropertyType.Bool;
            case INT:
                return type == io.objectbox.model.PropertyType.Int || type == io.objectbox.model.PropertyType.Bool;
            case FLOAT:
                return type == io.objectbox.model.PropertyType.Float;
            case DOUBLE:
                return type == io.objectbox.model.PropertyType.Double;
            case STRING_LIST:
                return type == io.objectbox.model.PropertyType.StringVector;
            default:
                return false;
        }
    }

    private long end(long keyId, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> complete = row;
        row = null;
        return boxStoreForEntities.putRow(tx, entityInfo, keyId, complete);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(boxStoreForEntities.entityInfo(targetClass));
    }

    /** Stores the links of a to-many relation once the entity has its id; new targets are put first. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> toMany, Class<TARGET> targetClass) {
        if (toMany instanceof ToMany) {
            try (Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass)) {
                ((ToMany<TARGET>) toMany).internalApplyToDb(this, targetCursor);
            }
        }
    }

    Transaction getTx() {
        return tx;
    }

    /**
     * Closing does nothing in this stub, unlike ObjectBox, whose close releases the native cursor.
     */
    @Override
    public void close() {
    }
}
