/*
 * Describes the DbAttempt entity to ObjectBox: its names, entity ID, cursor factory, ID getter and
 * one Property descriptor per persisted field. The static Property fields are the metadata that
 * the EntityInfo getters return, and callers can also use them as query handles. __ALL_PROPERTIES
 * lists the descriptors in ordinal order.
 */
package com.torleno.islearn.coreobjectbox.db;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DbAttempt_ implements EntityInfo<DbAttempt> {

    public static final String __DB_NAME = "DbAttempt";
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "DbAttempt";

    public static final Class<DbAttempt> __ENTITY_CLASS = DbAttempt.class;

    public static final CursorFactory<DbAttempt> __CURSOR_FACTORY = new DbAttemptCursor.Factory();

    static final DbAttemptIdGetter __ID_GETTER = new DbAttemptIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize top to bottom and each
     * Property captures this instance as its owner, so moving it lower would hand them null.
     */
    @SuppressWarnings("unchecked")
    public static final DbAttempt_ __INSTANCE = new DbAttempt_();

    // @formatter:off
    public static final io.objectbox.Property<DbAttempt> id = new io.objectbox.Property<>(__INSTANCE, 0, 15, long.class, "id", true, "id");

    /**
     * Constructor arguments are owner, ordinal, property ID, type and name. The ordinal follows
     * position in __ALL_PROPERTIES, but the property ID does not: id has ordinal 0 and ID 15,
     * while attemptId has ordinal 1 and ID 1. The two extra arguments on id mark it as the ID
     * property and give its database name.
     */
    public static final io.objectbox.Property<DbAttempt> attemptId = new io.objectbox.Property<>(__INSTANCE, 1, 1, long.class, "attemptId");

    public static final io.objectbox.Property<DbAttempt> contentId = new io.objectbox.Property<>(__INSTANCE, 2, 2, long.class, "contentId");

    /**
     * Boxed Long, unlike the primitive long columns, so courseId can hold null; it pairs ordinal 3
     * with property ID 18.
     */
    public static final io.objectbox.Property<DbAttempt> courseId = new io.objectbox.Property<>(__INSTANCE, 3, 18, Long.class, "courseId");

    /**
     * Stored as an int. ContentStatusConverter maps between the DbContentStatus field value and
     * that int, and false marks this as a non-ID property.
     */
    public static final io.objectbox.Property<DbAttempt> status = new io.objectbox.Property<>(__INSTANCE, 4, 3, int.class, "status", false, "status", ContentStatusConverter.class, DbContentStatus.class);

    public static final io.objectbox.Property<DbAttempt> statusDescription = new io.objectbox.Property<>(__INSTANCE, 5, 4, String.class, "statusDescription");

    public static final io.objectbox.Property<DbAttempt> creationDate = new io.objectbox.Property<>(__INSTANCE, 6, 5, Date.class, "creationDate");

    public static final io.objectbox.Property<DbAttempt> modificationDate = new io.objectbox.Property<>(__INSTANCE, 7, 6, Date.class, "modificationDate");

    public static final io.objectbox.Property<DbAttempt> comment = new io.objectbox.Property<>(__INSTANCE, 8, 7, String.class, "comment");

    public static final io.objectbox.Property<DbAttempt> score = new io.objectbox.Property<>(__INSTANCE, 9, 8, int.class, "score");

    public static final io.objectbox.Property<DbAttempt> teacherId = new io.objectbox.Property<>(__INSTANCE, 10, 9, long.class, "teacherId");

    public static final io.objectbox.Property<DbAttempt> teacherName = new io.objectbox.Property<>(__INSTANCE, 11, 16, String.class, "teacherName");

    public static final io.objectbox.Property<DbAttempt> teacherAvatarUrl = new io.objectbox.Property<>(__INSTANCE, 12, 17, String.class, "teacherAvatarUrl");

    /**
     * Declared as a String column, while teacherCreationDate and teacherModificationDate below use
     * Date.
     */
    public static final io.objectbox.Property<DbAttempt> teacherProfileModificationDate = new io.objectbox.Property<>(__INSTANCE, 13, 10, String.class, "teacherProfileModificationDate");

    public static final io.objectbox.Property<DbAttempt> teacherComment = new io.objectbox.Property<>(__INSTANCE, 14, 12, String.class, "teacherComment");

    public static final io.objectbox.Property<DbAttempt> teacherCreationDate = new io.objectbox.Property<>(__INSTANCE, 15, 13, Date.class, "teacherCreationDate");

    public static final io.objectbox.Property<DbAttempt> teacherModificationDate = new io.objectbox.Property<>(__INSTANCE, 16, 14, Date.class, "teacherModificationDate");
    // @formatter:on

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbAttempt>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            attemptId,
            contentId,
            courseId,
            status,
            statusDescription,
            creationDate,
            modificationDate,
            comment,
            score,
            teacherId,
            teacherName,
            teacherAvatarUrl,
            teacherProfileModificationDate,
            teacherComment,
            teacherCreationDate,
            teacherModificationDate
    };

    /**
     * Same object as id, so getIdProperty and the ordinal 0 entry are one descriptor.
     */
    public static final io.objectbox.Property<DbAttempt> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbAttempt> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbAttempt>[] getAllProperties() {
        // Returns the shared static array itself, so a write into it changes what every later
        // caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbAttempt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbAttempt> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbAttempt> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DbAttemptIdGetter implements IdGetter<DbAttempt> {
        @Override
        public long getId(DbAttempt object) {
            // Reads the long ID directly from the entity; a null object throws
            // NullPointerException.
            return object.getId();
        }
    }
}
