/*
 * Writes DbChapterItem objects into the ObjectBox store. put first stores a pending training
 * target, then sends the fields in two collect calls: the first opens the put with PUT_FLAG_FIRST,
 * and the second finishes it with PUT_FLAG_COMPLETE and the entity id. The returned id is set on
 * the entity, which is then attached to the store. A ChapterItemTypeConverter maps
 * DbChapterItemType values to ints.
 */
package com.torleno.islearn.coreobjectbox.db.content;

import com.torleno.islearn.coreobjectbox.db.content.training.DbCourseTraining;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link DbChapterItem}.
 */
@SuppressWarnings("unused")
public final class DbChapterItemCursor extends Cursor<DbChapterItem> {
    static final class Factory implements CursorFactory<DbChapterItem> {
        @Override
        public Cursor<DbChapterItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbChapterItemCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter from DbChapterItem_, used by getId.
     */
    private static final DbChapterItem_.DbChapterItemIdGetter ID_GETTER = DbChapterItem_.__ID_GETTER;

    private static final int __ID_chapterId = DbChapterItem_.chapterId.id;
    private static final int __ID_type = DbChapterItem_.type.id;
    private static final int __ID_contentId = DbChapterItem_.contentId.id;
    private static final int __ID_orderNumber = DbChapterItem_.orderNumber.id;
    private static final int __ID_available = DbChapterItem_.available.id;
    private static final int __ID_restricted = DbChapterItem_.restricted.id;
    private static final int __ID_shortDescription = DbChapterItem_.shortDescription.id;
    private static final int __ID_catalogContent = DbChapterItem_.catalogContent.id;
    private static final int __ID_mainContent = DbChapterItem_.mainContent.id;
    private static final int __ID_isOptional = DbChapterItem_.isOptional.id;
    private static final int __ID_trainingId = DbChapterItem_.trainingId.id;

    /**
     * Converts the type enum to the int stored under the type property.
     */
    private final ChapterItemTypeConverter typeConverter = new ChapterItemTypeConverter();

    public DbChapterItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbChapterItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbChapterItem entity) {
        return ID_GETTER.getId(entity);
    }

    private void attachEntity(DbChapterItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(DbChapterItem entity) {
        ToOne<DbCourseTraining> training = entity.training;
        // A training target that still needs storing is put first, so that training.getTargetId
        // below yields its id for trainingId.
        if (training != null && training.internalRequiresPutTarget()) {
            try (Cursor<DbCourseTraining> targetCursor = getRelationTargetCursor(DbCourseTraining.class)) {
                training.internalPutTarget(targetCursor);
            }
        }

        String shortDescription = entity.getShortDescription();
        // Property id 0 makes collect skip a null shortDescription, leaving it absent.
        int __id1 = shortDescription != null ? __ID_shortDescription : 0;
        DbChapterItemType type = entity.getType();
        int __id2 = type != null ? __ID_type : 0;
        // When type is null, type_ stays 0 and the slot is skipped because __id2 is 0.
        int type_ = type != null ? typeConverter.convertToDatabaseValue(type) : 0;

        // The first call carries shortDescription as its only string, four long slots (chapterId,
        // contentId, trainingId, the converted type) and two int slots (orderNumber and available
        // as 1 or 0).
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, shortDescription, 0, null, 0, null,
            0, null, __ID_chapterId, entity.getChapterId(), __ID_contentId, entity.getContentId(),
            __ID_trainingId, entity.training.getTargetId(),
            __id2, __id2 != 0 ? type_ : 0, __ID_orderNumber, entity.getOrderNumber(),
            __ID_available, entity.getAvailable() ? 1 : 0,
            0, 0.0f,
            0, 0.0);

        // The closing call sends four booleans as 1 or 0 and returns the stored id, which is new
        // if the entity id was 0.
        long insertedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_restricted, entity.getRestricted() ? 1 : 0,
            __ID_catalogContent, entity.getCatalogContent() ? 1 : 0,
            __ID_mainContent, entity.getMainContent() ? 1 : 0,
            __ID_isOptional, entity.isOptional() ? 1 : 0);
        // Setting the id lets the next put update this record; attaching gives the training
        // relation access to the store.
        entity.setId(insertedId);
        attachEntity(entity);
        return insertedId;
    }
}
