/*
 * Persists DbLoadingProgress records, which pair an item type and id with a loading state and
 * loaded and total byte counts. put converts itemType and loadingState to ints through their
 * converters. It then passes three longs and two ints to one collect call keyed by property ids
 * from DbLoadingProgress_, and stores the returned id in the object.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbLoadingProgressCursor extends Cursor<DbLoadingProgress> {
  private final static DbLoadingProgress_.DbLoadingProgressIdGetter ID_GETTER = DbLoadingProgress_.__ID_GETTER;

  private final static int __ID_itemType = DbLoadingProgress_.itemType.id;
  private final static int __ID_itemId = DbLoadingProgress_.itemId.id;
  private final static int __ID_loadingState = DbLoadingProgress_.loadingState.id;
  private final static int __ID_loadedBytes = DbLoadingProgress_.loadedBytes.id;
  private final static int __ID_totalBytes = DbLoadingProgress_.totalBytes.id;

  private final ItemTypeConverter itemTypeConverter = new ItemTypeConverter();
  private final LoadingStateConverter loadingStateConverter = new LoadingStateConverter();

  public DbLoadingProgressCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbLoadingProgress_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbLoadingProgress entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbLoadingProgress entity) {
    DbItemType itemType = entity.getItemType();
    // A null itemType or loadingState sends property id 0 and value 0, so the slot is left
    // unwritten and the converter never has to handle null.
    int __id1 = itemType != null ? __ID_itemType : 0;
    DbLoadingState loadingState = entity.getLoadingState();
    int __id4 = loadingState != null ? __ID_loadingState : 0;

    // The string, byte array, third int, float and double slots all get id 0. For example,
    // loadedBytes 500 and totalBytes 2000 go into the second and third long slots under
    // __ID_loadedBytes and __ID_totalBytes.
    long __assignedId = collect313311(cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_itemId, entity.getItemId(), __ID_loadedBytes, entity.getLoadedBytes(), __ID_totalBytes, entity.getTotalBytes(), __id1, __id1 != 0 ? itemTypeConverter.convertToDatabaseValue(itemType).intValue() : 0, __id4, __id4 != 0 ? loadingStateConverter.convertToDatabaseValue(loadingState).intValue() : 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DbLoadingProgress> {
    public Cursor<DbLoadingProgress> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbLoadingProgressCursor(tx, cursor, boxStore);
    }
  }
}
