/*
 * Describes the DbConversationSummaryMessage entity to ObjectBox: table name, model id, six
 * properties, id getter and cursor factory. It is the target side of the lastMessage relation
 * declared in DbConversationSummary_, which refers to __INSTANCE here. DbConversationSummaryCursor
 * asks for a cursor of this entity class when it has to save a pending last message. The getters
 * only return the static constants.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import org.threeten.bp.ZonedDateTime;

public final class DbConversationSummaryMessage_ implements EntityInfo<DbConversationSummaryMessage> {

// Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __DB_NAME = "DbConversationSummaryMessage";

    /**
     * Model id returned by getEntityId.
     */
    public static final int __ENTITY_ID = 51;

    public static final String __ENTITY_NAME = "DbConversationSummaryMessage";

    public static final Class<DbConversationSummaryMessage> __ENTITY_CLASS = DbConversationSummaryMessage.class;

    /**
     * Factory for DbConversationSummaryMessageCursor; the store reaches it through
     * getCursorFactory.
     */
    public static final CursorFactory<DbConversationSummaryMessage> __CURSOR_FACTORY = new DbConversationSummaryMessageCursor.Factory();

    @Internal
    static final DbConversationSummaryMessageIdGetter __ID_GETTER = new DbConversationSummaryMessageIdGetter();

    public final static DbConversationSummaryMessage_ __INSTANCE = new DbConversationSummaryMessage_();

    /**
     * true marks id as the primary key; ordinal 0 and model id 1.
     */
    public final static Property<DbConversationSummaryMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");

    /**
     * serverId is a separate long from id, so the local primary key and this value are stored
     * independently.
     */
    public final static Property<DbConversationSummaryMessage> serverId = new Property<>(__INSTANCE, 1, 2, long.class,
            "serverId");

    public final static Property<DbConversationSummaryMessage> senderUid = new Property<>(__INSTANCE, 2, 3, String.class,
            "senderUid");

    /**
     * Stored as a String and exposed to the entity as ZonedDateTime via ZonedDateTimeConverter.
     */
    public final static Property<DbConversationSummaryMessage> date = new Property<>(__INSTANCE, 3, 4, String.class,
            "date", false, "date", ZonedDateTimeConverter.class, ZonedDateTime.class);

    public final static Property<DbConversationSummaryMessage> text = new Property<>(__INSTANCE, 4, 5, String.class,
            "text");

    /**
     * hasAttachments is a boolean column.
     */
    public final static Property<DbConversationSummaryMessage> hasAttachments = new Property<>(__INSTANCE, 5, 6,
            boolean.class, "hasAttachments");

    /**
     * Positions 0 to 5 must match the ordinals given to each Property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbConversationSummaryMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            senderUid,
            date,
            text,
            hasAttachments
    };

    /**
     * The same object as id, returned by getIdProperty.
     */
    public final static Property<DbConversationSummaryMessage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbConversationSummaryMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbConversationSummaryMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbConversationSummaryMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbConversationSummaryMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbConversationSummaryMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * getId returns object.getId(); a null entity throws NullPointerException.
     */
    @Internal
    static final class DbConversationSummaryMessageIdGetter implements IdGetter<DbConversationSummaryMessage> {
        @Override
        public long getId(DbConversationSummaryMessage object) {
            return object.getId();
        }
    }

}
