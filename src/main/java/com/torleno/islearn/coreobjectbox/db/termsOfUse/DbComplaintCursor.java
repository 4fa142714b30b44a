/*
 * Writes a DbComplaint into ObjectBox as a chain of native collect calls on one cursor: the string
 * list first, then the strings and ints, and last the date together with the object id. The last
 * call returns the id the store assigned. A property id of 0 in a slot marks it unused, which is
 * how null fields are left out. The Factory lets the store build this cursor for a transaction,
 * and the static ids are read from DbComplaint_ once when the class loads.
 */
package com.torleno.islearn.coreobjectbox.db.termsOfUse;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link DbComplaint}.
 */
public final class DbComplaintCursor extends Cursor<DbComplaint> {
    static final class Factory implements CursorFactory<DbComplaint> {
        @Override
        public Cursor<DbComplaint> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbComplaintCursor(tx, cursor, boxStore);
        }
    }

    private static final DbComplaint_.DbComplaintIdGetter ID_GETTER = DbComplaint_.__ID_GETTER;

    private static final int __ID_userId = DbComplaint_.userId.id;
    private static final int __ID_source = DbComplaint_.source.id;
    private static final int __ID_content = DbComplaint_.content.id;
    private static final int __ID_userToComplainUid = DbComplaint_.userToComplainUid.id;
    private static final int __ID_cause = DbComplaint_.cause.id;
    private static final int __ID_text = DbComplaint_.text.id;
    private static final int __ID_date = DbComplaint_.date.id;

    public DbComplaintCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbComplaint_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbComplaint entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbComplaint entity) {
        String userId = entity.getUserId();
        // Each __idN is the property id when the value is non-null and 0 otherwise, so a null
        // field is passed as an unused slot and not written.
        int __id1 = userId != null ? __ID_userId : 0;
        List<String> content = entity.getContent();
        int __id2 = content != null ? __ID_content : 0;
        String userToComplainUid = entity.getUserToComplainUid();
        int __id3 = userToComplainUid != null ? __ID_userToComplainUid : 0;
        Integer cause = entity.getCause();
        int __id4 = cause != null ? __ID_cause : 0;
        String text = entity.getText();
        int __id5 = text != null ? __ID_text : 0;
        String date = entity.getDate();
        int __id6 = date != null ? __ID_date : 0;

        collectStringList(cursor, 0, PUT_FLAG_FIRST,
            __id2, content);
        // Middle call, with flags 0: three strings, an unused byte-array slot, three unused long
        // slots, then source and cause as ints. cause is unboxed only when __id4 is non-zero, so a
        // null cause never throws.
        collect313311(cursor, 0, 0,
            __id1, userId, __id3, userToComplainUid, __id5, text,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_source, entity.getSource(), __id4, __id4 != 0 ? cause : 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // Only this last call carries the entity's id and PUT_FLAG_COMPLETE; an id of 0 makes the
        // store assign a new one.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id6, date, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
