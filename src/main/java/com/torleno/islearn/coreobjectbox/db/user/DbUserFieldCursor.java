/*
 * Stores a DbUserField through ObjectBox. The Factory builds one cursor per transaction. put packs
 * the three strings and two ints into a single native call and writes the assigned key back onto
 * the object.
 */
package com.torleno.islearn.coreobjectbox.db.user;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbUserField}.
 */
public final class DbUserFieldCursor extends Cursor<DbUserField> {
    static final class Factory implements CursorFactory<DbUserField> {
        @Override
        public Cursor<DbUserField> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbUserFieldCursor(tx, cursor, boxStore);
        }
    }

    private static final DbUserField_.DbUserFieldIdGetter ID_GETTER = DbUserField_.__ID_GETTER;

    private static final int __ID_fieldId = DbUserField_.fieldId.id;
    private static final int __ID_type = DbUserField_.type.id;
    private static final int __ID_value = DbUserField_.value.id;
    private static final int __ID_isEditable = DbUserField_.isEditable.id;
    private static final int __ID_maxSize = DbUserField_.maxSize.id;

    public DbUserFieldCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbUserField_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbUserField entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbUserField entity) {
        String fieldId = entity.getFieldId();
        // Nullable fields get id 0 when null, which makes the native call leave them unset, so
        // they read back as null.
        int __id1 = fieldId != null ? __ID_fieldId : 0;
        String type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;
        Integer maxSize = entity.getMaxSize();
        int __id4 = maxSize != null ? __ID_maxSize : 0;

        // isEditable is always written, as 1 or 0. maxSize is unboxed only when its id is
        // non-zero, so a null maxSize never unboxes; with maxSize 200, for example, the second int
        // slot holds 200.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, fieldId, __id2, type, __id3, value,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_isEditable, entity.isEditable() ? 1 : 0, __id4, __id4 != 0 ? maxSize : 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
