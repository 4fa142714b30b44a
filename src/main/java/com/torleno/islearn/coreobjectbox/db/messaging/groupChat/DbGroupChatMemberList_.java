/*
 * Describes the DbGroupChatMemberList entity to ObjectBox: a long id, a chatId string, and two
 * list-typed properties for deleted and current member ids. Every EntityInfo accessor returns one
 * of the static constants below. The shared __INSTANCE is created first so each Property can refer
 * back to it, and __ALL_PROPERTIES lists the four properties in ordinal order.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import io.objectbox.EntityInfo;

import java.util.List;

public final class DbGroupChatMemberList_ implements EntityInfo<DbGroupChatMemberList> {

    /**
     * Must precede the Property fields, since static initializers run top to bottom and each
     * constructor takes this reference.
     */
    public static final DbGroupChatMemberList_ __INSTANCE = new DbGroupChatMemberList_();

// Properties for entity DbGroupChatMemberList

    public static final io.objectbox.Property<DbGroupChatMemberList> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbGroupChatMemberList> chatId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "chatId");

    /**
     * Declared with List.class as its type and with no converter class, unlike the date and status
     * fields elsewhere in this package. It has ordinal 2 and property id 3.
     */
    public static final io.objectbox.Property<DbGroupChatMemberList> deletedMemberIds =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, List.class, "deletedMemberIds");

    public static final io.objectbox.Property<DbGroupChatMemberList> currentMemberIds =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, List.class, "currentMemberIds");

    /**
     * Index matches each ordinal: id 0, chatId 1, deletedMemberIds 2, currentMemberIds 3.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbGroupChatMemberList>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        chatId,
        deletedMemberIds,
        currentMemberIds
    };

    /**
     * Points to id, the only property passed true for the id flag.
     */
    public static final io.objectbox.Property<DbGroupChatMemberList> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbGroupChatMemberList> getEntityClass() {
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
    public io.objectbox.Property<DbGroupChatMemberList>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final Class<DbGroupChatMemberList> __ENTITY_CLASS = DbGroupChatMemberList.class;
    public static final String __DB_NAME = "DbGroupChatMemberList";    @Override
    public io.objectbox.Property<DbGroupChatMemberList> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbGroupChatMemberList> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's getId() value as the key. A null object throws NullPointerException.
     */
    static final class DbGroupChatMemberListIdGetter implements io.objectbox.internal.IdGetter<DbGroupChatMemberList> {
        public long getId(DbGroupChatMemberList object) {
            return object.getId();
        }
    }

    static final DbGroupChatMemberListIdGetter __ID_GETTER = new DbGroupChatMemberListIdGetter();

    public static final String __ENTITY_NAME = "DbGroupChatMemberList";

    /**
     * Numeric id for this entity, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 99;    @Override
    public io.objectbox.internal.CursorFactory<DbGroupChatMemberList> getCursorFactory() {
        return __CURSOR_FACTORY;
    }        public static final io.objectbox.internal.CursorFactory<DbGroupChatMemberList> __CURSOR_FACTORY = new DbGroupChatMemberListCursor.Factory();
}
