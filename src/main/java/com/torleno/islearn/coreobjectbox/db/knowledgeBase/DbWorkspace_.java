/*
 * Describes the DbWorkspace entity to ObjectBox. Eleven Property constants, one per stored field,
 * give its ordinal, model id, type and name. The EntityInfo methods return the fixed entity name,
 * entity id 105, the id getter and the cursor factory. No field here uses a converter, so each
 * column has the same type as its Java field. The model ids run 1 through 11 in step with ordinals
 * 0 through 10.
 */
package com.torleno.islearn.coreobjectbox.db.knowledgeBase;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbWorkspace_ implements EntityInfo<DbWorkspace> {

    // Must be initialized before the properties, which refer to it.
    public static final DbWorkspace_ __INSTANCE = new DbWorkspace_();

    public static final Property<DbWorkspace> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DbWorkspace> uid =
        new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public static final Property<DbWorkspace> title =
        new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public static final Property<DbWorkspace> description =
        new Property<>(__INSTANCE, 3, 4, String.class, "description");

    /**
     * Primitive int, so it can never be null, and a field left unset reads back as 0.
     */
    public static final Property<DbWorkspace> materialsCount =
        new Property<>(__INSTANCE, 4, 5, int.class, "materialsCount");

    public static final Property<DbWorkspace> rootFolderId =
        new Property<>(__INSTANCE, 5, 6, String.class, "rootFolderId");

    /**
     * backgroundColor, textColor and overlayColor are kept as raw Strings, and nothing in this
     * mapping checks their format.
     */
    public static final Property<DbWorkspace> backgroundColor =
        new Property<>(__INSTANCE, 6, 7, String.class, "backgroundColor");

    public static final Property<DbWorkspace> textColor =
        new Property<>(__INSTANCE, 7, 8, String.class, "textColor");

    public static final Property<DbWorkspace> overlayColor =
        new Property<>(__INSTANCE, 8, 9, String.class, "overlayColor");

    /**
     * Stored as a double; nothing here limits its range.
     */
    public static final Property<DbWorkspace> overlayOpacity =
        new Property<>(__INSTANCE, 9, 10, double.class, "overlayOpacity");

    public static final Property<DbWorkspace> thumbnailUrl =
        new Property<>(__INSTANCE, 10, 11, String.class, "thumbnailUrl");

    /**
     * Listed in ordinal order, 0 through 10, so each Property's index here equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbWorkspace>[] __ALL_PROPERTIES = new Property[] {
        id,
        uid,
        title,
        description,
        materialsCount,
        rootFolderId,
        backgroundColor,
        textColor,
        overlayColor,
        overlayOpacity,
        thumbnailUrl
    };

    public static final Property<DbWorkspace> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "DbWorkspace"; }

    @Override
    public Class<DbWorkspace> getEntityClass() { return DbWorkspace.class; }

    @Override
    public String getDbName() { return "DbWorkspace"; }

    @Override
    public int getEntityId() { return 105; }

    @Override
    public Property<DbWorkspace>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DbWorkspace> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DbWorkspace> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<DbWorkspace> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Used by the store to read an object's id; a null object throws NullPointerException.
     */
    static final class DbWorkspaceIdGetter implements IdGetter<DbWorkspace> {
        @Override
        public long getId(DbWorkspace object) {
            return object.getId();
        }
    }

    static final DbWorkspaceIdGetter __ID_GETTER = new DbWorkspaceIdGetter();

    public static final CursorFactory<DbWorkspace> __CURSOR_FACTORY = new DbWorkspaceCursor.Factory();

    /**
     * Duplicates the literal in getEntityId; change both together.
     */
    public static final int __ENTITY_ID = 105;

    public static final String __ENTITY_NAME = "DbWorkspace";

    public static final String __DB_NAME = "DbWorkspace";

    public static final Class<DbWorkspace> __ENTITY_CLASS = DbWorkspace.class;
}
