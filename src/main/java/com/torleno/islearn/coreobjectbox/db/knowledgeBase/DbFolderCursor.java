/*
 * Writes DbFolder objects into the store. The store obtains the cursor through the nested Factory.
 * put reads every field from the entity and pairs each value with its property id cached from
 * DbFolder_. It hands the pairs to three native collect calls that must run in order. Converters
 * turn the timestamp and the two enum-typed fields into their stored string form, and the id
 * returned by the last call is set back on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import com.torleno.islearn.coreobjectbox.db.common.ZonedDateTimeConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import org.threeten.bp.ZonedDateTime;

public final class DbFolderCursor extends Cursor<DbFolder> {
  static final class Factory implements CursorFactory<DbFolder> {
    @Override
    public Cursor<DbFolder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbFolderCursor(tx, cursor, boxStore);
    }
  }

  /**
   * Same getter instance as DbFolder_, so the cursor and the entity info read an object's id the
   * same way.
   */
  private static final DbFolder_.DbFolderIdGetter ID_GETTER = DbFolder_.__ID_GETTER;

  /**
   * Property ids cached from DbFolder_ when the class loads; for example __ID_sortType is 16, the
   * third constructor argument of DbFolder_.sortType, not its ordinal 12.
   */
  private static final int __ID_uid = DbFolder_.uid.id;

  private static final int __ID_parentFolderId = DbFolder_.parentFolderId.id;

  private static final int __ID_name = DbFolder_.name.id;

  private static final int __ID_updatedAt = DbFolder_.updatedAt.id;

  private static final int __ID_description = DbFolder_.description.id;

  private static final int __ID_shareLink = DbFolder_.shareLink.id;

  private static final int __ID_iconType = DbFolder_.iconType.id;

  private static final int __ID_emojiText = DbFolder_.emojiText.id;

  private static final int __ID_iconImageId = DbFolder_.iconImageId.id;

  private static final int __ID_iconColor = DbFolder_.iconColor.id;

  private static final int __ID_sortingIndex = DbFolder_.sortingIndex.id;

  private static final int __ID_sortType = DbFolder_.sortType.id;

  /**
   * One converter of each kind per cursor, reused for every put made through it.
   */
  private final ZonedDateTimeConverter updatedAtConverter = new ZonedDateTimeConverter();

  private final DbFolderIconTypeConverter iconTypeConverter = new DbFolderIconTypeConverter();

  private final DbServerSortTypeConverter sortTypeConverter = new DbServerSortTypeConverter();

  public DbFolderCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbFolder_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbFolder entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbFolder entity) {
    String uid = entity.getUid();
    // A property id of 0 marks a slot the native side skips, so a null field is left unwritten;
    // each nullable field below follows the same pattern.
    int __id1 = uid != null ? __ID_uid : 0;
    String parentFolderId = entity.getParentFolderId();
    int __id2 = parentFolderId != null ? __ID_parentFolderId : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    ZonedDateTime updatedAt = entity.getUpdatedAt();
    int __id4 = updatedAt != null ? __ID_updatedAt : 0;
    String description = entity.getDescription();
    int __id5 = description != null ? __ID_description : 0;
    String shareLink = entity.getShareLink();
    int __id6 = shareLink != null ? __ID_shareLink : 0;
    DbFolderIconType iconType = entity.getIconType();
    int __id7 = iconType != null ? __ID_iconType : 0;
    String emojiText = entity.getEmojiText();
    int __id8 = emojiText != null ? __ID_emojiText : 0;
    String iconImageId = entity.getIconImageId();
    int __id9 = iconImageId != null ? __ID_iconImageId : 0;
    String iconColor = entity.getIconColor();
    int __id10 = iconColor != null ? __ID_iconColor : 0;
    DbServerSortType sortType = entity.getSortType();
    int __id13 = sortType != null ? __ID_sortType : 0;
    Integer sortingIndex = entity.getSortingIndex();
    int __id11 = sortingIndex != null ? __ID_sortingIndex : 0;

    // The first batch carries flag 1 to open the object; updatedAt is converted only when its id
    // is non-zero, so the converter never receives null.
    collect400000(cursor, 0, 1, __id1, uid, __id2, parentFolderId, __id3, name, __id4, __id4 != 0 ? updatedAtConverter.convertToDatabaseValue(updatedAt) : null);
    // Middle batch with flag 0, neither opening nor closing the object; iconType is converted only
    // when present.
    collect400000(cursor, 0, 0, __id5, description, __id6, shareLink, __id7, __id7 != 0 ? iconTypeConverter.convertToDatabaseValue(iconType) : null, __id8, emojiText);
    // The last batch carries flag 2 to complete the object and passes the entity's current id, and
    // only this call returns the id the store used. sortingIndex goes in as a plain int, or as 0
    // with id 0 when null, so a missing index is not stored as zero.
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id9, iconImageId, __id10, iconColor, __id13, __id13 != 0 ? sortTypeConverter.convertToDatabaseValue(sortType) : null, 0, null, __id11, __id11 != 0 ? sortingIndex.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the id back means a later put of the same object updates the stored row instead of
    // inserting a new one.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
