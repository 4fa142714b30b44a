/*
 * Describes the DbGroupChatMember entity to ObjectBox. It has nine properties: id, uid, first and
 * last name, login, avatar URL, department, job title and status. It also carries the id getter,
 * the entity and database names, entity id 98 and the cursor factory. Its profile fields match the
 * participant fields of DbDirectChatSummary, and status uses the same ChatMemberStatusConverter
 * with DbEmployeeStatus, so a change to that mapping affects both entities. Accessors only return
 * constants set during class initialization.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus;

import io.objectbox.EntityInfo;

public final class DbGroupChatMember_ implements EntityInfo<DbGroupChatMember> {

    /**
     * Has to be initialized before the properties below, because each one stores this reference
     * when it is constructed.
     */
    public static final DbGroupChatMember_ __INSTANCE = new DbGroupChatMember_();

// Properties for entity DbGroupChatMember

    public static final io.objectbox.Property<DbGroupChatMember> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbGroupChatMember> uid =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public static final io.objectbox.Property<DbGroupChatMember> firstName =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "firstName");

    public static final io.objectbox.Property<DbGroupChatMember> lastName =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "lastName");

    public static final io.objectbox.Property<DbGroupChatMember> login =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "login");

    public static final io.objectbox.Property<DbGroupChatMember> avatarUrl =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "avatarUrl");

    public static final io.objectbox.Property<DbGroupChatMember> departmentName =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "departmentName");

    public static final io.objectbox.Property<DbGroupChatMember> jobTitle =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "jobTitle");

    /**
     * Kept as an int in storage and converted to DbEmployeeStatus on the entity by
     * ChatMemberStatusConverter. It has ordinal 8 and property id 9.
     */
    public static final io.objectbox.Property<DbGroupChatMember> status =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "status", false, "status", ChatMemberStatusConverter.class, DbEmployeeStatus.class);

    /**
     * Nine entries whose positions equal the ordinals passed above, from id at 0 to status at 8.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbGroupChatMember>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        uid,
        firstName,
        lastName,
        login,
        avatarUrl,
        departmentName,
        jobTitle,
        status
    };

    /**
     * The id property returned by getIdProperty. It must be declared after id, or it would capture
     * null.
     */
    public static final io.objectbox.Property<DbGroupChatMember> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbGroupChatMember> getEntityClass() {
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
    public io.objectbox.Property<DbGroupChatMember>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final Class<DbGroupChatMember> __ENTITY_CLASS = DbGroupChatMember.class;
    public static final String __DB_NAME = "DbGroupChatMember";    @Override
    public io.objectbox.Property<DbGroupChatMember> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbGroupChatMember> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Key lookup for ObjectBox: returns the entity's getId(). A null argument throws
     * NullPointerException.
     */
    static final class DbGroupChatMemberIdGetter implements io.objectbox.internal.IdGetter<DbGroupChatMember> {
        public long getId(DbGroupChatMember object) {
            return object.getId();
        }
    }

    static final DbGroupChatMemberIdGetter __ID_GETTER = new DbGroupChatMemberIdGetter();

    public static final String __ENTITY_NAME = "DbGroupChatMember";

    /**
     * Entity id returned by getEntityId; it differs from the 99 and 101 used by the sibling group
     * chat entities.
     */
    public static final int __ENTITY_ID = 98;    @Override
    public io.objectbox.internal.CursorFactory<DbGroupChatMember> getCursorFactory() {
        return __CURSOR_FACTORY;
    }        public static final io.objectbox.internal.CursorFactory<DbGroupChatMember> __CURSOR_FACTORY = new DbGroupChatMemberCursor.Factory();
}
