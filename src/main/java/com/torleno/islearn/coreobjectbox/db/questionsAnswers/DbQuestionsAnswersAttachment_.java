/*
 * Describes the attachment entity to ObjectBox: its names, its entity id, one Property per field,
 * the id getter and the cursor factory. DbQuestionsAnswersAttachmentCursor reads its property ids
 * and id getter from here, and the getters return the static constants.
 */
package com.torleno.islearn.coreobjectbox.db.questionsAnswers;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DbQuestionsAnswersAttachment". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbQuestionsAnswersAttachment_ implements EntityInfo<DbQuestionsAnswersAttachment> {

    // Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __ENTITY_NAME = "DbQuestionsAnswersAttachment";

    public static final int __ENTITY_ID = 35;

    public static final Class<DbQuestionsAnswersAttachment> __ENTITY_CLASS = DbQuestionsAnswersAttachment.class;

    public static final String __DB_NAME = "DbQuestionsAnswersAttachment";

    public static final CursorFactory<DbQuestionsAnswersAttachment> __CURSOR_FACTORY = new DbQuestionsAnswersAttachmentCursor.Factory();

    static final DbQuestionsAnswersAttachmentIdGetter __ID_GETTER = new DbQuestionsAnswersAttachmentIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order. Each
     * Property receives __INSTANCE, which would still be null if it were declared later.
     */
    public static final DbQuestionsAnswersAttachment_ __INSTANCE = new DbQuestionsAnswersAttachment_();

    /**
     * The arguments are the ordinal, the model property id, the type and the name. The true flag
     * marks the id property used as __ID_PROPERTY.
     */
    public static final Property<DbQuestionsAnswersAttachment> id = new Property<>(__INSTANCE, 0, 1,
            long.class, "id", true, "id");
    public static final Property<DbQuestionsAnswersAttachment> serverId = new Property<>(__INSTANCE,
            1, 2, long.class, "serverId");
    public static final Property<DbQuestionsAnswersAttachment> name = new Property<>(__INSTANCE, 2,
            3, String.class, "name");
    /**
     * filePath has ordinal 3 but property id 5; the cursor uses the id 5, not the ordinal, when
     * writing its value.
     */
    public static final Property<DbQuestionsAnswersAttachment> filePath = new Property<>(__INSTANCE,
            3, 5, String.class, "filePath");

    /**
     * Built after the four properties; each one's array position equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbQuestionsAnswersAttachment>[] __ALL_PROPERTIES = new Property[]{
            id, serverId, name, filePath
    };

    public static final Property<DbQuestionsAnswersAttachment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DbQuestionsAnswersAttachment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbQuestionsAnswersAttachment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbQuestionsAnswersAttachment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbQuestionsAnswersAttachment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbQuestionsAnswersAttachment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id for the cursor's getId.
     */
    static final class DbQuestionsAnswersAttachmentIdGetter implements IdGetter<DbQuestionsAnswersAttachment> {
        @Override
        public long getId(DbQuestionsAnswersAttachment object) {
            return object.getId();
        }
    }
}
