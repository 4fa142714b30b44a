/*
 * Writes DbMaterial objects into the store. put reads each field and skips nulls by giving them
 * property id 0. It converts the two timestamps and three enum-typed fields to their stored form,
 * then sends everything in four native batches that must run in order. The first batch opens the
 * object and the last completes it. The id returned by the last batch is set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

public final class DbMaterialCursor extends Cursor<DbMaterial> {
  static final class Factory implements CursorFactory<DbMaterial> {
    @Override
    public Cursor<DbMaterial> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbMaterialCursor(tx, cursor, boxStore);
    }
  }

  private static final DbMaterial_.DbMaterialIdGetter ID_GETTER = DbMaterial_.__ID_GETTER;

  private static final int __ID_uid = DbMaterial_.uid.id;

  private static final int __ID_parentFolderId = DbMaterial_.parentFolderId.id;

  private static final int __ID_name = DbMaterial_.name.id;

  private static final int __ID_description = DbMaterial_.description.id;

  private static final int __ID_shareLink = DbMaterial_.shareLink.id;

  /**
   * Unlike the other cached ids, this one is used directly in put with no null check, since size
   * is written on every put.
   */
  private static final int __ID_size = DbMaterial_.size.id;

  private static final int __ID_updatedAt = DbMaterial_.updatedAt.id;

  private static final int __ID_lastAccessTime = DbMaterial_.lastAccessTime.id;

  private static final int __ID_type = DbMaterial_.type.id;

  private static final int __ID_link = DbMaterial_.link.id;

  private static final int __ID_documentType = DbMaterial_.documentType.id;

  private static final int __ID_mimeType = DbMaterial_.mimeType.id;

  private static final int __ID_thumbnailUrl = DbMaterial_.thumbnailUrl.id;

  private static final int __ID_sortingIndex = DbMaterial_.sortingIndex.id;

  private static final int __ID_feedbackType = DbMaterial_.feedbackType.id;

  /**
   * A separate ZonedDateTimeConverter instance for each timestamp field, each kept for the
   * cursor's lifetime.
   */
  private final ZonedDateTimeConverter updatedAtConverter = new ZonedDateTimeConverter();

  private final ZonedDateTimeConverter lastAccessTimeConverter = new ZonedDateTimeConverter();

  private final DbMaterialTypeConverter typeConverter = new DbMaterialTypeConverter();

  private final DbDocumentTypeConverter documentTypeConverter = new DbDocumentTypeConverter();

  private final DbFeedbackTypeConverter feedbackTypeConverter = new DbFeedbackTypeConverter();

  public DbMaterialCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbMaterial_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbMaterial entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbMaterial entity) {
    String uid = entity.getUid();
    // A zero id marks a slot the native side skips, so a null field is left unwritten; every
    // nullable field below repeats this.
    int __id1 = uid != null ? __ID_uid : 0;
    String parentFolderId = entity.getParentFolderId();
    int __id2 = parentFolderId != null ? __ID_parentFolderId : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    String description = entity.getDescription();
    int __id4 = description != null ? __ID_description : 0;
    String shareLink = entity.getShareLink();
    int __id5 = shareLink != null ? __ID_shareLink : 0;
    ZonedDateTime updatedAt = entity.getUpdatedAt();
    int __id6 = updatedAt != null ? __ID_updatedAt : 0;
    ZonedDateTime lastAccessTime = entity.getLastAccessTime();
    int __id7 = lastAccessTime != null ? __ID_lastAccessTime : 0;
    String link = entity.getLink();
    int __id9 = link != null ? __ID_link : 0;
    DbMaterialType type = entity.getType();
    int __id8 = type != null ? __ID_type : 0;
    DbDocumentType documentType = entity.getDocumentType();
    int __id10 = documentType != null ? __ID_documentType : 0;
    String mimeType = entity.getMimeType();
    int __id11 = mimeType != null ? __ID_mimeType : 0;
    String thumbnailUrl = entity.getThumbnailUrl();
    int __id12 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
    DbFeedbackType feedbackType = entity.getFeedbackType();
    int __id15 = feedbackType != null ? __ID_feedbackType : 0;
    Integer sortingIndex = entity.getSortingIndex();
    int __id13 = sortingIndex != null ? __ID_sortingIndex : 0;

    // The first batch carries flag 1 to open the object and holds four plain strings.
    collect400000(cursor, 0, 1, __id1, uid, __id2, parentFolderId, __id3, name, __id4, description);
    // Flag 0 marks a middle batch; updatedAt, lastAccessTime and type are converted only when
    // their id is non-zero, so no converter sees null.
    collect400000(cursor, 0, 0, __id5, shareLink, __id6, __id6 != 0 ? updatedAtConverter.convertToDatabaseValue(updatedAt) : null, __id7, __id7 != 0 ? lastAccessTimeConverter.convertToDatabaseValue(lastAccessTime) : null, __id8, __id8 != 0 ? typeConverter.convertToDatabaseValue(type) : null);
    // Third batch, also flag 0; documentType is converted only when present.
    collect400000(cursor, 0, 0, __id9, link, __id10, __id10 != 0 ? documentTypeConverter.convertToDatabaseValue(documentType) : null, __id11, mimeType, __id12, thumbnailUrl);
    // The final batch carries flag 2 to complete the object and returns the id the store used,
    // starting from the entity's current id. size is tagged with __ID_size unconditionally, so it
    // is stored even when zero. sortingIndex is sent as its int value, or as 0 with id 0 when
    // null, so a missing index is not stored as zero.
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id15, __id15 != 0 ? feedbackTypeConverter.convertToDatabaseValue(feedbackType) : null, 0, null, 0, null, 0, null, __ID_size, entity.getSize(), __id13, __id13 != 0 ? sortingIndex.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means a later put of this same object updates its stored row rather than
    // adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
