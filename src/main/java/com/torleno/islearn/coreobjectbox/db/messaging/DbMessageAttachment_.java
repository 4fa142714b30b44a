/*
 * Describes the DbMessageAttachment entity: six properties (id, uid, messageId, name, size,
 * imageUrl), table name, model id, id getter and cursor factory. DbMessageAttachmentCursor copies
 * the model ids of uid, messageId, name, size and imageUrl from the constants here when its class
 * loads. Changing a property id here therefore changes which column its put writes.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbMessageAttachment_ implements EntityInfo<DbMessageAttachment> {

// Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __DB_NAME = "DbMessageAttachment";

    /**
     * Model id returned by getEntityId for this entity.
     */
    public static final int __ENTITY_ID = 116;

    public static final String __ENTITY_NAME = "DbMessageAttachment";

    public static final Class<DbMessageAttachment> __ENTITY_CLASS = DbMessageAttachment.class;

    public static final CursorFactory<DbMessageAttachment> __CURSOR_FACTORY = new DbMessageAttachmentCursor.Factory();

    @Internal
    static final DbMessageAttachmentIdGetter __ID_GETTER = new DbMessageAttachmentIdGetter();

    public final static DbMessageAttachment_ __INSTANCE = new DbMessageAttachment_();

    /**
     * Ordinal 0 and model id 1, with true marking it as the primary key that __ID_PROPERTY refers
     * to.
     */
    public final static Property<DbMessageAttachment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public final static Property<DbMessageAttachment> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public final static Property<DbMessageAttachment> messageId = new Property<>(__INSTANCE, 2, 3, String.class,
            "messageId");

    public final static Property<DbMessageAttachment> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

    /**
     * size is the only long column besides id; the cursor writes it in its separate numeric put
     * call with PUT_FLAG_COMPLETE, after the four Strings went in with PUT_FLAG_FIRST.
     */
    public final static Property<DbMessageAttachment> size = new Property<>(__INSTANCE, 4, 5, long.class, "size");

    public final static Property<DbMessageAttachment> imageUrl = new Property<>(__INSTANCE, 5, 6, String.class,
            "imageUrl");

    /**
     * Array positions match the ordinals 0 to 5 passed to each Property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbMessageAttachment>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            messageId,
            name,
            size,
            imageUrl
    };

    public final static Property<DbMessageAttachment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbMessageAttachment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbMessageAttachment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbMessageAttachment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbMessageAttachment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbMessageAttachment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Used as the cursor's ID_GETTER; getId returns object.getId() and throws NullPointerException
     * on a null entity.
     */
    @Internal
    static final class DbMessageAttachmentIdGetter implements IdGetter<DbMessageAttachment> {
        @Override
        public long getId(DbMessageAttachment object) {
            return object.getId();
        }
    }

}
