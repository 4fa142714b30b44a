/*
 * Describes the DbCertificate entity to ObjectBox: names, entity ID, cursor factory, ID getter and
 * seven Property descriptors. Each EntityInfo getter returns one of these static fields unchanged,
 * and __ALL_PROPERTIES lists the descriptors in ordinal order.
 */
package com.torleno.islearn.coreobjectbox.db;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DbCertificate_ implements EntityInfo<DbCertificate> {

    public static final String __DB_NAME = "DbCertificate";
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DbCertificate";

    public static final Class<DbCertificate> __ENTITY_CLASS = DbCertificate.class;

    /**
     * Creates the DbCertificateCursor instances ObjectBox uses to read and write rows of this
     * entity.
     */
    public static final CursorFactory<DbCertificate> __CURSOR_FACTORY = new DbCertificateCursor.Factory();

    static final DbCertificateIdGetter __ID_GETTER = new DbCertificateIdGetter();

    /**
     * Declared before the properties so each Property constructor receives a non-null owner, since
     * static fields initialize top to bottom.
     */
    @SuppressWarnings("unchecked")
    public static final DbCertificate_ __INSTANCE = new DbCertificate_();

    // @formatter:off
    public static final io.objectbox.Property<DbCertificate> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals follow array order but property IDs do not: dueDate is ordinal 2 with ID 6,
     * contentId is ordinal 3 with ID 7, and courseTitle is ordinal 4 with ID 3.
     */
    public static final io.objectbox.Property<DbCertificate> completionDate = new io.objectbox.Property<>(__INSTANCE, 1, 2, Date.class, "completionDate");

    public static final io.objectbox.Property<DbCertificate> dueDate = new io.objectbox.Property<>(__INSTANCE, 2, 6, Date.class, "dueDate");

    /**
     * Typed String here, whereas DbAttempt declares its contentId as long.
     */
    public static final io.objectbox.Property<DbCertificate> contentId = new io.objectbox.Property<>(__INSTANCE, 3, 7, String.class, "contentId");

    public static final io.objectbox.Property<DbCertificate> courseTitle = new io.objectbox.Property<>(__INSTANCE, 4, 3, String.class, "courseTitle");

    public static final io.objectbox.Property<DbCertificate> certificateUrl = new io.objectbox.Property<>(__INSTANCE, 5, 4, String.class, "certificateUrl");

    public static final io.objectbox.Property<DbCertificate> secureCertificateUrl = new io.objectbox.Property<>(__INSTANCE, 6, 5, String.class, "secureCertificateUrl");
    // @formatter:on

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<DbCertificate>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            completionDate,
            dueDate,
            contentId,
            courseTitle,
            certificateUrl,
            secureCertificateUrl
    };

    /**
     * Same object as id, so getIdProperty and the ordinal 0 entry are one descriptor.
     */
    public static final io.objectbox.Property<DbCertificate> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbCertificate> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DbCertificate>[] getAllProperties() {
        // Returns the shared static array, not a copy, so a write into it affects every later
        // caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbCertificate> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbCertificate> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbCertificate> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class DbCertificateIdGetter implements IdGetter<DbCertificate> {
        @Override
        public long getId(DbCertificate object) {
            // Reads the long ID from the entity; passing null throws NullPointerException.
            return object.getId();
        }
    }
}
