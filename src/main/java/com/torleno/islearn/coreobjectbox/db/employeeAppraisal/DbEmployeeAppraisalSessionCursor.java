/*
 * Writes DbEmployeeAppraisalSession objects and their links to reviews into an ObjectBox store.
 * put stores the scalar properties in two native collect calls and writes the returned id onto the
 * session. It then attaches the session to the store and only after that applies pending changes
 * to the reviews relation, because those links need the session's id. Factory lets the store
 * create the cursor per transaction, and getId reads the key through DbEmployeeAppraisalSession_.
 */
package com.torleno.islearn.coreobjectbox.db.employeeAppraisal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbEmployeeAppraisalSession}.
 */
public final class DbEmployeeAppraisalSessionCursor extends Cursor<DbEmployeeAppraisalSession> {
    static final class Factory implements CursorFactory<DbEmployeeAppraisalSession> {
        @Override
        public Cursor<DbEmployeeAppraisalSession> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbEmployeeAppraisalSessionCursor(tx, cursor, boxStore);
        }
    }

    private static final DbEmployeeAppraisalSession_.DbEmployeeAppraisalSessionIdGetter ID_GETTER = DbEmployeeAppraisalSession_.__ID_GETTER;

    private static final int __ID_serverOrder = DbEmployeeAppraisalSession_.serverOrder.id;
    private static final int __ID_title = DbEmployeeAppraisalSession_.title.id;
    private static final int __ID_managerServerId = DbEmployeeAppraisalSession_.managerServerId.id;
    private static final int __ID_managerName = DbEmployeeAppraisalSession_.managerName.id;
    private static final int __ID_managerAvatarUrl = DbEmployeeAppraisalSession_.managerAvatarUrl.id;
    private static final int __ID_startDate = DbEmployeeAppraisalSession_.startDate.id;
    private static final int __ID_endDate = DbEmployeeAppraisalSession_.endDate.id;

    public DbEmployeeAppraisalSessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbEmployeeAppraisalSession_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbEmployeeAppraisalSession entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the session a reference to the store it belongs to, so its reviews ToMany can load and
     * save through that store later.
     */
    private void attachEntity(DbEmployeeAppraisalSession entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbEmployeeAppraisalSession entity) {
        String title = entity.getTitle();
        int __id1 = title != null ? __ID_title : 0;
        String managerServerId = entity.getManagerServerId();
        int __id2 = managerServerId != null ? __ID_managerServerId : 0;
        String managerName = entity.getManagerName();
        int __id3 = managerName != null ? __ID_managerName : 0;
        String managerAvatarUrl = entity.getManagerAvatarUrl();
        int __id4 = managerAvatarUrl != null ? __ID_managerAvatarUrl : 0;
        Date startDate = entity.getStartDate();
        int __id5 = startDate != null ? __ID_startDate : 0;
        Date endDate = entity.getEndDate();
        int __id6 = endDate != null ? __ID_endDate : 0;

        // The first call carries the first three strings, both dates and serverOrder. A date is
        // stored as epoch milliseconds from getTime, and only when it is present. A null date gets
        // id 0 and is left unset. serverOrder is a non-null Int, so it is always sent with its id.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, title, __id2, managerServerId, __id3, managerName,
            0, null,
            __id5, __id5 != 0 ? startDate.getTime() : 0,
            __id6, __id6 != 0 ? endDate.getTime() : 0,
            0, 0,
            __ID_serverOrder, entity.getServerOrder(), 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // managerAvatarUrl does not fit into the first call's three string slots, so it travels in
        // this completing call. This call also carries the entity id and returns the id the store
        // assigned.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, managerAvatarUrl, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        // The id is set and the store attached before the relation step, because the link entries
        // that relation writes refer to the session's id.
        attachEntity(entity);
        // Applies link additions and removals that are pending in reviews, if there are any,
        // within the same transaction. DbEmployeeAppraisalReview is the target type of the
        // relation.
        checkApplyToManyToDb(entity.reviews, DbEmployeeAppraisalReview.class);
        return __assignedId;
    }
}
