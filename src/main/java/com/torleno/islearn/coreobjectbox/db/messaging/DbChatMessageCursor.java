/*
 * Writes a DbChatMessage into the store inside a transaction. Factory creates the cursor around a
 * native cursor handle. put reads all fourteen fields and gives any null one the property id 0 so
 * the store skips it. It converts the two dates and the message type to strings and sends
 * everything in five chained collect calls. The first call opens the write with PUT_FLAG_FIRST,
 * and the last passes the entity's id with PUT_FLAG_COMPLETE and receives the id the store
 * assigned.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMessageType;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.GroupChatMessageTypeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;
import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbChatMessage}.
 */
public final class DbChatMessageCursor extends Cursor<DbChatMessage> {
    /**
     * The store calls this through the CursorFactory interface to bind a new cursor to a
     * transaction, native cursor handle and store.
     */
    static final class Factory implements CursorFactory<DbChatMessage> {
        @Override
        public Cursor<DbChatMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbChatMessageCursor(tx, cursor, boxStore);
        }
    }

    private static final DbChatMessage_.DbChatMessageIdGetter ID_GETTER = DbChatMessage_.__ID_GETTER;

    /**
     * Property ids are read once from the Property constants, so put does not look them up on
     * every call.
     */
    private static final int __ID_uid = DbChatMessage_.uid.id;
    private static final int __ID_chatId = DbChatMessage_.chatId.id;
    private static final int __ID_authorId = DbChatMessage_.authorId.id;
    private static final int __ID_text = DbChatMessage_.text.id;
    private static final int __ID_createdAt = DbChatMessage_.createdAt.id;
    private static final int __ID_updatedAt = DbChatMessage_.updatedAt.id;
    private static final int __ID_type = DbChatMessage_.type.id;
    private static final int __ID_addedOrExcludedMemberIds = DbChatMessage_.addedOrExcludedMemberIds.id;
    private static final int __ID_leavedMemberId = DbChatMessage_.leavedMemberId.id;
    private static final int __ID_previousOwnerId = DbChatMessage_.previousOwnerId.id;
    private static final int __ID_currentOwnerId = DbChatMessage_.currentOwnerId.id;
    private static final int __ID_subjectId = DbChatMessage_.subjectId.id;
    private static final int __ID_subjectTitle = DbChatMessage_.subjectTitle.id;
    private static final int __ID_attachmentIds = DbChatMessage_.attachmentIds.id;

    /**
     * Converters are held per cursor instance. createdAt and updatedAt use separate instances of
     * the same converter class.
     */
    private final ZonedDateTimeConverter createdAtConverter = new ZonedDateTimeConverter();
    private final ZonedDateTimeConverter updatedAtConverter = new ZonedDateTimeConverter();
    private final GroupChatMessageTypeConverter typeConverter = new GroupChatMessageTypeConverter();

    public DbChatMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbChatMessage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbChatMessage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the stored id and also writes it back into the entity with setId. A new entity with
     * id 0 therefore carries its assigned id afterwards.
     */
    @Override
    public long put(DbChatMessage entity) {
        String uid = entity.getUid();
        // A null value gets property id 0, which tells the collect calls to skip that slot, so the
        // property is written as absent. The same pattern applies to every field below.
        int __id1 = uid != null ? __ID_uid : 0;
        String chatId = entity.getChatId();
        int __id2 = chatId != null ? __ID_chatId : 0;
        String authorId = entity.getAuthorId();
        int __id3 = authorId != null ? __ID_authorId : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;
        ZonedDateTime createdAt = entity.getCreatedAt();
        int __id5 = createdAt != null ? __ID_createdAt : 0;
        ZonedDateTime updatedAt = entity.getUpdatedAt();
        int __id6 = updatedAt != null ? __ID_updatedAt : 0;
        DbGroupChatMessageType type = entity.getType();
        int __id7 = type != null ? __ID_type : 0;
        List<String> addedOrExcludedMemberIds = entity.getAddedOrExcludedMemberIds();
        int __id8 = addedOrExcludedMemberIds != null ? __ID_addedOrExcludedMemberIds : 0;
        String leavedMemberId = entity.getLeavedMemberId();
        int __id9 = leavedMemberId != null ? __ID_leavedMemberId : 0;
        String previousOwnerId = entity.getPreviousOwnerId();
        int __id10 = previousOwnerId != null ? __ID_previousOwnerId : 0;
        String currentOwnerId = entity.getCurrentOwnerId();
        int __id11 = currentOwnerId != null ? __ID_currentOwnerId : 0;
        String subjectId = entity.getSubjectId();
        int __id12 = subjectId != null ? __ID_subjectId : 0;
        String subjectTitle = entity.getSubjectTitle();
        int __id13 = subjectTitle != null ? __ID_subjectTitle : 0;
        List<String> attachmentIds = entity.getAttachmentIds();
        int __id14 = attachmentIds != null ? __ID_attachmentIds : 0;

        // String lists need their own collect calls. This first call carries PUT_FLAG_FIRST, and
        // the calls after it pass id 0 and flags 0 until the completing call.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
            __id8, addedOrExcludedMemberIds);
        collectStringList(cursor, 0, 0,
            __id14, attachmentIds);
        // collect400000 takes four string slots, and uid, chatId, authorId and text fill this
        // call.
        collect400000(cursor, 0, 0,
            __id1, uid, __id2, chatId, __id3, authorId, __id4, text);
        // Each converter runs only when its id is non-zero, so a null date or type is never passed
        // to it. The converted values go in as strings, next to leavedMemberId.
        collect400000(cursor, 0, 0,
            __id5, __id5 != 0 ? createdAtConverter.convertToDatabaseValue(createdAt) : null,
            __id6, __id6 != 0 ? updatedAtConverter.convertToDatabaseValue(updatedAt) : null,
            __id7, __id7 != 0 ? typeConverter.convertToDatabaseValue(type) : null,
            __id9, leavedMemberId);
        // This completing call passes entity.getId(). An id of 0 makes the store assign a new id,
        // and a non-zero id writes over that row. With these last four strings, all fourteen
        // properties have been sent: two lists and twelve strings.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id10, previousOwnerId,
            __id11, currentOwnerId,
            __id12, subjectId,
            __id13, subjectTitle);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
