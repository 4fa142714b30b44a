/*
 * Describes to ObjectBox how DbAnswer is stored: eleven properties, the id property, names, entity
 * id, cursor factory and id getter. It also declares the attachments relation from an answer to
 * DbQuestionsAnswersAttachment objects. ObjectBox uses the single __INSTANCE. It loads and stores
 * the relation through the entity's attachments field, and the property metadata drives queries
 * such as those on questionId.
 */
package com.torleno.islearn.coreobjectbox.db.questionsAnswers;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class DbAnswer_ implements EntityInfo<DbAnswer> {
    /**
     * Comes first because every Property and the RelationInfo below receive it at construction;
     * placed lower, they would capture null.
     */
    public static final DbAnswer_ __INSTANCE = new DbAnswer_();

// Properties
    public static final Property<DbAnswer> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbAnswer> serverId = new Property<>(__INSTANCE, 1, 2, String.class, "serverId");
    /**
     * Primitive long, so each answer carries a question id value. The answer is linked to its
     * question by this plain number, not by a relation object.
     */
    public static final Property<DbAnswer> questionId = new Property<>(__INSTANCE, 2, 9, long.class, "questionId");
    public static final Property<DbAnswer> text = new Property<>(__INSTANCE, 3, 3, String.class, "text");
    /**
     * A numeric authorId is kept alongside the string authorUid; both describe the author
     * independently.
     */
    public static final Property<DbAnswer> authorId = new Property<>(__INSTANCE, 4, 4, long.class, "authorId");
    public static final Property<DbAnswer> authorUid = new Property<>(__INSTANCE, 5, 12, String.class, "authorUid");
    public static final Property<DbAnswer> authorName = new Property<>(__INSTANCE, 6, 5, String.class, "authorName");
    public static final Property<DbAnswer> authorAvatarUrl = new Property<>(__INSTANCE, 7, 6, String.class, "authorAvatarUrl");
    public static final Property<DbAnswer> isAuthorDeleted = new Property<>(__INSTANCE, 8, 11, boolean.class, "isAuthorDeleted");
    /**
     * Persisted as a String; ZonedDateTimeConverter turns it into a threetenbp ZonedDateTime when
     * reading and back when writing.
     */
    public static final Property<DbAnswer> creationDate = new Property<>(__INSTANCE, 9, 10, String.class, "creationDate", false, "creationDate", ZonedDateTimeConverter.class, ZonedDateTime.class);
    /**
     * Last ordinal, 10, with property id 8; the property ids do not follow the order of the
     * ordinals.
     */
    public static final Property<DbAnswer> isConsultant = new Property<>(__INSTANCE, 10, 8, boolean.class, "isConsultant");

    /**
     * Eleven entries, each at the index of its ordinal, for example creationDate at 9. Keep new
     * properties in that alignment.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbAnswer>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            questionId,
            text,
            authorId,
            authorUid,
            authorName,
            authorAvatarUrl,
            isAuthorDeleted,
            creationDate,
            isConsultant
    };
    public static final Property<DbAnswer> __ID_PROPERTY = id;
    public static final String __DB_NAME = "DbAnswer";
    /**
     * Returned by getEntityId as the entity id of DbAnswer.
     */
    public static final int __ENTITY_ID = 33;
    public static final String __ENTITY_NAME = "DbAnswer";
    public static final Class<DbAnswer> __ENTITY_CLASS = DbAnswer.class;
    public static final CursorFactory<DbAnswer> __CURSOR_FACTORY = new DbAnswerCursor.Factory();
    static final DbAnswerIdGetter __ID_GETTER = new DbAnswerIdGetter();
    // Relations
    public static final RelationInfo<DbAnswer, DbQuestionsAnswersAttachment> attachments =
            new RelationInfo<DbAnswer, DbQuestionsAnswersAttachment>(__INSTANCE,
                    DbQuestionsAnswersAttachment_.__INSTANCE,
                    new ToManyGetter<DbAnswer>() {
                        // Gives ObjectBox the entity's attachments list for the to-many relation
                        // with relation id 2, so that field must stay reachable from here.
                        @Override
                        public List<DbQuestionsAnswersAttachment> getToMany(DbAnswer entity) {
                            return entity.attachments;
                        }
                    },
                    2
            );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbAnswer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbAnswer>[] getAllProperties() {
        // Returns the shared static array, not a copy, so its entries must not be replaced.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbAnswer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbAnswer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbAnswer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class DbAnswerIdGetter implements IdGetter<DbAnswer> {
        @Override
        public long getId(DbAnswer object) {
            // Reads the id through DbAnswer.getId.
            return object.getId();
        }
    }
}
