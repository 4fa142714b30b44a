/*
 * Writes a DbGroupChatMember into the store in two chained collect calls. The first call, flagged
 * PUT_FLAG_FIRST, carries uid, firstName, lastName and the status as an int. The second, flagged
 * PUT_FLAG_COMPLETE with the entity's id, carries the other four strings and receives the assigned
 * id, which put copies back.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbGroupChatMember}.
 */
public final class DbGroupChatMemberCursor extends Cursor<DbGroupChatMember> {
    static final class Factory implements CursorFactory<DbGroupChatMember> {
        @Override
        public Cursor<DbGroupChatMember> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbGroupChatMemberCursor(tx, cursor, boxStore);
        }
    }

    private static final DbGroupChatMember_.DbGroupChatMemberIdGetter ID_GETTER = DbGroupChatMember_.__ID_GETTER;

    private static final int __ID_uid = DbGroupChatMember_.uid.id;
    private static final int __ID_firstName = DbGroupChatMember_.firstName.id;
    private static final int __ID_lastName = DbGroupChatMember_.lastName.id;
    private static final int __ID_login = DbGroupChatMember_.login.id;
    private static final int __ID_avatarUrl = DbGroupChatMember_.avatarUrl.id;
    private static final int __ID_departmentName = DbGroupChatMember_.departmentName.id;
    private static final int __ID_jobTitle = DbGroupChatMember_.jobTitle.id;
    private static final int __ID_status = DbGroupChatMember_.status.id;

    /**
     * Maps the status enum to its stored int, using ACTIVE's value for null.
     */
    private final ChatMemberStatusConverter statusConverter = new ChatMemberStatusConverter();

    public DbGroupChatMemberCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbGroupChatMember_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbGroupChatMember entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbGroupChatMember entity) {
        // A null string gets property id 0 and is skipped by the store.
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        String firstName = entity.getFirstName();
        int __id2 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id3 = lastName != null ? __ID_lastName : 0;
        String login = entity.getLogin();
        int __id4 = login != null ? __ID_login : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id5 = avatarUrl != null ? __ID_avatarUrl : 0;
        String departmentName = entity.getDepartmentName();
        int __id6 = departmentName != null ? __ID_departmentName : 0;
        String jobTitle = entity.getJobTitle();
        int __id7 = jobTitle != null ? __ID_jobTitle : 0;
        DbEmployeeStatus status = entity.getStatus();
        // A null status gets id 0 and value 0. The converter is called only for a non-null status.
        int __id8 = status != null ? __ID_status : 0;

        // The collect313311 slot order is three strings, one byte array, three longs, three ints,
        // a float and a double. Only the three strings and the first int slot (status) are used,
        // and every other slot is given id 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, uid, __id2, firstName, __id3, lastName,
            0, null, 0, 0, 0, 0, 0, 0,
            __id8, __id8 != 0 ? statusConverter.convertToDatabaseValue(status) : 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // The entity declares uid as @Unique with ConflictStrategy.REPLACE. When this call
        // completes a put whose uid is already stored under another id, the store replaces that
        // row instead of failing.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, login, __id5, avatarUrl, __id6, departmentName, __id7, jobTitle);

        // Writes the assigned id back, so a new member no longer has id 0.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
