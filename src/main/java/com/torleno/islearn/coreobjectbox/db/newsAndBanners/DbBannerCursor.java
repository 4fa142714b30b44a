/*
 * Writes DbBanner objects into ObjectBox. The Factory creates a cursor per transaction, and put
 * sends the nine banner properties in two collect calls: the first opens the object and the second
 * completes it under the entity id. Null strings are skipped by giving them slot id 0, while the
 * two Boolean flags are always written as int 1 or 0. The id the store returns is set back on the
 * entity.
 */
package com.torleno.islearn.coreobjectbox.db.newsAndBanners;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DbBanner}.
 */
public final class DbBannerCursor extends Cursor<DbBanner> {
    static final class Factory implements CursorFactory<DbBanner> {
        @Override
        public Cursor<DbBanner> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbBannerCursor(tx, cursor, boxStore);
        }
    }

    private static final DbBanner_.DbBannerIdGetter ID_GETTER = DbBanner_.__ID_GETTER;

    private static final int __ID_serverId = DbBanner_.serverId.id;
    private static final int __ID_title = DbBanner_.title.id;
    private static final int __ID_titleColor = DbBanner_.titleColor.id;
    private static final int __ID_backgroundColor = DbBanner_.backgroundColor.id;
    private static final int __ID_backgroundImageUrl = DbBanner_.backgroundImageUrl.id;
    private static final int __ID_resourceUrl = DbBanner_.resourceUrl.id;
    private static final int __ID_buttonText = DbBanner_.buttonText.id;
    private static final int __ID_isButtonVisible = DbBanner_.isButtonVisible.id;
    private static final int __ID_isResourceFromAccount = DbBanner_.isResourceFromAccount.id;

    public DbBannerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbBanner_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DbBanner entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DbBanner entity) {
        String serverId = entity.getServerId();
        // A null string keeps slot id 0 and is not written. This holds for all seven strings.
        int __id1 = serverId != null ? __ID_serverId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String titleColor = entity.getTitleColor();
        int __id3 = titleColor != null ? __ID_titleColor : 0;
        String backgroundColor = entity.getBackgroundColor();
        int __id4 = backgroundColor != null ? __ID_backgroundColor : 0;
        String backgroundImageUrl = entity.getBackgroundImageUrl();
        int __id5 = backgroundImageUrl != null ? __ID_backgroundImageUrl : 0;
        String resourceUrl = entity.getResourceUrl();
        int __id6 = resourceUrl != null ? __ID_resourceUrl : 0;
        String buttonText = entity.getButtonText();
        int __id7 = buttonText != null ? __ID_buttonText : 0;

        // Opens the object with serverId, title and titleColor. The non-null Boolean flags go into
        // int slots, for example isButtonVisible true as 1 and false as 0, so neither flag is ever
        // absent.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
            __id1, serverId, __id2, title, __id3, titleColor,
            0, null, 0, 0, 0, 0, 0, 0,
            __ID_isButtonVisible, entity.isButtonVisible() ? 1 : 0,
            __ID_isResourceFromAccount, entity.isResourceFromAccount() ? 1 : 0,
            0, 0,
            0, 0.0f, 0, 0.0);
        // Completes the object with the other four strings. An entity id of 0 gets a new id from
        // the store, and any other id overwrites that stored object.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __id4, backgroundColor,
            __id5, backgroundImageUrl,
            __id6, resourceUrl,
            __id7, buttonText);

        entity.setId(__assignedId);
        return __assignedId;
    }
}
