/*
 * Describes to ObjectBox how DbChapterProgress is stored: its three properties, its id property,
 * its names, its entity id, and how to build cursors and read ids. ObjectBox reaches all of this
 * through the single __INSTANCE, whose getters each return one of the static constants below.
 * Queries can name properties such as chapterId directly.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbChapterProgress_ implements EntityInfo<DbChapterProgress> {
    /**
     * Declared before the properties because each Property constructor receives it; if it were
     * placed lower, static initialization would pass them null.
     */
    public static final DbChapterProgress_ __INSTANCE = new DbChapterProgress_();

// Properties
    public static final Property<DbChapterProgress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Boxed Long, so a row may hold no chapter id. The first number, 1, is its ordinal in
     * __ALL_PROPERTIES; the second, 2, is its property id.
     */
    public static final Property<DbChapterProgress> chapterId = new Property<>(__INSTANCE, 1, 2, Long.class, "chapterId");
    /**
     * Stored as an int, and ContentStatusConverter maps it to DbContentStatus when reading and
     * back when writing.
     */
    public static final Property<DbChapterProgress> status = new Property<>(__INSTANCE, 2, 3, int.class, "status", false, "status", ContentStatusConverter.class, DbContentStatus.class);

    /**
     * Each entry sits at the index given by its ordinal (id 0, chapterId 1, status 2), so any
     * property added later must keep that match.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbChapterProgress>[] __ALL_PROPERTIES = new Property[]{
            id,
            chapterId,
            status
    };
    public static final Property<DbChapterProgress> __ID_PROPERTY = id;
    public static final String __DB_NAME = "DbChapterProgress";
    /**
     * Returned by getEntityId and passed to ObjectBox as this entity's id.
     */
    public static final int __ENTITY_ID = 49;
    public static final String __ENTITY_NAME = "DbChapterProgress";
    public static final Class<DbChapterProgress> __ENTITY_CLASS = DbChapterProgress.class;
    public static final CursorFactory<DbChapterProgress> __CURSOR_FACTORY = new DbChapterProgressCursor.Factory();
    static final DbChapterProgressIdGetter __ID_GETTER = new DbChapterProgressIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbChapterProgress> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbChapterProgress>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbChapterProgress> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbChapterProgress> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbChapterProgress> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class DbChapterProgressIdGetter implements IdGetter<DbChapterProgress> {
        @Override
        public long getId(DbChapterProgress object) {
            return object.getId();
        }
    }
}
