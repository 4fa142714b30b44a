/*
 * Describes to ObjectBox how DbQuestion is stored: fourteen properties, the id property, names,
 * entity id, cursor factory and id getter. It also declares the attachments relation to
 * DbQuestionsAnswersAttachment objects. ObjectBox uses the single __INSTANCE. The relation is read
 * and filled through the entity's attachments field, and queries can filter on contentId, moduleId
 * or trainingId through these constants.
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

public final class DbQuestion_ implements EntityInfo<DbQuestion> {
    /**
     * Initialized first because each Property and the RelationInfo take it as their owner;
     * declared later, they would receive null.
     */
    public static final DbQuestion_ __INSTANCE = new DbQuestion_();

// Properties
    public static final Property<DbQuestion> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbQuestion> serverId = new Property<>(__INSTANCE, 1, 2, String.class, "serverId");
    /**
     * Primitive long, so every question has a content id value, whereas moduleId below is a boxed
     * Long that may be null.
     */
    public static final Property<DbQuestion> contentId = new Property<>(__INSTANCE, 2, 3, long.class, "contentId");
    public static final Property<DbQuestion> moduleId = new Property<>(__INSTANCE, 3, 9, Long.class, "moduleId");
    /**
     * Boxed Boolean, so the flag has three states: null, true and false; isTrainingDeleted works
     * the same way.
     */
    public static final Property<DbQuestion> isModuleDeleted = new Property<>(__INSTANCE, 4, 11, Boolean.class, "isModuleDeleted");
    /**
     * The training is referenced by a String id, unlike the numeric moduleId, so the two are not
     * interchangeable in queries.
     */
    public static final Property<DbQuestion> trainingId = new Property<>(__INSTANCE, 5, 13, String.class, "trainingId");
    public static final Property<DbQuestion> isTrainingDeleted = new Property<>(__INSTANCE, 6, 14, Boolean.class, "isTrainingDeleted");
    public static final Property<DbQuestion> text = new Property<>(__INSTANCE, 7, 4, String.class, "text");
    public static final Property<DbQuestion> authorId = new Property<>(__INSTANCE, 8, 5, long.class, "authorId");
    public static final Property<DbQuestion> authorUid = new Property<>(__INSTANCE, 9, 15, String.class, "authorUid");
    public static final Property<DbQuestion> authorName = new Property<>(__INSTANCE, 10, 6, String.class, "authorName");
    public static final Property<DbQuestion> authorAvatarUrl = new Property<>(__INSTANCE, 11, 7, String.class, "authorAvatarUrl");
    /**
     * Primitive boolean, unlike the two boxed deletion flags above, so it is always true or false.
     */
    public static final Property<DbQuestion> isAuthorDeleted = new Property<>(__INSTANCE, 12, 12, boolean.class, "isAuthorDeleted");
    /**
     * Persisted as a String and turned into a threetenbp ZonedDateTime by ZonedDateTimeConverter
     * when reading, and back when writing.
     */
    public static final Property<DbQuestion> date = new Property<>(__INSTANCE, 13, 8, String.class, "date", false, "date", ZonedDateTimeConverter.class, ZonedDateTime.class);

    /**
     * Fourteen entries, each at the index of its ordinal, for example date at 13 and authorUid at
     * 9. New properties must keep that alignment.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbQuestion>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            contentId,
            moduleId,
            isModuleDeleted,
            trainingId,
            isTrainingDeleted,
            text,
            authorId,
            authorUid,
            authorName,
            authorAvatarUrl,
            isAuthorDeleted,
            date
    };
    public static final Property<DbQuestion> __ID_PROPERTY = id;
    public static final String __DB_NAME = "DbQuestion";
    /**
     * Returned by getEntityId as the entity id of DbQuestion.
     */
    public static final int __ENTITY_ID = 34;
    public static final String __ENTITY_NAME = "DbQuestion";
    public static final Class<DbQuestion> __ENTITY_CLASS = DbQuestion.class;
    public static final CursorFactory<DbQuestion> __CURSOR_FACTORY = new DbQuestionCursor.Factory();
    static final DbQuestionIdGetter __ID_GETTER = new DbQuestionIdGetter();
    // Relations
    public static final RelationInfo<DbQuestion, DbQuestionsAnswersAttachment> attachments =
            new RelationInfo<DbQuestion, DbQuestionsAnswersAttachment>(__INSTANCE,
                    DbQuestionsAnswersAttachment_.__INSTANCE,
                    new ToManyGetter<DbQuestion>() {
                        // Hands ObjectBox the entity's own attachments list for the to-many
                        // relation with relation id 3; the answer entity's relation uses id 2.
                        @Override
                        public List<DbQuestionsAnswersAttachment> getToMany(DbQuestion entity) {
                            return entity.attachments;
                        }
                    },
                    3
            );

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbQuestion>[] getAllProperties() {
        // Returns the shared static array, not a copy, so callers must leave its entries
        // unchanged.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class DbQuestionIdGetter implements IdGetter<DbQuestion> {
        @Override
        public long getId(DbQuestion object) {
            // Delegates to DbQuestion.getId for the id that ObjectBox keys this object by.
            return object.getId();
        }
    }
}
