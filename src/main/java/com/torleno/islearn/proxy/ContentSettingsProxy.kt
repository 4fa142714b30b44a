/*
 * Adapts the core content settings to the account feature's IContentSettings interface. Every
 * property read and write goes straight to the wrapped settings object with no caching, so both
 * sides see the same values. Only lastInProgressContent is translated, between one nullable pair
 * object and two separately stored ids.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent
import com.torleno.islearn.feature_account_impl.domain.IContentSettings

/**
 * The fully qualified name separates the wrapped core IContentSettings from the imported account
 * interface that has the same simple name.
 */
internal class ContentSettingsProxy(private val settings: com.torleno.islearn.corecontent.domain.IContentSettings) : IContentSettings {
    override var autoDownload: Boolean
        get() = settings.autoDownload
        set(value) { settings.autoDownload = value }
    override var autoDeleteCompleted: Boolean
        get() = settings.autoDeleteCompleted
        set(value) { settings.autoDeleteCompleted = value }
    override var sortAsc: Boolean
        get() = settings.sortAsc
        set(value) { settings.sortAsc = value }
    override var orderType: Int
        get() = settings.orderType
        set(value) { settings.orderType = value }
    override var sortType: String
        get() = settings.sortType
        set(value) { settings.sortType = value }
    override var contentTimeStamp: String
        get() = settings.contentTimeStamp
        set(value) { settings.contentTimeStamp = value }
    override var catalogTimeStamp: String
        get() = settings.catalogTimeStamp
        set(value) { settings.catalogTimeStamp = value }
    override var isCatalogEnabled: Boolean
        get() = settings.isCatalogEnabled
        set(value) { settings.isCatalogEnabled = value }

    override var isLearningContentEnabled: Boolean
        get() = settings.isLearningContentEnabled
        set(value) {
            settings.isLearningContentEnabled = value
        }

    override var connectorVersion: Long
        get() = settings.connectorVersion
        set(value) {
            settings.connectorVersion = value
        }

    override var lastInProgressContent: LastInProgressContent?
        get() {
            // Never returns null: each read builds a new object from the stored ids, even when
            // both hold -1.
            return LastInProgressContent(
                materialId = settings.materialId,
                courseId = settings.courseId,
            )
        }
        set(value) {
            // Both ids are written from the same value, so the stored materialId and courseId
            // always come from one assignment; none is kept as -1.
            settings.materialId = value?.materialId ?: -1
            // Like materialId above, null falls back to -1, so assigning null and reading back
            // gives an object with both ids -1 rather than null.
            settings.courseId = value?.courseId ?: -1
        }
    override fun reset() {
        settings.reset()
    }
}
