/*
 * Writes DbProgressData objects into ObjectBox. The Factory makes a cursor per transaction, and
 * put spreads the entity's twenty-eight properties over five native collect calls that build one
 * object. The first call opens it with PUT_FLAG_FIRST, the next three only add slots, and the
 * fifth completes it with PUT_FLAG_COMPLETE and the entity id. That call returns the id the store
 * used, which is set on the entity. Nullable fields are written only when non-null, Dates become
 * millisecond longs, status passes through ContentStatusConverter, and Booleans become 1 or 0.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for {@link DbProgressData}.
 */
public final class DbProgressDataCursor extends Cursor<DbProgressData> {
    /**
     * The store asks this factory for a cursor bound to the given transaction and native handle.
     */
    static final class Factory implements CursorFactory<DbProgressData> {
        @Override
        public Cursor<DbProgressData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbProgressDataCursor(tx, cursor, boxStore);
        }
    }

    private static final DbProgressData_.DbProgressDataIdGetter ID_GETTER = DbProgressData_.__ID_GETTER;

    private static final int __ID_contentId = DbProgressData_.contentId.id;
    private static final int __ID_courseId = DbProgressData_.courseId.id;
    private static final int __ID_viewedSlides = DbProgressData_.viewedSlides.id;
    private static final int __ID_totalSlides = DbProgressData_.totalSlides.id;
    private static final int __ID_awardedPercent = DbProgressData_.awardedPercent.id;
    private static final int __ID_exactAwardedPercent = DbProgressData_.exactAwardedPercent.id;
    private static final int __ID_passingPercent = DbProgressData_.passingPercent.id;
    private static final int __ID_completedItems = DbProgressData_.completedItems.id;
    private static final int __ID_totalItems = DbProgressData_.totalItems.id;
    private static final int __ID_status = DbProgressData_.status.id;
    private static final int __ID_statusDescription = DbProgressData_.statusDescription.id;
    private static final int __ID_progressValue = DbProgressData_.progressValue.id;
    private static final int __ID_exactProgressValue = DbProgressData_.exactProgressValue.id;
    private static final int __ID_progressMax = DbProgressData_.progressMax.id;
    private static final int __ID_certificateId = DbProgressData_.certificateId.id;
    private static final int __ID_certificateUrl = DbProgressData_.certificateUrl.id;
    private static final int __ID_lastViewDate = DbProgressData_.lastViewDate.id;
    private static final int __ID_attemptsCount = DbProgressData_.attemptsCount.id;
    private static final int __ID_attemptsLimit = DbProgressData_.attemptsLimit.id;
    private static final int __ID_dueDate = DbProgressData_.dueDate.id;
    private static final int __ID_unlockDate = DbProgressData_.unlockDate.id;
    private static final int __ID_lockAfterDueDate = DbProgressData_.lockAfterDueDate.id;
    private static final int __ID_courseDueDate = DbProgressData_.courseDueDate.id;
    private static final int __ID_expertUid = DbProgressData_.expertUid.id;
    private static final int __ID_expertName = DbProgressData_.expertName.id;
    private static final int __ID_expertAvatarURL = DbProgressData_.expertAvatarURL.id;
    private static final int __ID_expertCanSendMessage = DbProgressData_.expertCanSendMessage.id;
    private static final int __ID_serverOrder = DbProgressData_.serverOrder.id;

    /**
     * Converts status to the Int it is stored as.
     */
    private final ContentStatusConverter statusConverter = new ContentStatusConverter();

    public DbProgressDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbProgressData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbProgressData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbProgressData entity) {
        Long contentId = entity.getContentId();
        // Each nullable field below gets its property id only when non-null. Slot id 0 tells the
        // collect calls to skip it, and it also guards the ternaries that unbox the value, where a
        // null Long, Integer or Double would throw NullPointerException.
        int __id1 = contentId != null ? __ID_contentId : 0;
        Long courseId = entity.getCourseId();
        int __id2 = courseId != null ? __ID_courseId : 0;
        Integer viewedSlides = entity.getViewedSlides();
        int __id3 = viewedSlides != null ? __ID_viewedSlides : 0;
        Integer totalSlides = entity.getTotalSlides();
        int __id4 = totalSlides != null ? __ID_totalSlides : 0;
        Integer awardedPercent = entity.getAwardedPercent();
        int __id5 = awardedPercent != null ? __ID_awardedPercent : 0;
        Double exactAwardedPercent = entity.getExactAwardedPercent();
        int __id6 = exactAwardedPercent != null ? __ID_exactAwardedPercent : 0;
        Integer passingPercent = entity.getPassingPercent();
        int __id7 = passingPercent != null ? __ID_passingPercent : 0;
        Integer completedItems = entity.getCompletedItems();
        int __id8 = completedItems != null ? __ID_completedItems : 0;
        Integer totalItems = entity.getTotalItems();
        int __id9 = totalItems != null ? __ID_totalItems : 0;
        DbContentStatus status = entity.getStatus();
        int __id10 = status != null ? __ID_status : 0;
        String statusDescription = entity.getStatusDescription();
        int __id11 = statusDescription != null ? __ID_statusDescription : 0;
        Integer progressValue = entity.getProgressValue();
        int __id12 = progressValue != null ? __ID_progressValue : 0;
        Double exactProgressValue = entity.getExactProgressValue();
        int __id13 = exactProgressValue != null ? __ID_exactProgressValue : 0;
        Integer progressMax = entity.getProgressMax();
        int __id14 = progressMax != null ? __ID_progressMax : 0;
        Long certificateId = entity.getCertificateId();
        int __id15 = certificateId != null ? __ID_certificateId : 0;
        String certificateUrl = entity.getCertificateUrl();
        int __id16 = certificateUrl != null ? __ID_certificateUrl : 0;
        Date lastViewDate = entity.getLastViewDate();
        int __id17 = lastViewDate != null ? __ID_lastViewDate : 0;
        Date dueDate = entity.getDueDate();
        int __id18 = dueDate != null ? __ID_dueDate : 0;
        Date unlockDate = entity.getUnlockDate();
        int __id19 = unlockDate != null ? __ID_unlockDate : 0;
        Date courseDueDate = entity.getCourseDueDate();
        int __id20 = courseDueDate != null ? __ID_courseDueDate : 0;
        String expertUid = entity.getExpertUid();
        int __id21 = expertUid != null ? __ID_expertUid : 0;
        String expertName = entity.getExpertName();
        int __id22 = expertName != null ? __ID_expertName : 0;
        String expertAvatarURL = entity.getExpertAvatarURL();
        int __id23 = expertAvatarURL != null ? __ID_expertAvatarURL : 0;
        Integer serverOrder = entity.getServerOrder();
        int __id24 = serverOrder != null ? __ID_serverOrder : 0;

        // First batch: three strings (statusDescription, certificateUrl, expertUid), no byte
        // array, and the three Long ids in the long slots. Three Integer counts fill the int
        // slots, the float slot is unused, and exactAwardedPercent takes the double slot.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id11, statusDescription, __id16, certificateUrl, __id21, expertUid,
            0, null,
            __id1, __id1 != 0 ? contentId : 0,
            __id2, __id2 != 0 ? courseId : 0,
            __id15, __id15 != 0 ? certificateId : 0,
            __id3, __id3 != 0 ? viewedSlides : 0,
            __id4, __id4 != 0 ? totalSlides : 0,
            __id5, __id5 != 0 ? awardedPercent : 0,
            0, 0.0f, __id6, __id6 != 0 ? exactAwardedPercent : 0);
        // Second batch: expertName and expertAvatarURL, then three dates as epoch milliseconds,
        // for example a dueDate whose getTime() is 86400000 is stored as 86400000. Three Integer
        // counts and exactProgressValue follow. A date is dereferenced only when its slot id is
        // non-zero, so a null date never reaches getTime().
        collect313311(cursor, 0, 0,
            __id22, expertName, __id23, expertAvatarURL, 0, null,
            0, null,
            __id17, __id17 != 0 ? lastViewDate.getTime() : 0,
            __id18, __id18 != 0 ? dueDate.getTime() : 0,
            __id19, __id19 != 0 ? unlockDate.getTime() : 0,
            __id7, __id7 != 0 ? passingPercent : 0,
            __id8, __id8 != 0 ? completedItems : 0,
            __id9, __id9 != 0 ? totalItems : 0,
            0, 0.0f, __id13, __id13 != 0 ? exactProgressValue : 0);
        // Four long slots: courseDueDate in milliseconds, the converted status, and progressValue
        // and progressMax widened from int to long.
        collect004000(cursor, 0, 0,
            __id20, __id20 != 0 ? courseDueDate.getTime() : 0,
            __id10, __id10 != 0 ? statusConverter.convertToDatabaseValue(status) : 0,
            __id12, __id12 != 0 ? progressValue : 0,
            __id14, __id14 != 0 ? progressMax : 0);
        // The non-null fields use their fixed ids and are always written. The Booleans go in as 1
        // or 0, so false is stored rather than skipped.
        collect004000(cursor, 0, 0,
            __ID_attemptsCount, entity.getAttemptsCount(),
            __ID_attemptsLimit, entity.getAttemptsLimit(),
            __ID_lockAfterDueDate, entity.getLockAfterDueDate() ? 1 : 0,
            __ID_expertCanSendMessage, entity.getExpertCanSendMessage() ? 1 : 0);
        // Completes the object with serverOrder. An entity id of 0 makes the store assign a new
        // id, and any other id overwrites that stored object.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id24, __id24 != 0 ? serverOrder : 0, 0, 0, 0, 0, 0, 0);

        // Without this, a second put of a new entity would still carry id 0 and insert another row
        // instead of updating this one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
