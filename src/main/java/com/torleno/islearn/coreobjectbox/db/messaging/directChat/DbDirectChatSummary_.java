/*
 * Describes the DbDirectChatSummary entity to ObjectBox. It gives one Property per stored field,
 * the full property list, the id property and its getter, the entity and database names, a numeric
 * entity id and a cursor factory. Every EntityInfo method only returns a static constant, so calls
 * share no changing state. Static fields are initialized in textual order, so __INSTANCE must stay
 * above the properties, and each property must stay above the array and alias that read it.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.directChat;

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.ChatMemberStatusConverter;

import io.objectbox.EntityInfo;

public final class DbDirectChatSummary_ implements EntityInfo<DbDirectChatSummary> {

    /**
     * Created before any Property so that each constructor below receives this object rather than
     * null. Moving it lower would bind every property to a null entity.
     */
    public static final DbDirectChatSummary_ __INSTANCE = new DbDirectChatSummary_();

// Properties for entity DbDirectChatSummary

    public static final io.objectbox.Property<DbDirectChatSummary> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Arguments are the ordinal, the model property id, the stored type and the name. The ordinal
     * is the property's index in __ALL_PROPERTIES, so uid is ordinal 1 and sits at index 1, while
     * its property id here is 2.
     */
    public static final io.objectbox.Property<DbDirectChatSummary> uid =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public static final io.objectbox.Property<DbDirectChatSummary> unreadMessagesCount =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "unreadMessagesCount");

    /**
     * Stored as a String but exposed on the entity as org.threeten.bp.ZonedDateTime, with
     * ZonedDateTimeConverter translating between the two. The false flag marks it as not the id,
     * and the second name is the database column name.
     */
    public static final io.objectbox.Property<DbDirectChatSummary> creationDate =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "creationDate", false, "creationDate", com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter.class, org.threeten.bp.ZonedDateTime.class);

    public static final io.objectbox.Property<DbDirectChatSummary> lastModificationTime =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "lastModificationTime", false, "lastModificationTime", com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter.class, org.threeten.bp.ZonedDateTime.class);

    public static final io.objectbox.Property<DbDirectChatSummary> lastMessageId =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "lastMessageId");

    public static final io.objectbox.Property<DbDirectChatSummary> participantId =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "participantId");

    public static final io.objectbox.Property<DbDirectChatSummary> firstName =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "firstName");

    public static final io.objectbox.Property<DbDirectChatSummary> lastName =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "lastName");

    public static final io.objectbox.Property<DbDirectChatSummary> login =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "login");

    public static final io.objectbox.Property<DbDirectChatSummary> avatarUrl =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "avatarUrl");

    public static final io.objectbox.Property<DbDirectChatSummary> departmentName =
        new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "departmentName");

    public static final io.objectbox.Property<DbDirectChatSummary> jobTitle =
        new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "jobTitle");

    /**
     * Stored as an int and mapped to DbEmployeeStatus through ChatMemberStatusConverter, the same
     * pair DbGroupChatMember uses for its status. Ordinal 13 and property id 14 make it the last
     * entry.
     */
    public static final io.objectbox.Property<DbDirectChatSummary> status =
        new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "status", false, "status", ChatMemberStatusConverter.class, DbEmployeeStatus.class);

    /**
     * Array position must equal each property's ordinal: id at index 0 through status at index 13,
     * fourteen entries in all.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbDirectChatSummary>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        uid,
        unreadMessagesCount,
        creationDate,
        lastModificationTime,
        lastMessageId,
        participantId,
        firstName,
        lastName,
        login,
        avatarUrl,
        departmentName,
        jobTitle,
        status
    };

    /**
     * Aliases id, the only property here built with the isId flag set to true.
     */
    public static final io.objectbox.Property<DbDirectChatSummary> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbDirectChatSummary> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<DbDirectChatSummary>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * These constants are read by the accessors only when they are called, after class
     * initialization has finished, so declaring them below the methods is harmless.
     */
    public static final Class<DbDirectChatSummary> __ENTITY_CLASS = DbDirectChatSummary.class;
    public static final String __DB_NAME = "DbDirectChatSummary";    @Override
    public io.objectbox.Property<DbDirectChatSummary> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbDirectChatSummary> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the primary key through the entity's own getId(). A null object throws
     * NullPointerException.
     */
    static final class DbDirectChatSummaryIdGetter implements io.objectbox.internal.IdGetter<DbDirectChatSummary> {
        public long getId(DbDirectChatSummary object) {
            return object.getId();
        }
    }

    static final DbDirectChatSummaryIdGetter __ID_GETTER = new DbDirectChatSummaryIdGetter();

    public static final String __ENTITY_NAME = "DbDirectChatSummary";

    /**
     * Value reported by getEntityId. The other entities in this messaging package use 98, 99 and
     * 101, so each entity has a distinct number.
     */
    public static final int __ENTITY_ID = 115;    @Override
    public io.objectbox.internal.CursorFactory<DbDirectChatSummary> getCursorFactory() {
        return __CURSOR_FACTORY;
    }        public static final io.objectbox.internal.CursorFactory<DbDirectChatSummary> __CURSOR_FACTORY = new DbDirectChatSummaryCursor.Factory();
}
