/*
 * Writes DbIcon objects into the store. put reads the uid and four URL strings and tags each
 * non-null one with its property id cached from DbIcon_. It sends them in two native batches,
 * opening then completing the object, and stores the returned id on the entity.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DbIconCursor extends Cursor<DbIcon> {
  static final class Factory implements CursorFactory<DbIcon> {
    @Override
    public Cursor<DbIcon> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DbIconCursor(tx, cursor, boxStore);
    }
  }

  private static final DbIcon_.DbIconIdGetter ID_GETTER = DbIcon_.__ID_GETTER;

  private static final int __ID_uid = DbIcon_.uid.id;

  private static final int __ID_pngUrlX1 = DbIcon_.pngUrlX1.id;

  private static final int __ID_pngUrlX2 = DbIcon_.pngUrlX2.id;

  private static final int __ID_pngUrlX4 = DbIcon_.pngUrlX4.id;

  private static final int __ID_svgUrl = DbIcon_.svgUrl.id;

  public DbIconCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DbIcon_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DbIcon entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(DbIcon entity) {
    String uid = entity.getUid();
    // A zero id tells the native side to skip the slot, so a null string is not written.
    int __id1 = uid != null ? __ID_uid : 0;
    String pngUrlX1 = entity.getPngUrlX1();
    int __id2 = pngUrlX1 != null ? __ID_pngUrlX1 : 0;
    String pngUrlX2 = entity.getPngUrlX2();
    int __id3 = pngUrlX2 != null ? __ID_pngUrlX2 : 0;
    String pngUrlX4 = entity.getPngUrlX4();
    int __id4 = pngUrlX4 != null ? __ID_pngUrlX4 : 0;
    String svgUrl = entity.getSvgUrl();
    int __id5 = svgUrl != null ? __ID_svgUrl : 0;

    // Four of the five strings fit in this first batch, which carries flag 1 to open the object.
    collect400000(cursor, 0, 1, __id1, uid, __id2, pngUrlX1, __id3, pngUrlX2, __id4, pngUrlX4);
    // svgUrl, the fifth string, goes in the final batch with flag 2, which completes the object
    // and returns the id it used; every other slot is zero and unused.
    long __assignedId = collect313311(cursor, entity.getId(), 2, __id5, svgUrl, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }
}
