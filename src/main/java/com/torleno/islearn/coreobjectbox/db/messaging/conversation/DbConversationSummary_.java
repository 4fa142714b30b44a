/*
 * Describes the DbConversationSummary entity to ObjectBox: table name, model id, nine properties,
 * the lastMessage to-one relation, id getter and cursor factory. DbConversationSummaryCursor reads
 * the property ids here to key its put call. The relation ties the lastMessageId column to
 * DbConversationSummaryMessage_ and to the entity's lastMessage field. Statics initialize in
 * textual order, so __INSTANCE precedes the properties and lastMessageId precedes the RelationInfo
 * that uses it.
 */
package com.torleno.islearn.coreobjectbox.db.messaging.conversation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbConversationSummary_ implements EntityInfo<DbConversationSummary> {

// Leading underscores for static constants to avoid possible conflicts with property names

    public static final String __DB_NAME = "DbConversationSummary";

    /**
     * Model id returned by getEntityId.
     */
    public static final int __ENTITY_ID = 50;

    public static final String __ENTITY_NAME = "DbConversationSummary";

    public static final Class<DbConversationSummary> __ENTITY_CLASS = DbConversationSummary.class;

    public static final CursorFactory<DbConversationSummary> __CURSOR_FACTORY = new DbConversationSummaryCursor.Factory();

    @Internal
    static final DbConversationSummaryIdGetter __ID_GETTER = new DbConversationSummaryIdGetter();

    public final static DbConversationSummary_ __INSTANCE = new DbConversationSummary_();

    /**
     * Primary key: true in the sixth argument, ordinal 0, model id 1.
     */
    public final static Property<DbConversationSummary> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public final static Property<DbConversationSummary> serverId = new Property<>(__INSTANCE, 1, 2, long.class,
            "serverId");

    public final static Property<DbConversationSummary> participantUid = new Property<>(__INSTANCE, 2, 3, String.class,
            "participantUid");

    /**
     * Ordinal and model id differ here: ordinal 3 places it fourth in __ALL_PROPERTIES, while id 9
     * is the key the cursor writes under. The column is an int produced by
     * ParticipantStatusConverter from DbParticipantStatus.
     */
    public final static Property<DbConversationSummary> participantStatus = new Property<>(__INSTANCE, 3, 9, int.class,
            "participantStatus", false, "participantStatus", ParticipantStatusConverter.class, DbParticipantStatus.class);

    public final static Property<DbConversationSummary> name = new Property<>(__INSTANCE, 4, 4, String.class, "name");

    public final static Property<DbConversationSummary> avatarURL = new Property<>(__INSTANCE, 5, 5, String.class,
            "avatarURL");

    public final static Property<DbConversationSummary> unreadMessagesCount = new Property<>(__INSTANCE, 6, 6,
            int.class, "unreadMessagesCount");

    public final static Property<DbConversationSummary> modificationTime = new Property<>(__INSTANCE, 7, 7, long.class,
            "modificationTime");

    /**
     * Holds the target id of the lastMessage relation; the cursor fills it from
     * entity.lastMessage.getTargetId() rather than from a getter for lastMessageId.
     */
    public final static Property<DbConversationSummary> lastMessageId = new Property<>(__INSTANCE, 8, 8, long.class,
            "lastMessageId", true);

    /**
     * Order follows the ordinals 0 to 8, not the model ids, so participantStatus sits at index 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DbConversationSummary>[] __ALL_PROPERTIES = new Property[]{
            id,
            serverId,
            participantUid,
            participantStatus,
            name,
            avatarURL,
            unreadMessagesCount,
            modificationTime,
            lastMessageId
    };

    public final static Property<DbConversationSummary> __ID_PROPERTY = id;

    /**
     * Joins this entity, the target entity DbConversationSummaryMessage_, the lastMessageId column
     * and a getter that reads the entity's ToOne field.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<DbConversationSummary, DbConversationSummaryMessage> lastMessage = new RelationInfo<>(
            DbConversationSummary_.__INSTANCE,
            DbConversationSummaryMessage_.__INSTANCE,
            lastMessageId,
            new ToOneGetter<DbConversationSummary>() {
                // Returns the entity's lastMessage field directly, so the relation sees the same
                // ToOne object that the cursor saves in put.
                @Override
                public ToOne<DbConversationSummaryMessage> getToOne(DbConversationSummary entity) {
                    return entity.lastMessage;
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbConversationSummary> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbConversationSummary>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbConversationSummary> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbConversationSummary> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbConversationSummary> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * getId returns object.getId(); the cursor uses it through ID_GETTER, and a null entity throws
     * NullPointerException.
     */
    @Internal
    static final class DbConversationSummaryIdGetter implements IdGetter<DbConversationSummary> {
        @Override
        public long getId(DbConversationSummary object) {
            return object.getId();
        }
    }

}
