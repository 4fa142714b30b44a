package com.torleno.islearn.corecontent.repository.refresh

import android.content.Context
import com.torleno.islearn.corecontent.domain.refresh.IRefreshSettings
import com.torleno.islearn.coreutils.preferences.DelegatesExt.preference
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Content stored before enrollments were kept locally has none of them, so the first refresh
 * after the update fetches the whole list once.
 */
class MigrationToEnrollmentsRefreshSettings @Inject constructor(
    applicationContext: Context,
    private val analyticsLogger: IAnalyticsLogger,
) : IRefreshSettings {

    private var mIsMigrated by preference(applicationContext, MIGRATED_TO_ENROLLMENTS, false)

    override val isFullRefreshRequired: Boolean
        get() = !mIsMigrated

    override fun setFullRefreshDone() {
        if (!mIsMigrated) {
            analyticsLogger.logBreadCrumb("Content migrated to enrollments")
            mIsMigrated = true
        }
    }

    companion object {
        private const val MIGRATED_TO_ENROLLMENTS = "MIGRATED_TO_ENROLLMENTS"
    }
}
