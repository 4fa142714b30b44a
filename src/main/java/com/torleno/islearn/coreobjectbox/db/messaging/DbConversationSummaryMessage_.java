/*
 * Describes the DbConversationSummaryMessage entity to ObjectBox with a shared instance, six
 * Property descriptors, an id getter and a cursor factory. DbConversationSummaryMessageCursor
 * reads the descriptors' ids to write rows, and DbConversationSummary_ uses the shared instance as
 * the target side of the lastMessage relation. Static fields are initialised in declaration order,
 * so the instance exists before the descriptors and the array and id property reuse them. The
 * EntityInfo methods only return these static fields.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

public final class DbConversationSummaryMessage_ implements EntityInfo<DbConversationSummaryMessage> {

    // Must be initialized before the properties that refer to it
    public static final DbConversationSummaryMessage_ __INSTANCE = new DbConversationSummaryMessage_();

    /**
     * Ordinal 0 and property id 1, with true marking the primary key.
     */
    public static final Property<DbConversationSummaryMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbConversationSummaryMessage> serverId = new Property<>(__INSTANCE, 1, 2, long.class, "serverId");
    public static final Property<DbConversationSummaryMessage> senderUid = new Property<>(__INSTANCE, 2, 3, String.class, "senderUid");
    /**
     * The column type is String while the entity sees a ZonedDateTime. The trailing arguments name
     * the converter and the entity-side type, and the false says this is not the id.
     */
    public static final Property<DbConversationSummaryMessage> date = new Property<>(__INSTANCE, 3, 4, String.class, "date", false, "date", ZonedDateTimeConverter.class, ZonedDateTime.class);
    public static final Property<DbConversationSummaryMessage> text = new Property<>(__INSTANCE, 4, 5, String.class, "text");
    /**
     * Declared boolean, but the cursor writes it as the number 1 or 0 in a long slot.
     */
    public static final Property<DbConversationSummaryMessage> hasAttachments = new Property<>(__INSTANCE, 5, 6, boolean.class, "hasAttachments");

    /**
     * Order follows the ordinals 0 to 5, so each descriptor's index here equals its second
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbConversationSummaryMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            senderUid,
            date,
            text,
            hasAttachments
    };
    static final DbConversationSummaryMessageIdGetter __ID_GETTER = new DbConversationSummaryMessageIdGetter();
    public static final Property<DbConversationSummaryMessage> __ID_PROPERTY = id;

    @Override
    public Class<DbConversationSummaryMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<DbConversationSummaryMessage> __ENTITY_CLASS = DbConversationSummaryMessage.class;
    /**
     * The store creates this entity's cursors only through this factory, via getCursorFactory.
     */
    public static final CursorFactory<DbConversationSummaryMessage> __CURSOR_FACTORY = new DbConversationSummaryMessageCursor.Factory();

    @Override
    public Property<DbConversationSummaryMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbConversationSummaryMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return "DbConversationSummaryMessage";
    }

    @Override
    public IdGetter<DbConversationSummaryMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbConversationSummaryMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "DbConversationSummaryMessage";

    public static final int __ENTITY_ID = 51;

    public static final String __ENTITY_NAME = "DbConversationSummaryMessage";

    /**
     * Returns the entity's id field. DbConversationSummaryCursor relies on this same id, taken
     * from the ToOne target, to fill lastMessageId.
     */
    static final class DbConversationSummaryMessageIdGetter implements IdGetter<DbConversationSummaryMessage> {
        @Override
        public long getId(DbConversationSummaryMessage object) {
            return object.getId();
        }
    }

}
