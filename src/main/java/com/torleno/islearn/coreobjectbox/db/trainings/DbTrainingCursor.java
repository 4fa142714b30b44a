/*
 * Writes a DbTraining into ObjectBox and then saves its sessions and enrollments relations. put
 * gathers eleven strings, one string list and five ints, and gives null fields property id 0 so
 * they are skipped. It spreads the values over five native calls, opened by PUT_FLAG_FIRST and
 * closed by PUT_FLAG_COMPLETE with the entity id. The id returned by that last call is set on the
 * entity, and the entity is bound to the store. Only then are the two ToMany lists applied, since
 * they need the owner's id.
 */
package com.torleno.islearn.coreobjectbox.db.trainings;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link DbTraining}.
 */
public final class DbTrainingCursor extends Cursor<DbTraining> {
    static final class Factory implements CursorFactory<DbTraining> {
        @Override
        public Cursor<DbTraining> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbTrainingCursor(tx, cursor, boxStore);
        }
    }

    private static final DbTraining_.DbTrainingIdGetter ID_GETTER = DbTraining_.__ID_GETTER;

    private static final int __ID_serverId = DbTraining_.serverId.id;
    private static final int __ID_typeId = DbTraining_.typeId.id;
    private static final int __ID_title = DbTraining_.title.id;
    private static final int __ID_description = DbTraining_.description.id;
    private static final int __ID_organizerId = DbTraining_.organizerId.id;
    private static final int __ID_organizerName = DbTraining_.organizerName.id;
    private static final int __ID_organizerAvatarUrl = DbTraining_.organizerAvatarUrl.id;
    private static final int __ID_isFromCatalog = DbTraining_.isFromCatalog.id;
    private static final int __ID_categoryId = DbTraining_.categoryId.id;
    private static final int __ID_categoryIds = DbTraining_.categoryIds.id;
    private static final int __ID_catalogOrderNumber = DbTraining_.catalogOrderNumber.id;
    private static final int __ID_thumbnailUrl = DbTraining_.thumbnailUrl.id;
    private static final int __ID_coverImageUrl = DbTraining_.coverImageUrl.id;
    private static final int __ID_awardsCertificate = DbTraining_.awardsCertificate.id;
    private static final int __ID_byRequest = DbTraining_.byRequest.id;
    private static final int __ID_lastAttendanceDate = DbTraining_.lastAttendanceDate.id;
    private static final int __ID_isRecommended = DbTraining_.isRecommended.id;

    public DbTrainingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbTraining_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbTraining entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Gives the entity the cursor's store so its sessions and enrollments ToMany lists can reach
     * it.
     */
    private void attachEntity(DbTraining entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbTraining entity) {
        String serverId = entity.getServerId();
        int __id1 = serverId != null ? __ID_serverId : 0;
        String typeId = entity.getTypeId();
        int __id2 = typeId != null ? __ID_typeId : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id4 = description != null ? __ID_description : 0;
        String organizerId = entity.getOrganizerId();
        int __id5 = organizerId != null ? __ID_organizerId : 0;
        String organizerName = entity.getOrganizerName();
        int __id6 = organizerName != null ? __ID_organizerName : 0;
        String organizerAvatarUrl = entity.getOrganizerAvatarUrl();
        int __id7 = organizerAvatarUrl != null ? __ID_organizerAvatarUrl : 0;
        String categoryId = entity.getCategoryId();
        int __id8 = categoryId != null ? __ID_categoryId : 0;
        List<String> categoryIds = entity.getCategoryIds();
        int __id9 = categoryIds != null ? __ID_categoryIds : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id10 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        String coverImageUrl = entity.getCoverImageUrl();
        int __id11 = coverImageUrl != null ? __ID_coverImageUrl : 0;
        String lastAttendanceDate = entity.getLastAttendanceDate();
        int __id12 = lastAttendanceDate != null ? __ID_lastAttendanceDate : 0;

        // The string list has its own call and opens the put with PUT_FLAG_FIRST; only a null list
        // is skipped through property id 0.
        collectStringList(cursor, 0, PUT_FLAG_FIRST,
            __id9, categoryIds);
        // Booleans are written as ints, 1 for true and 0 for false, and have no null check;
        // catalogOrderNumber is written as is.
        collect313311(cursor, 0, 0,
            __id1, serverId, __id2, typeId, __id3, title,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_isFromCatalog, entity.isFromCatalog() ? 1 : 0,
            __ID_catalogOrderNumber, entity.getCatalogOrderNumber(),
            __ID_awardsCertificate, entity.getAwardsCertificate() ? 1 : 0,
            0, 0.0f, 0, 0.0);
        // Second set of three strings, with byRequest and isRecommended filling two of the three
        // int slots.
        collect313311(cursor, 0, 0,
            __id4, description, __id5, organizerId, __id6, organizerName,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_byRequest, entity.getByRequest() ? 1 : 0,
            __ID_isRecommended, entity.isRecommended() ? 1 : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // Four strings fill one collect400000. With the three plus three strings before it and the
        // one below, all eleven strings are written.
        collect400000(cursor, 0, 0,
            __id7, organizerAvatarUrl,
            __id8, categoryId,
            __id10, thumbnailUrl,
            __id11, coverImageUrl);
        // Only this call gets the entity id and PUT_FLAG_COMPLETE; an id of 0 asks for a new one,
        // and the returned id is what put hands back.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id12, lastAttendanceDate, 0, null, 0, null, 0, null);

        entity.setId(__assignedId);
        attachEntity(entity);
        // Both relations are applied after setId, sessions first, using the transaction this
        // cursor belongs to.
        checkApplyToManyToDb(entity.sessions, DbSession.class);
        checkApplyToManyToDb(entity.enrollments, DbTrainingEnrollment.class);
        return __assignedId;
    }
}
