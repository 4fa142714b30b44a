/*
 * Keeps the content module's user settings and sync state as separate properties. Each property is
 * backed by a delegate from preference(...), keyed by a constant in the companion object and given
 * its own default. Most properties just read and write that delegate. autoDeleteCompleted is
 * filtered through a build-time toggle, and lastInProgressContent is built from the separate
 * materialId and courseId values. The reset methods write defaults back through the same
 * properties, so they pass through the same setters, including the toggle check.
 */
package com.torleno.islearn.corecontent.repository

import android.content.Context

import com.torleno.islearn.corecontent.BuildConfig
import com.torleno.islearn.corecontent.domain.AutoDeleteCompletedFeatureToggleState
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.coreutils.preferences.DelegatesExt.preference
import com.torleno.islearn.feature_account_api.domain.content.ContentOrderType
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class ContentSettings @Inject constructor(
        context: Context
) : IContentSettings {

    companion object {
        private const val AUTO_LOAD = "pref_autoLoad"
        private const val AUTO_DELETE = "pref_autoDelete"
        private const val SORT_ASC = "SORT_ASC"
        private const val ORDER_TYPE = "SORT_TYPE"
        /**
         * This is a val rather than a const because it is read from an enum entry's value. It is
         * both the default for orderType and the value reset() writes back.
         */
        private val ORDER_TYPE_DEFAULT = ContentOrderType.TITLE.value
        private const val SORT_TYPE = "CONTENT_SORT_TYPE"
        private const val SORT_TYPE_DEFAULT = "default"
        /**
         * Unlike the other keys, this one is public. Both timestamps start at this value, and
         * resetContentTimeStamp and resetCatalogTimeStamp write it back.
         */
        const val FULL_REFRESH_TIMESTAMP = "0"
        private const val TIME_STAMP = "TIME_STAMP"
        private const val CATALOG_TIME_STAMP = "CATALOG_TIME_STAMP"
        private const val CATALOG_ENABLED = "CATALOG_ENABLED"
        private const val LEARNING_CONTENT_ENABLED = "LEARNING_CONTENT_ENABLED"

        private const val MATERIAL_ID = "material_id"
        private const val COURSE_ID = "course_id"
        private const val LEARNING_TRACK_ID = "learning_track_id"

        private const val CONNECTOR_VERSION = "connector_version"
    }

    private val autoDownloadPreference = preference(context, AUTO_LOAD, false)
    override var autoDownload: Boolean by autoDownloadPreference

    private val sortAscPreference = preference(context, SORT_ASC, true)
    override var sortAsc: Boolean by sortAscPreference

    private val orderTypePreference = preference(context, ORDER_TYPE, ORDER_TYPE_DEFAULT)
    override var orderType: Int by orderTypePreference

    private val sortTypePreference = preference(context, SORT_TYPE, SORT_TYPE_DEFAULT)
    override var sortType: String by sortTypePreference

    private val contentTimeStampPreference = preference(context, TIME_STAMP, FULL_REFRESH_TIMESTAMP)
    override var contentTimeStamp: String by contentTimeStampPreference

    private val catalogTimeStampPreference = preference(context, CATALOG_TIME_STAMP, FULL_REFRESH_TIMESTAMP)
    override var catalogTimeStamp: String by catalogTimeStampPreference

    private val isCatalogEnabledPreference = preference(context, CATALOG_ENABLED, default = false)
    override var isCatalogEnabled: Boolean by isCatalogEnabledPreference

    private val isLearningContentEnabledPreference = preference(context, LEARNING_CONTENT_ENABLED, default = false)
    override var isLearningContentEnabled: Boolean by isLearningContentEnabledPreference

    /**
     * -1 is the default for all three id preferences and also what reset() writes, so a reader
     * sees the same value whether nothing was ever stored or the settings were reset.
     */
    private val materialIdPreference = preference(context, MATERIAL_ID, default = -1L)
    override var materialId: Long by materialIdPreference

    private val courseIdPreference = preference(context, COURSE_ID, default = -1L)
    override var courseId: Long by courseIdPreference

    private val learningTrackIdPreference = preference(context, LEARNING_TRACK_ID, default = -1L)
    override var learningTrackId: Long by learningTrackIdPreference

    private val connectorVersionPreference = preference(context, CONNECTOR_VERSION, 0L)
    /**
     * The type comes from the 0L default, so connectorVersion is a Long.
     */
    override var connectorVersion by connectorVersionPreference

    private val mAutoDeleteCompletedPreference = preference(context, AUTO_DELETE, false)
    private var mAutoDeleteCompleted by mAutoDeleteCompletedPreference
    override var autoDeleteCompleted: Boolean
        get() {
            // The when lists every toggle entry plus null, so it needs no else branch. Null
            // behaves like ENABLED and returns the stored value. The two DISABLED states ignore
            // storage: for example, DISABLED_AND_DELETE_CONTENT yields true even when false is
            // stored.
            return when (BuildConfig.AUTO_DELETE_COMPETED_STATE) {
                AutoDeleteCompletedFeatureToggleState.ENABLED, null -> mAutoDeleteCompleted
                AutoDeleteCompletedFeatureToggleState.DISABLED_AND_DELETE_CONTENT -> true
                AutoDeleteCompletedFeatureToggleState.DISABLED_AND_KEEP_CONTENT -> false
            }
        }
        set(value) {
            // ENABLED and null store writes. In the two DISABLED states a write is
            // dropped, so reset() setting false leaves the stored value unchanged there.
            if (BuildConfig.AUTO_DELETE_COMPETED_STATE == AutoDeleteCompletedFeatureToggleState.ENABLED ||
                    BuildConfig.AUTO_DELETE_COMPETED_STATE == null) {
                mAutoDeleteCompleted = value
            }
        }

    /**
     * Combines two independent preferences; learningTrackId is not included. The setter stores
     * materialId and then courseId as two separate writes.
     */
    override var lastInProgressContent: LastInProgressContent
        get() {
            return LastInProgressContent(materialId, courseId)
        }
        set(value) {
            materialId = value.materialId
            courseId = value.courseId
        }

    override fun resetTimestamps() {
        resetContentTimeStamp()
        resetCatalogTimeStamp()
    }

    override fun resetCatalogTimeStamp() {
        catalogTimeStamp = FULL_REFRESH_TIMESTAMP
    }

    override fun resetContentTimeStamp() {
        contentTimeStamp = FULL_REFRESH_TIMESTAMP
    }

    /**
     * Writes each setting back to the default used when its delegate was declared: sortAsc true,
     * orderType and sortType to their defaults, both timestamps to FULL_REFRESH_TIMESTAMP, flags
     * false, ids -1 and connectorVersion 0.
     */
    override fun reset() {
        autoDownload = false
        autoDeleteCompleted = false

        sortAsc = true
        orderType = ORDER_TYPE_DEFAULT
        sortType = SORT_TYPE_DEFAULT

        resetTimestamps()

        isCatalogEnabled = false
        isLearningContentEnabled = false

        materialId = -1
        courseId = -1
        learningTrackId = -1
        connectorVersion = 0
    }
}
