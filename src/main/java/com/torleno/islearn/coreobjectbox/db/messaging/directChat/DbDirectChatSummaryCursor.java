/*
 * Writes a DbDirectChatSummary into the store in three chained collect calls. The first call,
 * flagged PUT_FLAG_FIRST, carries uid, the two dates as strings, the unread count and the status
 * as an int. The next two carry the remaining eight string fields. The last of them, flagged
 * PUT_FLAG_COMPLETE, passes the entity's id and receives the assigned one, which put copies back.
 * A null reference is sent with property id 0 so that property is skipped.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.directChat;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;
import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.ChatMemberStatusConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

/**
 * Cursor class for {@link DbDirectChatSummary}.
 */
public final class DbDirectChatSummaryCursor extends Cursor<DbDirectChatSummary> {
    static final class Factory implements CursorFactory<DbDirectChatSummary> {
        @Override
        public Cursor<DbDirectChatSummary> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbDirectChatSummaryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbDirectChatSummary_.DbDirectChatSummaryIdGetter ID_GETTER = DbDirectChatSummary_.__ID_GETTER;

    private static final int __ID_uid = DbDirectChatSummary_.uid.id;
    private static final int __ID_unreadMessagesCount = DbDirectChatSummary_.unreadMessagesCount.id;
    private static final int __ID_creationDate = DbDirectChatSummary_.creationDate.id;
    private static final int __ID_lastModificationTime = DbDirectChatSummary_.lastModificationTime.id;
    private static final int __ID_lastMessageId = DbDirectChatSummary_.lastMessageId.id;
    private static final int __ID_participantId = DbDirectChatSummary_.participantId.id;
    private static final int __ID_firstName = DbDirectChatSummary_.firstName.id;
    private static final int __ID_lastName = DbDirectChatSummary_.lastName.id;
    private static final int __ID_login = DbDirectChatSummary_.login.id;
    private static final int __ID_avatarUrl = DbDirectChatSummary_.avatarUrl.id;
    private static final int __ID_departmentName = DbDirectChatSummary_.departmentName.id;
    private static final int __ID_jobTitle = DbDirectChatSummary_.jobTitle.id;
    private static final int __ID_status = DbDirectChatSummary_.status.id;

    private final ZonedDateTimeConverter creationDateConverter = new ZonedDateTimeConverter();
    private final ZonedDateTimeConverter lastModificationTimeConverter = new ZonedDateTimeConverter();
    /**
     * This is the same converter class that DbGroupChatMemberCursor uses, so statuses here are
     * stored as the same ints as for group chat members.
     */
    private final ChatMemberStatusConverter statusConverter = new ChatMemberStatusConverter();

    public DbDirectChatSummaryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbDirectChatSummary_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbDirectChatSummary entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbDirectChatSummary entity) {
        // Any null field gets property id 0 and is left out of the write.
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        ZonedDateTime creationDate = entity.getCreationDate();
        int __id2 = creationDate != null ? __ID_creationDate : 0;
        ZonedDateTime lastModificationTime = entity.getLastModificationTime();
        int __id3 = lastModificationTime != null ? __ID_lastModificationTime : 0;
        String lastMessageId = entity.getLastMessageId();
        int __id4 = lastMessageId != null ? __ID_lastMessageId : 0;
        String participantId = entity.getParticipantId();
        int __id5 = participantId != null ? __ID_participantId : 0;
        String firstName = entity.getFirstName();
        int __id6 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id7 = lastName != null ? __ID_lastName : 0;
        String login = entity.getLogin();
        int __id8 = login != null ? __ID_login : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id9 = avatarUrl != null ? __ID_avatarUrl : 0;
        String departmentName = entity.getDepartmentName();
        int __id10 = departmentName != null ? __ID_departmentName : 0;
        String jobTitle = entity.getJobTitle();
        int __id11 = jobTitle != null ? __ID_jobTitle : 0;
        DbEmployeeStatus status = entity.getStatus();
        // ChatMemberStatusConverter never returns null, because it falls back to ACTIVE's value.
        // Unboxing its result into the int slot therefore cannot fail. A null status is sent as id
        // 0 with value 0.
        int __id12 = status != null ? __ID_status : 0;

        // The slot layout is three strings (uid and the two converted dates), one unused
        // byte-array slot, three unused longs, then ints for unreadMessagesCount and status, one
        // unused int, and unused float and double slots. unreadMessagesCount is written with its
        // own id unconditionally.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, uid,
            __id2, __id2 != 0 ? creationDateConverter.convertToDatabaseValue(creationDate) : null,
            __id3, __id3 != 0 ? lastModificationTimeConverter.convertToDatabaseValue(lastModificationTime) : null,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_unreadMessagesCount, entity.getUnreadMessagesCount(),
            __id12, __id12 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // This middle call passes id 0 and flags 0 and carries four of the eight remaining
        // strings.
        collect400000(cursor, 0, 0,
            __id4, lastMessageId, __id5, participantId, __id6, firstName, __id7, lastName);
        // The completing call passes entity.getId(): 0 inserts a new row and a non-zero id writes
        // over that row. Together these calls cover all thirteen properties: five in the first
        // call and four strings in each of the other two.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id8, login, __id9, avatarUrl, __id10, departmentName, __id11, jobTitle);

        // Copies the store's id back into the entity, for example turning id 0 into the newly
        // assigned id.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
