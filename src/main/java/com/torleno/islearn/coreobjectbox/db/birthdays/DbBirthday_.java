/*
 * Metadata for the DbBirthday entity in ObjectBox: it describes each stored property, names the
 * entity and its database table, and supplies the cursor factory and id getter the store uses when
 * reading and writing DbBirthday objects. All of these are shared static singletons reached
 * through __INSTANCE, which every Property constructor refers back to.
 */
package com.torleno.islearn.coreobjectbox.db.birthdays;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbBirthday_ implements EntityInfo<DbBirthday> {
    public static final DbBirthday_ __INSTANCE = new DbBirthday_();

// @formatter:off
    public static final Property<DbBirthday> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * In each Property, the second argument is the position in __ALL_PROPERTIES and the third is
     * the model property id; the two need not match, for example departmentName sits at position 3
     * but has id 9.
     */
    public static final Property<DbBirthday> userUid = new Property<>(__INSTANCE, 1, 2, String.class, "userUid");
    public static final Property<DbBirthday> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<DbBirthday> departmentName = new Property<>(__INSTANCE, 3, 9, String.class, "departmentName");
    public static final Property<DbBirthday> avatarUrl = new Property<>(__INSTANCE, 4, 5, String.class, "avatarUrl");
    /**
     * viewed and isFuture use Boolean.class rather than boolean.class, so their values can be
     * null.
     */
    public static final Property<DbBirthday> viewed = new Property<>(__INSTANCE, 5, 10, Boolean.class, "viewed");
    public static final Property<DbBirthday> birthdate = new Property<>(__INSTANCE, 6, 11, String.class, "birthdate");
    public static final Property<DbBirthday> nearestBirthdate = new Property<>(__INSTANCE, 7, 13, String.class, "nearestBirthdate");
    public static final Property<DbBirthday> isFuture = new Property<>(__INSTANCE, 8, 12, Boolean.class, "isFuture");
// @formatter:on

    @SuppressWarnings("unchecked")
    public static final Property<DbBirthday>[] __ALL_PROPERTIES =
        new Property[]{id, userUid, name, departmentName, avatarUrl, viewed, birthdate,
            nearestBirthdate, isFuture};
    /**
     * getIdProperty returns this id property, the one built with the true flag.
     */
    public static final Property<DbBirthday> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbBirthday> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final String __DB_NAME = "DbBirthday";
    /**
     * getEntityId returns the literal 76, so this constant and that method must stay equal.
     */
    public static final int __ENTITY_ID = 76;
    public static final String __ENTITY_NAME = "DbBirthday";
    public static final Class<DbBirthday> __ENTITY_CLASS = DbBirthday.class;
    /**
     * The store asks this factory for a DbBirthdayCursor whenever a transaction needs to read or
     * write DbBirthday rows.
     */
    public static final CursorFactory<DbBirthday> __CURSOR_FACTORY = new DbBirthdayCursor.Factory();

    static final DbBirthdayIdGetter __ID_GETTER = new DbBirthdayIdGetter();

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbBirthday>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbBirthday> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbBirthday> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbBirthday> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 76;
    }

    /**
     * Id getter that reads the entity's own id, letting the store tell new objects from existing
     * ones.
     */
    static final class DbBirthdayIdGetter implements IdGetter<DbBirthday> {
        @Override
        public long getId(DbBirthday object) {
            return object.getId();
        }
    }
}
