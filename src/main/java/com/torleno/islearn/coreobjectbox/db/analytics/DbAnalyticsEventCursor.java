/*
 * Saves analytics events to ObjectBox. The nested Factory, exposed by DbAnalyticsEvent_, creates
 * the cursor. put sends the event type and its two JSON strings in one native call and copies the
 * assigned id back, so a later put of the same object updates it.
 */
package com.torleno.islearn.coreobjectbox.db.analytics;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbAnalyticsEvent}.
 */
public final class DbAnalyticsEventCursor extends Cursor<DbAnalyticsEvent> {
    static final class Factory implements CursorFactory<DbAnalyticsEvent> {
        @Override
        public Cursor<DbAnalyticsEvent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbAnalyticsEventCursor(tx, cursor, boxStore);
        }
    }

    private static final DbAnalyticsEvent_.DbAnalyticsEventIdGetter ID_GETTER = DbAnalyticsEvent_.__ID_GETTER;

    /**
     * Property ids read from DbAnalyticsEvent_ once this class loads.
     */
    private static final int __ID_type = DbAnalyticsEvent_.type.id;
    private static final int __ID_propertiesJson = DbAnalyticsEvent_.propertiesJson.id;
    private static final int __ID_userPropertiesJson = DbAnalyticsEvent_.userPropertiesJson.id;

    public DbAnalyticsEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbAnalyticsEvent_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbAnalyticsEvent entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbAnalyticsEvent entity) {
        String type = entity.getType();
        // A null string gets id 0 and is left out. The JSON is stored as text and is not parsed
        // here.
        int __id1 = type != null ? __ID_type : 0;
        String propertiesJson = entity.getPropertiesJson();
        int __id2 = propertiesJson != null ? __ID_propertiesJson : 0;
        String userPropertiesJson = entity.getUserPropertiesJson();
        int __id3 = userPropertiesJson != null ? __ID_userPropertiesJson : 0;

        // The call has four string slots; three are used, and the fourth is passed as 0 and null.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, type, __id2, propertiesJson, __id3, userPropertiesJson, 0, null);

        // With id 0 the store assigns a new id; writing it back makes the next put of this object
        // an update.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
