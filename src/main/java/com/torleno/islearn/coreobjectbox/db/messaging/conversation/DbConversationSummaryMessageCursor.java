/*
 * Writes a DbConversationSummaryMessage into the store. Its five properties fit the slots of a
 * single collect313311 call. So put starts and completes the write in one step with PUT_FLAG_FIRST
 * | PUT_FLAG_COMPLETE, then copies the assigned id back into the entity.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbConversationSummaryMessage}.
 */
public final class DbConversationSummaryMessageCursor extends Cursor<DbConversationSummaryMessage> {
    static final class Factory implements CursorFactory<DbConversationSummaryMessage> {
        @Override
        public Cursor<DbConversationSummaryMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbConversationSummaryMessageCursor(tx, cursor, boxStore);
        }
    }

    private static final DbConversationSummaryMessage_.DbConversationSummaryMessageIdGetter ID_GETTER = DbConversationSummaryMessage_.__ID_GETTER;

    private static final int __ID_serverId = DbConversationSummaryMessage_.serverId.id;
    private static final int __ID_senderUid = DbConversationSummaryMessage_.senderUid.id;
    private static final int __ID_date = DbConversationSummaryMessage_.date.id;
    private static final int __ID_text = DbConversationSummaryMessage_.text.id;
    private static final int __ID_hasAttachments = DbConversationSummaryMessage_.hasAttachments.id;

    /**
     * Converts the date to a string. It is only called for a non-null date.
     */
    private final ZonedDateTimeConverter dateConverter = new ZonedDateTimeConverter();

    public DbConversationSummaryMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbConversationSummaryMessage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbConversationSummaryMessage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbConversationSummaryMessage entity) {
        // A null string or date gets property id 0 and is skipped by the store.
        String senderUid = entity.getSenderUid();
        int __id1 = senderUid != null ? __ID_senderUid : 0;
        ZonedDateTime date = entity.getDate();
        int __id2 = date != null ? __ID_date : 0;
        String text = entity.getText();
        int __id3 = text != null ? __ID_text : 0;

        // The slot order is three strings, one byte array, three longs, three ints, a float and a
        // double. The date goes in as a string. serverId and hasAttachments are always sent with
        // their real ids. hasAttachments is stored as 1 for true and 0 for false. Every unused
        // slot has id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, senderUid,
            __id2, __id2 != 0 ? dateConverter.convertToDatabaseValue(date) : null,
            __id3, text,
            0, null, __ID_serverId, entity.getServerId(), 0, 0, 0, 0,
            __ID_hasAttachments, entity.getHasAttachments() ? 1 : 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);

        // Writes the store's id back, so a new message with id 0 ends up with its assigned id.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
