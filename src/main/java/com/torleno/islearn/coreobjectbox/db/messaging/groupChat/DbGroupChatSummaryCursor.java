/*
 * Writes DbGroupChatSummary objects into ObjectBox. The Factory builds a cursor for a transaction.
 * put spreads one entity over three native collect calls that must run in this order: the first is
 * flagged PUT_FLAG_FIRST and the last is flagged PUT_FLAG_COMPLETE with the entity's id. A field
 * gets a slot id only when its value is non-null, so null values are skipped rather than stored.
 * ZonedDateTimeConverter turns both ZonedDateTime fields into strings before they are written, and
 * the id the store returns is copied back onto the entity.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbGroupChatSummary}.
 */
public final class DbGroupChatSummaryCursor extends Cursor<DbGroupChatSummary> {
    static final class Factory implements CursorFactory<DbGroupChatSummary> {
        @Override
        public Cursor<DbGroupChatSummary> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGroupChatSummaryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbGroupChatSummary_.DbGroupChatSummaryIdGetter ID_GETTER = DbGroupChatSummary_.__ID_GETTER;

    private static final int __ID_uid = DbGroupChatSummary_.uid.id;
    private static final int __ID_name = DbGroupChatSummary_.name.id;
    private static final int __ID_description = DbGroupChatSummary_.description.id;
    private static final int __ID_imageUrl = DbGroupChatSummary_.imageUrl.id;
    private static final int __ID_unreadMessagesCount = DbGroupChatSummary_.unreadMessagesCount.id;
    private static final int __ID_membersCount = DbGroupChatSummary_.membersCount.id;
    private static final int __ID_creationDate = DbGroupChatSummary_.creationDate.id;
    private static final int __ID_ownerId = DbGroupChatSummary_.ownerId.id;
    private static final int __ID_lastModificationTime = DbGroupChatSummary_.lastModificationTime.id;
    private static final int __ID_lastMessageId = DbGroupChatSummary_.lastMessageId.id;

    private final ZonedDateTimeConverter creationDateConverter = new ZonedDateTimeConverter();
    private final ZonedDateTimeConverter lastModificationTimeConverter = new ZonedDateTimeConverter();

    public DbGroupChatSummaryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGroupChatSummary_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbGroupChatSummary entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbGroupChatSummary entity) {
        String uid = entity.getUid();
        // A slot id of 0 leaves that slot unused in the collect calls, so a null uid is not
        // written. The same rule holds for __id2 to __id8.
        int __id1 = uid != null ? __ID_uid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String imageUrl = entity.getImageUrl();
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;
        ZonedDateTime creationDate = entity.getCreationDate();
        int __id5 = creationDate != null ? __ID_creationDate : 0;
        String ownerId = entity.getOwnerId();
        int __id6 = ownerId != null ? __ID_ownerId : 0;
        ZonedDateTime lastModificationTime = entity.getLastModificationTime();
        int __id7 = lastModificationTime != null ? __ID_lastModificationTime : 0;
        String lastMessageId = entity.getLastMessageId();
        int __id8 = lastMessageId != null ? __ID_lastMessageId : 0;

        // Opens the object with three strings, no byte array and no longs. The two non-null Int
        // counters use their fixed ids, so a count of 0 is written as 0 and not skipped.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, uid, __id2, name, __id3, description,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_unreadMessagesCount, entity.getUnreadMessagesCount(),
            __ID_membersCount, entity.getMembersCount(),
            0, 0,
            0, 0.0f, 0, 0.0);
        // A converter runs only when its date is present. A null date keeps slot id 0 and a null
        // value.
        collect400000(cursor, 0, 0,
            __id4, imageUrl,
            __id5, __id5 != 0 ? creationDateConverter.convertToDatabaseValue(creationDate) : null,
            __id6, ownerId,
            __id7, __id7 != 0 ? lastModificationTimeConverter.convertToDatabaseValue(lastModificationTime) : null);
        // Closes the object under the entity's id. With id 0 the store assigns a new one, and that
        // id is set on the entity, so a later put updates the same row instead of adding another.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id8, lastMessageId, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
