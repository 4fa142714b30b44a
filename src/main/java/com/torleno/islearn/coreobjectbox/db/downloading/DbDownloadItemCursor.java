/*
 * Writes DbDownloadItem objects into the ObjectBox store. put reads each field, turns the two enum
 * fields into ints with their converters, and passes everything to one native collect call keyed
 * by property ids cached from DbDownloadItem_. The id that comes back is copied into the object.
 * Cursors are made by the nested Factory, which DbDownloadItem_ returns as its cursor factory.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbDownloadItemCursor extends Cursor<DbDownloadItem> {
  private final static DbDownloadItem_.DbDownloadItemIdGetter ID_GETTER = DbDownloadItem_.__ID_GETTER;

  /**
   * The native call takes property ids, not ordinals. Reading them once from DbDownloadItem_ keeps
   * this cursor in step with the property definitions.
   */
  private final static int __ID_type = DbDownloadItem_.type.id;
  private final static int __ID_itemId = DbDownloadItem_.itemId.id;
  private final static int __ID_itemLoadedBytes = DbDownloadItem_.itemLoadedBytes.id;
  private final static int __ID_itemTotalBytes = DbDownloadItem_.itemTotalBytes.id;
  private final static int __ID_downloadProgressState = DbDownloadItem_.downloadProgressState.id;

  private final ItemTypeConverter typeConverter = new ItemTypeConverter();
  private final DownloadProgressStateConverter downloadProgressStateConverter = new DownloadProgressStateConverter();

  public DbDownloadItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbDownloadItem_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbDownloadItem entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbDownloadItem entity) {
    DbItemType type = entity.getType();
    // A null enum sends 0 as its property id, so that slot is left out of the write. The converter
    // is called only when the field is set, so it never gets null.
    int __id1 = type != null ? __ID_type : 0;
    DbDownloadProgressState downloadProgressState = entity.getDownloadProgressState();
    int __id4 = downloadProgressState != null ? __ID_downloadProgressState : 0;

    // The slots run three strings, one byte array, three longs, three ints, a float and a double.
    // This entity fills the three longs with itemId, itemLoadedBytes and itemTotalBytes, and two
    // ints with the converted type and state; every other slot gets id 0. An id of 0 from getId
    // asks the store for a new id.
    long __assignedId = collect313311(cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_itemId, entity.getItemId(), __ID_itemLoadedBytes, entity.getItemLoadedBytes(), __ID_itemTotalBytes, entity.getItemTotalBytes(), __id1, __id1 != 0 ? typeConverter.convertToDatabaseValue(type).intValue() : 0, __id4, __id4 != 0 ? downloadProgressStateConverter.convertToDatabaseValue(downloadProgressState).intValue() : 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writing the assigned id back means a later put of the same object updates that record
    // instead of inserting another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DbDownloadItem> {
    public Cursor<DbDownloadItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbDownloadItemCursor(tx, cursor, boxStore);
    }
  }
}
