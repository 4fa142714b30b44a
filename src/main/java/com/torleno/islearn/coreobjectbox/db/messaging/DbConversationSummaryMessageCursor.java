/*
 * Writes DbConversationSummaryMessage entities through ObjectBox, the target of a summary's
 * lastMessage relation. put turns the ZonedDateTime into its stored String with a per-cursor
 * ZonedDateTimeConverter and packs all fields into one collect313311 call. It then copies the
 * assigned id back so the owning summary can reference it. Factory is the cursor source
 * DbConversationSummaryMessage_ gives the store.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

public final class DbConversationSummaryMessageCursor extends Cursor<DbConversationSummaryMessage> {

    /**
     * Converts the entity's ZonedDateTime into the String value that the date column stores.
     */
    private final ZonedDateTimeConverter dateConverter = new ZonedDateTimeConverter();

    private static final DbConversationSummaryMessage_.DbConversationSummaryMessageIdGetter ID_GETTER = DbConversationSummaryMessage_.__ID_GETTER;

    private static final int __ID_serverId = DbConversationSummaryMessage_.serverId.id;
    private static final int __ID_senderUid = DbConversationSummaryMessage_.senderUid.id;
    private static final int __ID_date = DbConversationSummaryMessage_.date.id;
    private static final int __ID_text = DbConversationSummaryMessage_.text.id;
    private static final int __ID_hasAttachments = DbConversationSummaryMessage_.hasAttachments.id;

    public DbConversationSummaryMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbConversationSummaryMessage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbConversationSummaryMessage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbConversationSummaryMessage entity) {
        String senderUid = entity.getSenderUid();
        int __id2 = senderUid != null ? __ID_senderUid : 0;
        ZonedDateTime date = entity.getDate();
        // A null date gets slot id 0, so the converter is never called with null and the column is
        // left unwritten.
        int __id3 = date != null ? __ID_date : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;

        // The three string slots take senderUid, the converted date and text. The long slots take
        // serverId and hasAttachments stored as 1 or 0, and the remaining long, int, float and
        // double slots are all passed id 0 and skipped.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, senderUid, __id3, __id3 != 0 ? dateConverter.convertToDatabaseValue(date) : null, __id4, text, 0, null,
                __ID_serverId, entity.getServerId(), __ID_hasAttachments, entity.getHasAttachments() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id must be on the entity before the summary's put reads it through getTargetId.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<DbConversationSummaryMessage> {
        @Override
        public Cursor<DbConversationSummaryMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbConversationSummaryMessageCursor(tx, cursor, boxStore);
        }
    }
}
