/*
 * Describes the DbChatMessage entity to ObjectBox: its table name, model id, fifteen properties
 * with their ordinals, model ids, stored types and converters, plus the id getter and cursor
 * factory the store uses to read and write rows. The getters at the bottom only return the static
 * constants above them. __INSTANCE is declared before every Property because each Property is
 * built with it, and Java runs static initializers in textual order; moved below them, the
 * properties would receive null.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMessageType;
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.GroupChatMessageTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public final class DbChatMessage_ implements EntityInfo<DbChatMessage> {

// Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __DB_NAME = "DbChatMessage";

    /**
     * Model id of this entity, returned by getEntityId; it identifies DbChatMessage in the store's
     * model, as opposed to the name strings above.
     */
    public static final int __ENTITY_ID = 114;

    public static final String __ENTITY_NAME = "DbChatMessage";

    public static final Class<DbChatMessage> __ENTITY_CLASS = DbChatMessage.class;

    /**
     * The store gets this through getCursorFactory when it needs a DbChatMessageCursor for a
     * transaction.
     */
    public static final CursorFactory<DbChatMessage> __CURSOR_FACTORY = new DbChatMessageCursor.Factory();

    /**
     * Stateless, so this single shared instance serves every id lookup for the entity.
     */
    @Internal
    static final DbChatMessageIdGetter __ID_GETTER = new DbChatMessageIdGetter();

    public final static DbChatMessage_ __INSTANCE = new DbChatMessage_();

    /**
     * Arguments are: owning entity info, ordinal (position in __ALL_PROPERTIES), model property
     * id, stored Java type, name, whether it is the id, and database name. Only this property
     * passes true, so id is the primary key that __ID_PROPERTY points at.
     */
    public final static Property<DbChatMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public final static Property<DbChatMessage> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public final static Property<DbChatMessage> chatId = new Property<>(__INSTANCE, 2, 3, String.class, "chatId");

    public final static Property<DbChatMessage> authorId = new Property<>(__INSTANCE, 3, 4, String.class, "authorId");

    public final static Property<DbChatMessage> text = new Property<>(__INSTANCE, 4, 5, String.class, "text");

    /**
     * The column holds a String; ZonedDateTimeConverter maps it to and from the entity's
     * ZonedDateTime, and updatedAt below uses the same pair.
     */
    public final static Property<DbChatMessage> createdAt = new Property<>(__INSTANCE, 5, 6, String.class, "createdAt",
            false, "createdAt", ZonedDateTimeConverter.class, ZonedDateTime.class);

    public final static Property<DbChatMessage> updatedAt = new Property<>(__INSTANCE, 6, 7, String.class, "updatedAt",
            false, "updatedAt", ZonedDateTimeConverter.class, ZonedDateTime.class);

    /**
     * type is kept as a String and handed to the entity as DbGroupChatMessageType through
     * GroupChatMessageTypeConverter.
     */
    public final static Property<DbChatMessage> type = new Property<>(__INSTANCE, 7, 8, String.class, "type",
            false, "type", GroupChatMessageTypeConverter.class, DbGroupChatMessageType.class);

    /**
     * One of two List-typed properties, along with attachmentIds at ordinal 14; neither names a
     * converter here.
     */
    public final static Property<DbChatMessage> addedOrExcludedMemberIds = new Property<>(__INSTANCE, 8, 9, List.class,
            "addedOrExcludedMemberIds");

    public final static Property<DbChatMessage> leavedMemberId = new Property<>(__INSTANCE, 9, 10, String.class,
            "leavedMemberId");

    public final static Property<DbChatMessage> previousOwnerId = new Property<>(__INSTANCE, 10, 11, String.class,
            "previousOwnerId");

    public final static Property<DbChatMessage> currentOwnerId = new Property<>(__INSTANCE, 11, 12, String.class,
            "currentOwnerId");

    public final static Property<DbChatMessage> subjectId = new Property<>(__INSTANCE, 12, 13, String.class,
            "subjectId");

    public final static Property<DbChatMessage> subjectTitle = new Property<>(__INSTANCE, 13, 14, String.class,
            "subjectTitle");

    public final static Property<DbChatMessage> attachmentIds = new Property<>(__INSTANCE, 14, 15, List.class,
            "attachmentIds");

    /**
     * Each property's position in this array must equal its ordinal: index 0 is id, index 7 is
     * type, index 14 is attachmentIds.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbChatMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            chatId,
            authorId,
            text,
            createdAt,
            updatedAt,
            type,
            addedOrExcludedMemberIds,
            leavedMemberId,
            previousOwnerId,
            currentOwnerId,
            subjectId,
            subjectTitle,
            attachmentIds
    };

    /**
     * The same object as id, so getIdProperty and the id constant are interchangeable.
     */
    public final static Property<DbChatMessage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbChatMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbChatMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbChatMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbChatMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbChatMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * getId just returns object.getId(), so a null entity throws NullPointerException.
     */
    @Internal
    static final class DbChatMessageIdGetter implements IdGetter<DbChatMessage> {
        @Override
        public long getId(DbChatMessage object) {
            return object.getId();
        }
    }

}
