/*
 * Describes DbGroupChatSummary to ObjectBox through eleven properties: identity, name,
 * description, image, member and unread counters, two timestamps, owner and last message. Each
 * EntityInfo accessor returns a static constant. Both timestamps are stored as strings through
 * ZonedDateTimeConverter, while the entity exposes ZonedDateTime, and the two counters are plain
 * ints. As in the sibling classes, __INSTANCE comes first so each Property can hold it during
 * static initialization.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.groupChat;

import io.objectbox.EntityInfo;

public final class DbGroupChatSummary_ implements EntityInfo<DbGroupChatSummary> {

    /**
     * Declared ahead of every Property so none of them receives a null entity.
     */
    public static final DbGroupChatSummary_ __INSTANCE = new DbGroupChatSummary_();

// Properties for entity DbGroupChatSummary

    public static final io.objectbox.Property<DbGroupChatSummary> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<DbGroupChatSummary> uid =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public static final io.objectbox.Property<DbGroupChatSummary> name =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final io.objectbox.Property<DbGroupChatSummary> description =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "description");

    public static final io.objectbox.Property<DbGroupChatSummary> imageUrl =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

    /**
     * Plain int counters. This one has ordinal 5 and the next has ordinal 6, each with the
     * property id one higher.
     */
    public static final io.objectbox.Property<DbGroupChatSummary> unreadMessagesCount =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "unreadMessagesCount");

    public static final io.objectbox.Property<DbGroupChatSummary> membersCount =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "membersCount");

    /**
     * Persisted as a String and surfaced as org.threeten.bp.ZonedDateTime via
     * ZonedDateTimeConverter. lastModificationTime below uses the same pair.
     */
    public static final io.objectbox.Property<DbGroupChatSummary> creationDate =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "creationDate", false, "creationDate", com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter.class, org.threeten.bp.ZonedDateTime.class);

    public static final io.objectbox.Property<DbGroupChatSummary> ownerId =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "ownerId");

    /**
     * Ordinal 9, placed after ownerId. Because ordinals follow declaration order, this sits at
     * index 9 of __ALL_PROPERTIES.
     */
    public static final io.objectbox.Property<DbGroupChatSummary> lastModificationTime =
        new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "lastModificationTime", false, "lastModificationTime", com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter.class, org.threeten.bp.ZonedDateTime.class);

    public static final io.objectbox.Property<DbGroupChatSummary> lastMessageId =
        new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "lastMessageId");

    /**
     * Eleven entries, where each index equals the ordinal in its constructor: id at 0 through
     * lastMessageId at 10.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbGroupChatSummary>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        uid,
        name,
        description,
        imageUrl,
        unreadMessagesCount,
        membersCount,
        creationDate,
        ownerId,
        lastModificationTime,
        lastMessageId
    };

    /**
     * id is the single property flagged as the id, and getIdProperty returns it through this
     * alias.
     */
    public static final io.objectbox.Property<DbGroupChatSummary> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbGroupChatSummary> getEntityClass() {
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
    public io.objectbox.Property<DbGroupChatSummary>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final Class<DbGroupChatSummary> __ENTITY_CLASS = DbGroupChatSummary.class;
    public static final String __DB_NAME = "DbGroupChatSummary";    @Override
    public io.objectbox.Property<DbGroupChatSummary> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbGroupChatSummary> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Supplies the key by calling the entity's getId(). A null object throws NullPointerException.
     */
    static final class DbGroupChatSummaryIdGetter implements io.objectbox.internal.IdGetter<DbGroupChatSummary> {
        public long getId(DbGroupChatSummary object) {
            return object.getId();
        }
    }

    static final DbGroupChatSummaryIdGetter __ID_GETTER = new DbGroupChatSummaryIdGetter();

    public static final String __ENTITY_NAME = "DbGroupChatSummary";

    /**
     * Returned by getEntityId; no other entity in this package uses 101.
     */
    public static final int __ENTITY_ID = 101;    @Override
    public io.objectbox.internal.CursorFactory<DbGroupChatSummary> getCursorFactory() {
        // Returns one shared factory instance built during class initialization, not a new one per
        // call.
        return __CURSOR_FACTORY;
    }        public static final io.objectbox.internal.CursorFactory<DbGroupChatSummary> __CURSOR_FACTORY = new DbGroupChatSummaryCursor.Factory();
}
