/*
 * Writes DbBirthday objects into an ObjectBox store. put gathers the six strings and two nullable
 * Booleans, and gives each a property id only when it is non-null. It then sends them in two
 * collect calls: the first is flagged PUT_FLAG_FIRST, and the second is keyed by the entity's id
 * and flagged PUT_FLAG_COMPLETE. The id that call returns is set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.birthdays;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbBirthday}.
 */
public final class DbBirthdayCursor extends Cursor<DbBirthday> {
    /**
     * Lets the store create a cursor of this entity bound to the given transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<DbBirthday> {
        @Override
        public Cursor<DbBirthday> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbBirthdayCursor(tx, cursor, boxStore);
        }
    }

    private static final DbBirthday_.DbBirthdayIdGetter ID_GETTER = DbBirthday_.__ID_GETTER;

    private static final int __ID_userUid = DbBirthday_.userUid.id;
    private static final int __ID_name = DbBirthday_.name.id;
    private static final int __ID_departmentName = DbBirthday_.departmentName.id;
    private static final int __ID_avatarUrl = DbBirthday_.avatarUrl.id;
    private static final int __ID_viewed = DbBirthday_.viewed.id;
    private static final int __ID_birthdate = DbBirthday_.birthdate.id;
    private static final int __ID_nearestBirthdate = DbBirthday_.nearestBirthdate.id;
    private static final int __ID_isFuture = DbBirthday_.isFuture.id;

    public DbBirthdayCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBirthday_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbBirthday entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbBirthday entity) {
        // A null value leaves its __id at 0, so that property is not written for this put.
        String userUid = entity.getUserUid();
        int __id1 = userUid != null ? __ID_userUid : 0;
        String name = entity.getName();
        int __id2 = name != null ? __ID_name : 0;
        String departmentName = entity.getDepartmentName();
        int __id3 = departmentName != null ? __ID_departmentName : 0;
        String avatarUrl = entity.getAvatarUrl();
        int __id4 = avatarUrl != null ? __ID_avatarUrl : 0;
        Boolean viewed = entity.getViewed();
        int __id5 = viewed != null ? __ID_viewed : 0;
        String birthdate = entity.getBirthdate();
        int __id6 = birthdate != null ? __ID_birthdate : 0;
        String nearestBirthdate = entity.getNearestBirthdate();
        int __id7 = nearestBirthdate != null ? __ID_nearestBirthdate : 0;
        Boolean isFuture = entity.isFuture();
        int __id8 = isFuture != null ? __ID_isFuture : 0;

        // Opening call, keyed 0, with three string slots and two int slots for the Booleans as 1
        // or 0. The && short-circuit keeps a null viewed or isFuture from being unboxed, so null
        // is skipped rather than stored as false.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, userUid, __id2, name, __id3, departmentName,
            0, null, 0, 0, 0, 0, 0, 0,
            __id5, __id5 != 0 && viewed ? 1 : 0, __id8, __id8 != 0 && isFuture ? 1 : 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // The remaining three strings go in collect400000's string slots, and this call finishes
        // the put. An id of 0 gets a new id from the store, and any other id replaces that record.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, avatarUrl, __id6, birthdate, __id7, nearestBirthdate, 0, null);

        // Keeps the object in step with the store, so a second put of it updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
