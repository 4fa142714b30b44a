/*
 * Writes DbRank objects to ObjectBox. The nested Factory, offered by DbRank_, creates the cursor
 * for a transaction. put fills the base Cursor's write call with the three strings in the string
 * slots, groupId and userId in the long slots, and rank, points and badges in the int slots. It
 * then writes the assigned id back to the object.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbRank}.
 */
public final class DbRankCursor extends Cursor<DbRank> {
    static final class Factory implements CursorFactory<DbRank> {
        @Override
        public Cursor<DbRank> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRankCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRank_.DbRankIdGetter ID_GETTER = DbRank_.__ID_GETTER;

    /**
     * Property ids from DbRank_, resolved once when this class loads.
     */
    private static final int __ID_groupId = DbRank_.groupId.id;
    private static final int __ID_userId = DbRank_.userId.id;
    private static final int __ID_userUid = DbRank_.userUid.id;
    private static final int __ID_rank = DbRank_.rank.id;
    private static final int __ID_points = DbRank_.points.id;
    private static final int __ID_badges = DbRank_.badges.id;
    private static final int __ID_name = DbRank_.name.id;
    private static final int __ID_avatarUrl = DbRank_.avatarUrl.id;

    public DbRankCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRank_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbRank entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbRank entity) {
        String userUid = entity.getUserUid();
        // Each null string gets id 0 and is left out of the record instead of causing a failure.
        int __id1 = userUid != null ? __ID_userUid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id3 = avatarUrl != null ? __ID_avatarUrl : 0;

        // The third long slot and the byte-array, float and double slots stay unused. groupId is
        // written as given, so the plus-one offset described on DbRank must already be applied by
        // the caller.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, userUid, __id2, name, __id3, avatarUrl,
            0, null, __ID_groupId, entity.getGroupId(), __ID_userId, entity.getUserId(), 0, 0,
            __ID_rank, entity.getRank(),
            __ID_points, entity.getPoints(),
            __ID_badges, entity.getBadges(),
            0, 0.0f, 0, 0.0);

        // With id 0 the store assigns a new id; writing it back makes a later put update the same
        // row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
