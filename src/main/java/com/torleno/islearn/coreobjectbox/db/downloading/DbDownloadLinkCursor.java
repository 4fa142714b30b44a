/*
 * Writes DbDownloadLink objects into the store, each naming a parent and a child by a type and an
 * id, plus an active value. put converts both DbItemType fields with their own ItemTypeConverter
 * instances and sends all fields in one native collect call. It then copies the assigned id back
 * into the object. DbDownloadLink_ hands out new cursors through the nested Factory.
 */
package com.torleno.islearn.coreobjectbox.db.downloading;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbDownloadLinkCursor extends Cursor<DbDownloadLink> {
  private final static DbDownloadLink_.DbDownloadLinkIdGetter ID_GETTER = DbDownloadLink_.__ID_GETTER;

  private final static int __ID_parentType = DbDownloadLink_.parentType.id;
  private final static int __ID_parentId = DbDownloadLink_.parentId.id;
  private final static int __ID_childType = DbDownloadLink_.childType.id;
  private final static int __ID_childId = DbDownloadLink_.childId.id;
  private final static int __ID_active = DbDownloadLink_.active.id;

  private final ItemTypeConverter parentTypeConverter = new ItemTypeConverter();
  private final ItemTypeConverter childTypeConverter = new ItemTypeConverter();

  public DbDownloadLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbDownloadLink_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbDownloadLink entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbDownloadLink entity) {
    DbItemType parentType = entity.getParentType();
    // A null parent or child type sends 0 as its property id, so that slot is skipped and the
    // converter is never given null.
    int __id1 = parentType != null ? __ID_parentType : 0;
    DbItemType childType = entity.getChildType();
    int __id4 = childType != null ? __ID_childType : 0;

    // parentType goes into the third long slot, childType and active into the int slots
    long __assignedId = collect313311(cursor, entity.getId(), 3, 0, null, 0, null, 0, null, 0, null, __ID_parentId, entity.getParentId(), __ID_childId, entity.getChildId(), __id1, __id1 != 0 ? parentTypeConverter.convertToDatabaseValue(parentType).intValue() : 0L, __id4, __id4 != 0 ? childTypeConverter.convertToDatabaseValue(childType).intValue() : 0, __ID_active, entity.getActive(), 0, 0, 0, 0.0F, 0, 0.0);
    // An id of 0 from getId asks the store for a new one. The returned id is stored in the object
    // so that later puts update the same record.
    entity.setId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<DbDownloadLink> {
    public Cursor<DbDownloadLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbDownloadLinkCursor(tx, cursor, boxStore);
    }
  }
}
