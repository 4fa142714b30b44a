/*
 * Writes DbMessageNotification objects into ObjectBox. The Factory creates the cursor for a
 * transaction. put spreads the twelve properties over one collect313311 call and two collect400000
 * calls. The first call carries PUT_FLAG_FIRST and the last carries PUT_FLAG_COMPLETE plus the
 * entity id, while the middle call only adds slots, so all three must stay in this order within
 * one put. A null value gets slot id 0 and is left out, and ZonedDateTimeConverter turns the
 * creation date into a string first.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.notification;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbMessageNotification}.
 */
public final class DbMessageNotificationCursor extends Cursor<DbMessageNotification> {
    /**
     * The store asks this factory for a cursor bound to the given transaction and native handle.
     */
    static final class Factory implements CursorFactory<DbMessageNotification> {
        @Override
        public Cursor<DbMessageNotification> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbMessageNotificationCursor(tx, cursor, boxStore);
        }
    }

    private static final DbMessageNotification_.DbMessageNotificationIdGetter ID_GETTER = DbMessageNotification_.__ID_GETTER;

    private static final int __ID_creationDate = DbMessageNotification_.creationDate.id;
    private static final int __ID_chatId = DbMessageNotification_.chatId.id;
    private static final int __ID_chatImageUrl = DbMessageNotification_.chatImageUrl.id;
    private static final int __ID_groupChatName = DbMessageNotification_.groupChatName.id;
    private static final int __ID_authorId = DbMessageNotification_.authorId.id;
    private static final int __ID_authorLogin = DbMessageNotification_.authorLogin.id;
    private static final int __ID_authorFirstName = DbMessageNotification_.authorFirstName.id;
    private static final int __ID_authorLastName = DbMessageNotification_.authorLastName.id;
    private static final int __ID_authorAvatarUrl = DbMessageNotification_.authorAvatarUrl.id;
    private static final int __ID_messageId = DbMessageNotification_.messageId.id;
    private static final int __ID_messageText = DbMessageNotification_.messageText.id;
    private static final int __ID_attachmentsCount = DbMessageNotification_.attachmentsCount.id;

    /**
     * Turns creationDate into the string stored for it. Only put uses it.
     */
    private final ZonedDateTimeConverter creationDateConverter = new ZonedDateTimeConverter();

    public DbMessageNotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbMessageNotification_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbMessageNotification entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbMessageNotification entity) {
        ZonedDateTime creationDate = entity.getCreationDate();
        // Every value and slot pair below follows one rule: a null value gets slot id 0, so the
        // collect call skips it. For example, a notification with no authorLogin writes nothing
        // under that property.
        int __id1 = creationDate != null ? __ID_creationDate : 0;
        String chatId = entity.getChatId();
        int __id2 = chatId != null ? __ID_chatId : 0;
        String chatImageUrl = entity.getChatImageUrl();
        int __id3 = chatImageUrl != null ? __ID_chatImageUrl : 0;
        String groupChatName = entity.getGroupChatName();
        int __id4 = groupChatName != null ? __ID_groupChatName : 0;
        String authorId = entity.getAuthorId();
        int __id5 = authorId != null ? __ID_authorId : 0;
        String authorLogin = entity.getAuthorLogin();
        int __id6 = authorLogin != null ? __ID_authorLogin : 0;
        String authorFirstName = entity.getAuthorFirstName();
        int __id7 = authorFirstName != null ? __ID_authorFirstName : 0;
        String authorLastName = entity.getAuthorLastName();
        int __id8 = authorLastName != null ? __ID_authorLastName : 0;
        String authorAvatarUrl = entity.getAuthorAvatarUrl();
        int __id9 = authorAvatarUrl != null ? __ID_authorAvatarUrl : 0;
        String messageId = entity.getMessageId();
        int __id10 = messageId != null ? __ID_messageId : 0;
        String messageText = entity.getMessageText();
        int __id11 = messageText != null ? __ID_messageText : 0;
        Integer attachmentsCount = entity.getAttachmentsCount();
        int __id12 = attachmentsCount != null ? __ID_attachmentsCount : 0;

        // The three string slots hold creationDate as converted text, chatId and chatImageUrl, and
        // attachmentsCount takes the first int slot. The check on __id12 is needed because the
        // ternary unboxes the Integer, and a null attachmentsCount would otherwise throw
        // NullPointerException.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, __id1 != 0 ? creationDateConverter.convertToDatabaseValue(creationDate) : null,
            __id2, chatId,
            __id3, chatImageUrl,
            0, null, 0, 0, 0, 0, 0, 0,
            __id12, __id12 != 0 ? attachmentsCount : 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // Middle batch: four more strings with neither flag, added to the object opened above.
        collect400000(cursor, 0, 0,
            __id4, groupChatName, __id5, authorId, __id6, authorLogin, __id7, authorFirstName);
        // Completes the put with the last four strings, messageId among them. An id of 0 makes the
        // store assign one, and that id is written back to the entity below.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id8, authorLastName,
            __id9, authorAvatarUrl,
            __id10, messageId,
            __id11, messageText);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
