/*
 * Describes the DbConversationSummary entity to ObjectBox: a shared instance, nine Property
 * descriptors, an id getter, a cursor factory and the lastMessage relation to
 * DbConversationSummaryMessage. DbConversationSummaryCursor reads the descriptors' ids when
 * writing and stores the relation's target id in lastMessageId. Static fields are initialised in
 * declaration order. The instance therefore precedes the descriptors, and the relation is declared
 * last because it needs both the instance and lastMessageId. Every EntityInfo method only returns
 * one of these static fields.
 */
package com.torleno.islearn.coreobjectbox.db.messaging;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DbConversationSummary_ implements EntityInfo<DbConversationSummary> {

    // Must be initialized before the properties that refer to it
    public static final DbConversationSummary_ __INSTANCE = new DbConversationSummary_();

    /**
     * Ordinal 0 and property id 1, with true marking the primary key.
     */
    public static final Property<DbConversationSummary> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DbConversationSummary> serverId = new Property<>(__INSTANCE, 1, 2, long.class, "serverId");
    public static final Property<DbConversationSummary> participantUid = new Property<>(__INSTANCE, 2, 3, String.class, "participantUid");
    /**
     * Stored as an int column but exposed as DbParticipantStatus through
     * ParticipantStatusConverter. Its property id is 9 though its ordinal is 3, while the
     * properties after it keep equal ordinal and id from name (4/4) onward.
     */
    public static final Property<DbConversationSummary> participantStatus = new Property<>(__INSTANCE, 3, 9, int.class, "participantStatus", false, "participantStatus", ParticipantStatusConverter.class, DbParticipantStatus.class);
    public static final Property<DbConversationSummary> name = new Property<>(__INSTANCE, 4, 4, String.class, "name");
    public static final Property<DbConversationSummary> avatarURL = new Property<>(__INSTANCE, 5, 5, String.class, "avatarURL");
    public static final Property<DbConversationSummary> unreadMessagesCount = new Property<>(__INSTANCE, 6, 6, int.class, "unreadMessagesCount");
    public static final Property<DbConversationSummary> modificationTime = new Property<>(__INSTANCE, 7, 7, long.class, "modificationTime");
    /**
     * Holds the id of the linked message. The cursor fills it from
     * entity.lastMessage.getTargetId() after the message itself is put, and the relation below
     * names this property as its link.
     */
    public static final Property<DbConversationSummary> lastMessageId = new Property<>(__INSTANCE, 8, 8, long.class, "lastMessageId", true);

    /**
     * Entries follow the ordinals 0 to 8, so the position of each descriptor matches its second
     * constructor argument.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbConversationSummary>[] __ALL_PROPERTIES = new Property[]{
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
    static final DbConversationSummaryIdGetter __ID_GETTER = new DbConversationSummaryIdGetter();
    public static final Property<DbConversationSummary> __ID_PROPERTY = id;

    @Override
    public Class<DbConversationSummary> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final Class<DbConversationSummary> __ENTITY_CLASS = DbConversationSummary.class;
    /**
     * The store obtains cursors for this entity only through this factory, via getCursorFactory.
     */
    public static final CursorFactory<DbConversationSummary> __CURSOR_FACTORY = new DbConversationSummaryCursor.Factory();

    @Override
    public Property<DbConversationSummary>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbConversationSummary> getIdProperty() {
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
        return "DbConversationSummary";
    }

    @Override
    public IdGetter<DbConversationSummary> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbConversationSummary> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __DB_NAME = "DbConversationSummary";

    public static final int __ENTITY_ID = 50;

    public static final String __ENTITY_NAME = "DbConversationSummary";

    /**
     * The relation takes the source info, the target info, the lastMessageId property that carries
     * the target's id, and a getter that returns the entity's ToOne. Reading
     * DbConversationSummaryMessage_.__INSTANCE here also starts that class's own static setup if
     * it has not run yet.
     */
    public static final RelationInfo<DbConversationSummary, DbConversationSummaryMessage> lastMessage =
            new RelationInfo<>(DbConversationSummary_.__INSTANCE,
                    DbConversationSummaryMessage_.__INSTANCE, lastMessageId,
                    new ToOneGetter<DbConversationSummary>() {
                        @Override
                        public ToOne<DbConversationSummaryMessage> getToOne(
                                DbConversationSummary entity) {
                            return entity.lastMessage;
                        }
                    });

    /**
     * Returns the entity's id field, which DbConversationSummaryCursor.put sets from the id the
     * store assigned.
     */
    static final class DbConversationSummaryIdGetter implements IdGetter<DbConversationSummary> {
        @Override
        public long getId(DbConversationSummary object) {
            return object.getId();
        }
    }

}
