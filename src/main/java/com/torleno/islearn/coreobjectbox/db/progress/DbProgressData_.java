/*
 * Describes to ObjectBox how DbProgressData is stored: twenty-nine properties covering slide, item
 * and percent counters, status, certificate, dates, attempts and expert details, plus the id
 * property, names, entity id, cursor factory and id getter. ObjectBox uses the single __INSTANCE,
 * and each getter hands back one of the static constants. Each Property pairs a position in
 * __ALL_PROPERTIES with a separate property id. The ids follow no order, so the two numbers must
 * be kept as they are.
 */
package com.torleno.islearn.coreobjectbox.db.progress;

import com.torleno.islearn.coreobjectbox.db.content.ContentStatusConverter;
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DbProgressData_ implements EntityInfo<DbProgressData> {
    /**
     * Must be initialized before the properties, which receive it in their constructors; moved
     * lower, they would get null.
     */
    public static final DbProgressData_ __INSTANCE = new DbProgressData_();

// Properties
    public static final Property<DbProgressData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1 is its place in __ALL_PROPERTIES, while 20 is its property id. Sorting the ids
     * into order would change what the second number points to.
     */
    public static final Property<DbProgressData> contentId = new Property<>(__INSTANCE, 1, 20, Long.class, "contentId");
    public static final Property<DbProgressData> courseId = new Property<>(__INSTANCE, 2, 17, Long.class, "courseId");
    /**
     * The counters from here down to totalItems are boxed Integers, so each may be null rather
     * than zero when no value is known.
     */
    public static final Property<DbProgressData> viewedSlides = new Property<>(__INSTANCE, 3, 3, Integer.class, "viewedSlides");
    public static final Property<DbProgressData> totalSlides = new Property<>(__INSTANCE, 4, 4, Integer.class, "totalSlides");
    public static final Property<DbProgressData> awardedPercent = new Property<>(__INSTANCE, 5, 5, Integer.class, "awardedPercent");
    /**
     * Double companion of the Integer awardedPercent, under property id 32; both are boxed, so
     * either may be null on its own.
     */
    public static final Property<DbProgressData> exactAwardedPercent = new Property<>(__INSTANCE, 6, 32, Double.class, "exactAwardedPercent");
    public static final Property<DbProgressData> passingPercent = new Property<>(__INSTANCE, 7, 6, Integer.class, "passingPercent");
    public static final Property<DbProgressData> completedItems = new Property<>(__INSTANCE, 8, 7, Integer.class, "completedItems");
    public static final Property<DbProgressData> totalItems = new Property<>(__INSTANCE, 9, 8, Integer.class, "totalItems");
    /**
     * Stored as an int; ContentStatusConverter maps it to DbContentStatus when reading and back
     * when writing.
     */
    public static final Property<DbProgressData> status = new Property<>(__INSTANCE, 10, 9, int.class, "status", false, "status", ContentStatusConverter.class, DbContentStatus.class);
    public static final Property<DbProgressData> statusDescription = new Property<>(__INSTANCE, 11, 10, String.class, "statusDescription");
    public static final Property<DbProgressData> progressValue = new Property<>(__INSTANCE, 12, 11, Integer.class, "progressValue");
    /**
     * Double companion of progressValue under property id 33, kept beside the Integer value and
     * progressMax.
     */
    public static final Property<DbProgressData> exactProgressValue = new Property<>(__INSTANCE, 13, 33, Double.class, "exactProgressValue");
    public static final Property<DbProgressData> progressMax = new Property<>(__INSTANCE, 14, 12, Integer.class, "progressMax");
    public static final Property<DbProgressData> certificateId = new Property<>(__INSTANCE, 15, 13, Long.class, "certificateId");
    public static final Property<DbProgressData> certificateUrl = new Property<>(__INSTANCE, 16, 14, String.class, "certificateUrl");
    /**
     * A java.util.Date, which ObjectBox stores as epoch milliseconds; being an object, it may be
     * null.
     */
    public static final Property<DbProgressData> lastViewDate = new Property<>(__INSTANCE, 17, 15, Date.class, "lastViewDate");
    /**
     * Primitive int, unlike the boxed counters above, so this and attemptsLimit always hold a
     * number and cannot mark a missing value with null.
     */
    public static final Property<DbProgressData> attemptsCount = new Property<>(__INSTANCE, 18, 21, int.class, "attemptsCount");
    public static final Property<DbProgressData> attemptsLimit = new Property<>(__INSTANCE, 19, 22, int.class, "attemptsLimit");
    public static final Property<DbProgressData> dueDate = new Property<>(__INSTANCE, 20, 23, Date.class, "dueDate");
    public static final Property<DbProgressData> unlockDate = new Property<>(__INSTANCE, 21, 24, Date.class, "unlockDate");
    /**
     * Primitive boolean, so a row without the flag reads as false rather than unknown;
     * expertCanSendMessage is the same.
     */
    public static final Property<DbProgressData> lockAfterDueDate = new Property<>(__INSTANCE, 22, 25, boolean.class, "lockAfterDueDate");
    public static final Property<DbProgressData> courseDueDate = new Property<>(__INSTANCE, 23, 29, Date.class, "courseDueDate");
    public static final Property<DbProgressData> expertUid = new Property<>(__INSTANCE, 24, 26, String.class, "expertUid");
    public static final Property<DbProgressData> expertName = new Property<>(__INSTANCE, 25, 27, String.class, "expertName");
    public static final Property<DbProgressData> expertAvatarURL = new Property<>(__INSTANCE, 26, 28, String.class, "expertAvatarURL");
    public static final Property<DbProgressData> expertCanSendMessage = new Property<>(__INSTANCE, 27, 31, boolean.class, "expertCanSendMessage");
    /**
     * Last entry: ordinal 28 with property id 30. A new property would take ordinal 29 and go at
     * the end of __ALL_PROPERTIES.
     */
    public static final Property<DbProgressData> serverOrder = new Property<>(__INSTANCE, 28, 30, Integer.class, "serverOrder");

    /**
     * Holds 29 entries, each at the index of its ordinal, for example status at 10 and serverOrder
     * at 28. Inserting an entry in the middle without renumbering would misalign every later one.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DbProgressData>[] __ALL_PROPERTIES = new Property[]{
            id,
            contentId,
            courseId,
            viewedSlides,
            totalSlides,
            awardedPercent,
            exactAwardedPercent,
            passingPercent,
            completedItems,
            totalItems,
            status,
            statusDescription,
            progressValue,
            exactProgressValue,
            progressMax,
            certificateId,
            certificateUrl,
            lastViewDate,
            attemptsCount,
            attemptsLimit,
            dueDate,
            unlockDate,
            lockAfterDueDate,
            courseDueDate,
            expertUid,
            expertName,
            expertAvatarURL,
            expertCanSendMessage,
            serverOrder
    };
    public static final Property<DbProgressData> __ID_PROPERTY = id;
    public static final String __DB_NAME = "DbProgressData";
    /**
     * Returned by getEntityId as this entity's id for ObjectBox.
     */
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "DbProgressData";
    public static final Class<DbProgressData> __ENTITY_CLASS = DbProgressData.class;
    /**
     * Supplies the DbProgressDataCursor that ObjectBox uses to read and write rows of this entity.
     */
    public static final CursorFactory<DbProgressData> __CURSOR_FACTORY = new DbProgressDataCursor.Factory();
    static final DbProgressDataIdGetter __ID_GETTER = new DbProgressDataIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DbProgressData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DbProgressData>[] getAllProperties() {
        // Returns the shared static array itself, so callers must not modify its entries.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DbProgressData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DbProgressData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbProgressData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @SuppressWarnings("unchecked")
    static final class DbProgressDataIdGetter implements IdGetter<DbProgressData> {
        @Override
        public long getId(DbProgressData object) {
            // Delegates to DbProgressData.getId, the only place the id getter gets its value from.
            return object.getId();
        }
    }
}
