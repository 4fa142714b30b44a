/*
 * Writes DbConversationSummary entities through ObjectBox. When the lastMessage ToOne says its
 * target needs storing, put writes that message first, so a new message has an id before the
 * summary records it. put then turns the status enum into an int with a per-cursor
 * ParticipantStatusConverter and packs every field into one collect313311 call. Finally it writes
 * the assigned id back and attaches the store to the entity. Factory lets DbConversationSummary_
 * create these cursors for a transaction.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DbConversationSummaryCursor extends Cursor<DbConversationSummary> {

    /**
     * One converter per cursor instance, used only inside put for the participantStatus value.
     */
    private final ParticipantStatusConverter participantStatusConverter = new ParticipantStatusConverter();

    private static final DbConversationSummary_.DbConversationSummaryIdGetter ID_GETTER = DbConversationSummary_.__ID_GETTER;

    private static final int __ID_serverId = DbConversationSummary_.serverId.id;
    private static final int __ID_participantUid = DbConversationSummary_.participantUid.id;
    private static final int __ID_participantStatus = DbConversationSummary_.participantStatus.id;
    private static final int __ID_name = DbConversationSummary_.name.id;
    private static final int __ID_avatarURL = DbConversationSummary_.avatarURL.id;
    private static final int __ID_unreadMessagesCount = DbConversationSummary_.unreadMessagesCount.id;
    private static final int __ID_modificationTime = DbConversationSummary_.modificationTime.id;
    private static final int __ID_lastMessageId = DbConversationSummary_.lastMessageId.id;

    public DbConversationSummaryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbConversationSummary_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbConversationSummary entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbConversationSummary entity) {
        // Store a new or changed related message first so its id can be referenced
        ToOne<DbConversationSummaryMessage> _lastMessage = entity.lastMessage;
        if (_lastMessage != null && _lastMessage.internalRequiresPutTarget()) {
            // The target cursor is opened only for this write and closed in finally, even if
            // putting the message throws.
            Cursor<DbConversationSummaryMessage> targetCursor = getRelationTargetCursor(DbConversationSummaryMessage.class);
            try {
                _lastMessage.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String participantUid = entity.getParticipantUid();
        // A null string gets slot id 0, so collect leaves that property unwritten; name and
        // avatarURL follow the same rule.
        int __id1 = participantUid != null ? __ID_participantUid : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String avatarURL = entity.getAvatarURL();
        int __id4 = avatarURL != null ? __ID_avatarURL : 0;

        DbParticipantStatus _participantStatus = entity.getParticipantStatus();
        int __id7 = _participantStatus != null ? __ID_participantStatus : 0;
        // The converter is called only for a non-null status. A null status keeps id 0 and its
        // slot is skipped.
        Integer _participantStatusDb = __id7 != 0 ? participantStatusConverter.convertToDatabaseValue(_participantStatus) : null;
        // The long slots carry serverId, modificationTime and the relation's target id, so
        // lastMessageId holds whatever id the message has after the earlier put. The int slots
        // carry the converted status and the unread count.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, participantUid, __id3, name, __id4, avatarURL, 0, null,
                __ID_serverId, entity.getServerId(), __ID_modificationTime, entity.getModificationTime(), __ID_lastMessageId, entity.lastMessage.getTargetId(),
                __id7, __id7 != 0 ? _participantStatusDb : 0, __ID_unreadMessagesCount, entity.getUnreadMessagesCount(), 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        // Setting __boxStore after the id is known gives the entity's relations a store to load
        // through later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DbConversationSummary entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DbConversationSummary> {
        @Override
        public Cursor<DbConversationSummary> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbConversationSummaryCursor(tx, cursor, boxStore);
        }
    }

}
