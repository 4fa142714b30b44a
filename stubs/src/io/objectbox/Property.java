// Stand-in for io.objectbox.Property (ObjectBox ships no Arm native library that is served here): a
// property of an entity as its generated X_ class declares it, and the query conditions built on
// it.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryCondition;

import java.util.Arrays;

public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final boolean isVirtual;
    public final String dbName;
    public final Class<? extends PropertyConverter> converterClass;
    public final Class<?> customType;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name, null, null, false);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isVirtual) {
        this(entity, ordinal, id, type, name, false, name, null, null, isVirtual);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name, isId, dbName, null, null, false);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType) {
        this(entity, ordinal, id, type, name, isId, dbName, converterClass, customType, false);
    }

    private Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                     String dbName, Class<? extends PropertyConverter> converterClass, Class<?> customType,
                     boolean isVirtual) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
        this.isVirtual = isVirtual;
    }

    public QueryCondition<ENTITY> equal(boolean value) {
        return new QueryCondition<>(this, QueryCondition.Op.EQUAL, new Object[]{value ? 1L : 0L}, null);
    }

    public QueryCondition<ENTITY> oneOf(long[] values) {
        return new QueryCondition<>(this, QueryCondition.Op.IN, Arrays.stream(values).boxed().toArray(), null);
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id " + id + ")";
    }
}
