/*
 * Writes a DbGroupChatMemberList into the store. Its two string lists go in separate
 * collectStringList calls, the first flagged PUT_FLAG_FIRST. chatId follows in a final
 * collect400000 call flagged PUT_FLAG_COMPLETE, which passes the entity's id and returns the
 * assigned one. A null list or chatId is sent with property id 0 and is left out.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link DbGroupChatMemberList}.
 */
public final class DbGroupChatMemberListCursor extends Cursor<DbGroupChatMemberList> {
    static final class Factory implements CursorFactory<DbGroupChatMemberList> {
        @Override
        public Cursor<DbGroupChatMemberList> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGroupChatMemberListCursor(tx, cursor, boxStore);
        }
    }

    private static final DbGroupChatMemberList_.DbGroupChatMemberListIdGetter ID_GETTER = DbGroupChatMemberList_.__ID_GETTER;

    private static final int __ID_chatId = DbGroupChatMemberList_.chatId.id;
    private static final int __ID_deletedMemberIds = DbGroupChatMemberList_.deletedMemberIds.id;
    private static final int __ID_currentMemberIds = DbGroupChatMemberList_.currentMemberIds.id;

    public DbGroupChatMemberListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGroupChatMemberList_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbGroupChatMemberList entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbGroupChatMemberList entity) {
        String chatId = entity.getChatId();
        int __id1 = chatId != null ? __ID_chatId : 0;
        List<String> deletedMemberIds = entity.getDeletedMemberIds();
        int __id2 = deletedMemberIds != null ? __ID_deletedMemberIds : 0;
        List<String> currentMemberIds = entity.getCurrentMemberIds();
        int __id3 = currentMemberIds != null ? __ID_currentMemberIds : 0;

        // Each list needs its own call. The first call opens the write, and the second passes
        // flags 0 and id 0.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
            __id2, deletedMemberIds);
        collectStringList(cursor, 0, 0,
            __id3, currentMemberIds);
        // chatId is the only scalar property, so the other three string slots get id 0 and null
        // and are skipped. entity.getId() is passed only here: 0 inserts a new row and any other
        // value writes over that row.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id1, chatId, 0, null, 0, null, 0, null);

        // Writes the store's id back into the entity, so a new list no longer has id 0.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
