/*
 * Describes the DbLearningTrack entity to ObjectBox: its names, its entity id, the Property
 * objects for each field, the id property, how to read an entity's id and which factory builds its
 * cursor. The cursor class reads each Property's id field to label the values it writes. Boxes and
 * queries reach the same data through the EntityInfo getters. Static fields are set in textual
 * order, so __INSTANCE exists before the static block builds the properties that refer to it.
 */
package com.torleno.islearn.coreobjectbox.db.learningTrack;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbLearningTrack_ implements EntityInfo<DbLearningTrack> {
    public static final String __DB_NAME = "DbLearningTrack";
    public static final int __ENTITY_ID = 41;
    public static final String __ENTITY_NAME = "DbLearningTrack";
    public static final Class<DbLearningTrack> __ENTITY_CLASS = DbLearningTrack.class;
    public static final CursorFactory<DbLearningTrack> __CURSOR_FACTORY = new DbLearningTrackCursor.Factory();
    static final DbLearningTrackIdGetter __ID_GETTER = new DbLearningTrackIdGetter();
    /**
     * This must be initialised before the static block, because every Property constructor there
     * takes __INSTANCE. Moving it below the block would pass null.
     */
    public static final DbLearningTrack_ __INSTANCE = new DbLearningTrack_();
    public static final Property<DbLearningTrack> id;
    public static final Property<DbLearningTrack> serverId;
    public static final Property<DbLearningTrack> uid;
    public static final Property<DbLearningTrack> title;
    public static final Property<DbLearningTrack> description;
    public static final Property<DbLearningTrack> completedCoursesCount;
    public static final Property<DbLearningTrack> completedCoursesPercent;
    public static final Property<DbLearningTrack> overdueCoursesCount;
    public static final Property<DbLearningTrack> courseCount;
    public static final Property<DbLearningTrack> awardsCertificateOnCompletion;
    public static final Property<DbLearningTrack> backgroundImageURL;
    public static final Property<DbLearningTrack> catalogContent;
    public static final Property<DbLearningTrack> mainContent;
    /**
     * Filled in the static block in ordinal order, so position i in this array holds the property
     * with ordinal i.
     */
    public static final Property<DbLearningTrack>[] __ALL_PROPERTIES;
    public static final Property<DbLearningTrack> __ID_PROPERTY;

    public String getEntityName() {
        return "DbLearningTrack";
    }

    public Class<DbLearningTrack> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return "DbLearningTrack";
    }

    public Property<DbLearningTrack>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<DbLearningTrack> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<DbLearningTrack> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<DbLearningTrack> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same value as __ENTITY_ID, so both need to change together.
     */
    public int getEntityId() {
        return 41;
    }

    static {
        // The arguments are the entity info, the ordinal, the property id, the Java type and the
        // name. For id there is also a flag marking it as the id property, plus its database name.
        // The ordinal follows declaration order while the property id does not: uid has ordinal 2
        // but id 11. The cursors write values under the id, not the ordinal.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        serverId = new Property<>(__INSTANCE, 1, 2, Long.TYPE, "serverId");
        uid = new Property<>(__INSTANCE, 2, 11, String.class, "uid");
        title = new Property<>(__INSTANCE, 3, 3, String.class, "title");
        description = new Property<>(__INSTANCE, 4, 4, String.class, "description");
        completedCoursesCount = new Property<>(__INSTANCE, 5, 5, Integer.TYPE, "completedCoursesCount");
        completedCoursesPercent = new Property<>(__INSTANCE, 6, 6, Integer.TYPE, "completedCoursesPercent");
        overdueCoursesCount = new Property<>(__INSTANCE, 7, 9, Integer.TYPE, "overdueCoursesCount");
        courseCount = new Property<>(__INSTANCE, 8, 10, Integer.TYPE, "courseCount");
        awardsCertificateOnCompletion = new Property<>(__INSTANCE, 9, 7, Boolean.TYPE, "awardsCertificateOnCompletion");
        backgroundImageURL = new Property<>(__INSTANCE, 10, 8, String.class, "backgroundImageURL");
        // Boxed Boolean rather than Boolean.TYPE, matching the cursors, which skip these two
        // properties when they are null.
        catalogContent = new Property<>(__INSTANCE, 11, 12, Boolean.class, "catalogContent");
        mainContent = new Property<>(__INSTANCE, 12, 13, Boolean.class, "mainContent");
        __ALL_PROPERTIES = new Property[]{id, serverId, uid, title, description, completedCoursesCount, completedCoursesPercent, overdueCoursesCount, courseCount, awardsCertificateOnCompletion, backgroundImageURL, catalogContent, mainContent};
        __ID_PROPERTY = id;
    }

    static final class DbLearningTrackIdGetter implements IdGetter<DbLearningTrack> {
        DbLearningTrackIdGetter() {
        }

        /**
         * Reads the id straight from the entity; the cursors call this through their ID_GETTER.
         */
        public long getId(DbLearningTrack track) {
            return track.getId();
        }
    }
}
