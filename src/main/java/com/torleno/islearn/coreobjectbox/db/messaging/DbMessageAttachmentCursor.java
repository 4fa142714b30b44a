package com.torleno.islearn.coreobjectbox.db.messaging;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for entities of class {@link DbMessageAttachment}.
 * Used internally for performing all database operations.
 */
@Internal
public final class DbMessageAttachmentCursor extends Cursor<DbMessageAttachment> {

    // ToOne property IDs must be read using the corresponding "__ID_REL" constants from the entity info class.
    // For basic type IDs, ID_GETTER.getId can also be used.
    private final static DbMessageAttachment_.DbMessageAttachmentIdGetter ID_GETTER =
            DbMessageAttachment_.__ID_GETTER;

    /**
     * The property ids are read once here so that put does not look them up on every call.
     */
    private final static int __ID_uid = DbMessageAttachment_.uid.id;
    private final static int __ID_messageId = DbMessageAttachment_.messageId.id;
    private final static int __ID_name = DbMessageAttachment_.name.id;
    private final static int __ID_size = DbMessageAttachment_.size.id;
    private final static int __ID_imageUrl = DbMessageAttachment_.imageUrl.id;

    public DbMessageAttachmentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbMessageAttachment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbMessageAttachment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(DbMessageAttachment entity) {
        String uid = entity.getUid();
        // A property id of 0 makes collect skip the slot. A null string is then left unset instead
        // of being written.
        int __id1 = uid != null ? __ID_uid : 0;
        String messageId = entity.getMessageId();
        int __id2 = messageId != null ? __ID_messageId : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String imageUrl = entity.getImageUrl();
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;

        // The strings and the long cannot go in one collect call. This first call opens the put
        // with PUT_FLAG_FIRST and passes 0 as the id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, uid,
                __id2, messageId,
                __id3, name,
                __id4, imageUrl);
        // PUT_FLAG_COMPLETE finishes the put. An entity id of 0 gets a new id, and any other value
        // overwrites that row. The id is stored back on the entity so a second put updates the
        // same row.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_size, entity.getSize(),
                0, 0,
                0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<DbMessageAttachment> {
        @Override
        public Cursor<DbMessageAttachment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbMessageAttachmentCursor(tx, cursor, boxStore);
        }
    }
}
