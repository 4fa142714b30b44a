/*
 * Writes DbCertificate objects into ObjectBox. The six properties, four strings and two dates,
 * exceed the three string slots of one collect313311 call. So put writes three strings and both
 * dates in a first call, and the fourth string in a closing call that returns the row id.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbCertificate}.
 */
public final class DbCertificateCursor extends Cursor<DbCertificate> {
    static final class Factory implements CursorFactory<DbCertificate> {
        @Override
        public Cursor<DbCertificate> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbCertificateCursor(tx, cursor, boxStore);
        }
    }

    private static final DbCertificate_.DbCertificateIdGetter ID_GETTER = DbCertificate_.__ID_GETTER;

    private static final int __ID_completionDate = DbCertificate_.completionDate.id;
    private static final int __ID_dueDate = DbCertificate_.dueDate.id;
    private static final int __ID_contentId = DbCertificate_.contentId.id;
    private static final int __ID_courseTitle = DbCertificate_.courseTitle.id;
    private static final int __ID_certificateUrl = DbCertificate_.certificateUrl.id;
    private static final int __ID_secureCertificateUrl = DbCertificate_.secureCertificateUrl.id;

    public DbCertificateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbCertificate_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbCertificate entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbCertificate entity) {
        Date completionDate = entity.getCompletionDate();
        // A null value keeps its property id at 0, which leaves the slot unused so that property
        // is not written.
        int __id1 = completionDate != null ? __ID_completionDate : 0;
        Date dueDate = entity.getDueDate();
        int __id2 = dueDate != null ? __ID_dueDate : 0;
        String contentId = entity.getContentId();
        int __id3 = contentId != null ? __ID_contentId : 0;
        String courseTitle = entity.getCourseTitle();
        int __id4 = courseTitle != null ? __ID_courseTitle : 0;
        String certificateUrl = entity.getCertificateUrl();
        int __id5 = certificateUrl != null ? __ID_certificateUrl : 0;
        String secureCertificateUrl = entity.getSecureCertificateUrl();
        int __id6 = secureCertificateUrl != null ? __ID_secureCertificateUrl : 0;

        // PUT_FLAG_FIRST opens the row with id 0. Both dates go in as epoch milliseconds from
        // getTime.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id3, contentId, __id4, courseTitle, __id5, certificateUrl,
            0, null,
            __id1, __id1 != 0 ? completionDate.getTime() : 0,
            __id2, __id2 != 0 ? dueDate.getTime() : 0,
            0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // collect400000 has four string slots and nothing else, and PUT_FLAG_COMPLETE ends the
        // row. DbCertificate's id is assignable, so a nonzero server certificate id is used as
        // given, while 0 makes the store assign one.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id6, secureCertificateUrl, 0, null, 0, null, 0, null);

        // Writing the returned id back keeps the object matched to its stored row for later puts.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
