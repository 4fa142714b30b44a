/*
 * Writes a DbTrainingType into ObjectBox in one native call. The Factory builds a cursor per
 * transaction. put gathers the fields, turns source into its stored number, writes the object and
 * sets the store's assigned id back on it.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbTrainingType}.
 */
public final class DbTrainingTypeCursor extends Cursor<DbTrainingType> {
    static final class Factory implements CursorFactory<DbTrainingType> {
        @Override
        public Cursor<DbTrainingType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTrainingTypeCursor(tx, cursor, boxStore);
        }
    }

    private static final DbTrainingType_.DbTrainingTypeIdGetter ID_GETTER = DbTrainingType_.__ID_GETTER;

    private static final int __ID_serverId = DbTrainingType_.serverId.id;
    private static final int __ID_translationsJson = DbTrainingType_.translationsJson.id;
    private static final int __ID_source = DbTrainingType_.source.id;

    private final TrainingTypeSourceConverter sourceConverter = new TrainingTypeSourceConverter();

    public DbTrainingTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTrainingType_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbTrainingType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbTrainingType entity) {
        String serverId = entity.getServerId();
        // A property id of 0 tells the native call to skip that slot, so a null string is left
        // unset rather than written.
        int __id1 = serverId != null ? __ID_serverId : 0;
        String translationsJson = entity.getTranslationsJson();
        int __id2 = translationsJson != null ? __ID_translationsJson : 0;
        DbTrainingTypeSource source = entity.getSource();
        int __id3 = source != null ? __ID_source : 0;

        // The call's slots are grouped as strings, a byte array, longs, ints, a float and a
        // double; source, e.g. CONTENT, goes into the first int slot as 3, and an entity id of 0
        // asks the store for a new key.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, serverId, __id2, translationsJson, 0, null,
            0, null, 0, 0, 0, 0, 0, 0,
            __id3, __id3 != 0 ? sourceConverter.convertToDatabaseValue(source) : 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
