/*
 * Describes the stored attachment record to ObjectBox: its entity name and model id, sixteen
 * properties with their Java types, the id reader and the cursor factory. Four of the properties
 * (the two loading states, the link type and the send state) are kept as ints and mapped to their
 * own types by converter classes named in their Property definitions. Static initialization runs
 * in declaration order, so the singleton instance comes before the properties that reference it,
 * and the properties come before the array that collects them.
 */
package com.torleno.islearn.coreobjectbox.db.attachment;

import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState;
import com.torleno.islearn.coreobjectbox.db.downloading.LoadingStateConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DbAttachment_ implements EntityInfo<DbAttachment> {

    // Unchanging values
    public static final String __DB_NAME = "DbAttachment";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DbAttachment";

    public static final Class<DbAttachment> __ENTITY_CLASS = DbAttachment.class;

    public static final CursorFactory<DbAttachment> __CURSOR_FACTORY = new DbAttachmentCursor.Factory();

    static final DbAttachmentIdGetter __ID_GETTER = new DbAttachmentIdGetter();

    static final class DbAttachmentIdGetter
        implements IdGetter<DbAttachment> {

        @Override
        public long getId(DbAttachment entity) {
            return entity.getId();
        }
    }

    public static final DbAttachment_ __INSTANCE = new DbAttachment_();

    /**
     * Ordinal and model id differ here: id sits at ordinal 0 but has model property id 7, while
     * fileId at ordinal 10 has id 2, so code must not assume the two numbers match.
     */
    public static final Property<DbAttachment> id = new Property<>(__INSTANCE, 0, 7, long.class, "id", true, "id");

    /**
     * The stored column is an int; LoadingStateConverter translates between it and DbLoadingState,
     * and the false argument marks this as not the id property.
     */
    public static final Property<DbAttachment> uiLoadingState = new Property<>(__INSTANCE, 1, 16, int.class, "uiLoadingState", false, "uiLoadingState", LoadingStateConverter.class, DbLoadingState.class);

    /**
     * Same converter and type as uiLoadingState but a separate column, so the two states can hold
     * different values.
     */
    public static final Property<DbAttachment> loadingState = new Property<>(__INSTANCE, 2, 17, int.class, "loadingState", false, "loadingState", LoadingStateConverter.class, DbLoadingState.class);

    public static final Property<DbAttachment> loadedBytes = new Property<>(__INSTANCE, 3, 14, long.class, "loadedBytes");

    public static final Property<DbAttachment> totalBytes = new Property<>(__INSTANCE, 4, 15, long.class, "totalBytes");

    public static final Property<DbAttachment> catalogContent = new Property<>(__INSTANCE, 5, 8, boolean.class, "catalogContent");

    public static final Property<DbAttachment> mainContent = new Property<>(__INSTANCE, 6, 9, boolean.class, "mainContent");

    /**
     * A boxed Long, unlike the primitive long of parentId, so homeworkId can be null while
     * parentId always carries a number.
     */
    public static final Property<DbAttachment> homeworkId = new Property<>(__INSTANCE, 7, 10, Long.class, "homeworkId");

    public static final Property<DbAttachment> parentId = new Property<>(__INSTANCE, 8, 11, long.class, "parentId");

    /**
     * The stored int is mapped to DbAttachmentLinkType through AttachmentLinkTypeConverter.
     */
    public static final Property<DbAttachment> linkType = new Property<>(__INSTANCE, 9, 12, int.class, "linkType", false, "linkType", AttachmentLinkTypeConverter.class, DbAttachmentLinkType.class);

    public static final Property<DbAttachment> fileId = new Property<>(__INSTANCE, 10, 2, Long.class, "fileId");

    public static final Property<DbAttachment> fileSize = new Property<>(__INSTANCE, 11, 13, long.class, "fileSize");

    public static final Property<DbAttachment> date = new Property<>(__INSTANCE, 12, 3, Date.class, "date");

    public static final Property<DbAttachment> title = new Property<>(__INSTANCE, 13, 4, String.class, "title");

    /**
     * Converted through AttachmentSendStateConverter to DbAttachmentSendState, in the same way as
     * the loading states.
     */
    public static final Property<DbAttachment> sendState = new Property<>(__INSTANCE, 14, 5, int.class, "sendState", false, "sendState", AttachmentSendStateConverter.class, DbAttachmentSendState.class);

    public static final Property<DbAttachment> uploadProgress = new Property<>(__INSTANCE, 15, 6, int.class, "uploadProgress");

    /**
     * The order follows ordinals 0 through 15, so adding or removing a property means keeping this
     * array and each Property's ordinal argument in step.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbAttachment>[] __ALL_PROPERTIES = new Property[]{
        id,
        uiLoadingState,
        loadingState,
        loadedBytes,
        totalBytes,
        catalogContent,
        mainContent,
        homeworkId,
        parentId,
        linkType,
        fileId,
        fileSize,
        date,
        title,
        sendState,
        uploadProgress
    };

    public static final Property<DbAttachment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbAttachment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbAttachment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbAttachment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbAttachment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbAttachment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

}
