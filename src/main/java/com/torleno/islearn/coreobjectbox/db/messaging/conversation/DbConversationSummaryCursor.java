/*
 * Writes DbConversationSummary rows through the ObjectBox Cursor base. put first saves a pending
 * lastMessage target through a cursor for DbConversationSummaryMessage, then writes every column
 * in one native call keyed by the model property ids copied from DbConversationSummary_. It stores
 * the returned id in the entity and gives the entity this cursor's box store. Factory is what
 * DbConversationSummary_ hands to the store to create these cursors.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for entities of class {@link DbConversationSummary}.
 * Used internally for performing all database operations.
 */
@Internal
public final class DbConversationSummaryCursor extends Cursor<DbConversationSummary> {

    // ToOne property IDs must be read using the corresponding "__ID_REL" constants from the entity info class.
    // For basic type IDs, ID_GETTER.getId can also be used.
    private final static DbConversationSummary_.DbConversationSummaryIdGetter ID_GETTER =
            DbConversationSummary_.__ID_GETTER;

    /**
     * Model property ids, not ordinals: participantStatus has ordinal 3 but id 9, which is why put
     * names its slot __id9.
     */
    private final static int __ID_serverId = DbConversationSummary_.serverId.id;
    private final static int __ID_participantUid = DbConversationSummary_.participantUid.id;
    private final static int __ID_participantStatus = DbConversationSummary_.participantStatus.id;
    private final static int __ID_name = DbConversationSummary_.name.id;
    private final static int __ID_avatarURL = DbConversationSummary_.avatarURL.id;
    private final static int __ID_unreadMessagesCount = DbConversationSummary_.unreadMessagesCount.id;
    private final static int __ID_modificationTime = DbConversationSummary_.modificationTime.id;
    private final static int __ID_lastMessageId = DbConversationSummary_.lastMessageId.id;


    /**
     * Per-cursor converter that turns DbParticipantStatus into the int stored for
     * participantStatus.
     */
    private final ParticipantStatusConverter participantStatusConverter = new ParticipantStatusConverter();

    public DbConversationSummaryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbConversationSummary_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbConversationSummary entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and also fills any ID or relation properties of the object.
     */
    @Override
    public long put(DbConversationSummary entity) {
        // The relation is saved first so that getTargetId, read further down, already holds the
        // target's id when the summary row is written.
        ToOne<DbConversationSummaryMessage> lastMessage = entity.lastMessage;
        // internalRequiresPutTarget decides whether the target still needs saving; when it does
        // not, no target cursor is opened.
        if (lastMessage != null && lastMessage.internalRequiresPutTarget()) {
            Cursor<DbConversationSummaryMessage> targetCursor =
                    (Cursor<DbConversationSummaryMessage>) getRelationTargetCursor(DbConversationSummaryMessage.class);
            // The target cursor is closed in finally, so it is released even when the put of the
            // message fails.
            try {
                lastMessage.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String participantUid = entity.getParticipantUid();
        // A property id of 0 tells the collect call to skip the slot, so a null String leaves its
        // column unwritten instead of storing null.
        int __id2 = participantUid != null ? __ID_participantUid : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String avatarURL = entity.getAvatarURL();
        int __id4 = avatarURL != null ? __ID_avatarURL : 0;
        DbParticipantStatus participantStatus = entity.getParticipantStatus();
        // participantStatus follows the same rule; when it is null the converter is not called and
        // 0 is passed in its value slot.
        int __id9 = participantStatus != null ? __ID_participantStatus : 0;

        // Arguments are grouped by type: three String slots, one byte-array slot (unused, id 0),
        // three longs (serverId, modificationTime, lastMessageId), three ints (participantStatus,
        // unreadMessagesCount, one unused), then one float and one double slot, both unused.
        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE makes this single call write the whole object.
        // Passing entity.getId() of 0 lets the store assign a new id, which is returned.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, participantUid,
                __id3, name,
                __id4, avatarURL,
                0, null,
                __ID_serverId, entity.getServerId(),
                __ID_modificationTime, entity.getModificationTime(),
                __ID_lastMessageId, entity.lastMessage.getTargetId(),
                __id9, __id9 != 0 ? participantStatusConverter.convertToDatabaseValue(participantStatus) : 0,
                __ID_unreadMessagesCount, entity.getUnreadMessagesCount(),
                0, 0,
                0, 0,
                0, 0);
        // Writing back the id means a second put of the same object updates this row instead of
        // inserting another.
        entity.setId(id);

        // Done after setId, so the entity carries both its id and its store once put returns.
        attachEntity(entity);
        return id;
    }

    /**
     * boxStoreForEntities comes from the Cursor base class; the entity keeps it in its __boxStore
     * field.
     */
    private void attachEntity(DbConversationSummary entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<DbConversationSummary> {
        @Override
        public Cursor<DbConversationSummary> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbConversationSummaryCursor(tx, cursor, boxStore);
        }
    }
}
