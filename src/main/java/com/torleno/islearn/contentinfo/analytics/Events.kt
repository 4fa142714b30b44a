/*
 * Extension functions that let any IAnalyticsLogger report content-info screen events. Each one
 * wraps a fixed event name in an AnalyticsEvent and passes it to log, adding a Bundle of
 * parameters where the event needs them.
 */
package com.torleno.islearn.contentinfo.analytics

import android.os.Bundle

import com.torleno.islearn.core_analytics.AnalyticsEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger

fun IAnalyticsLogger.logQuestionsListOpenEvent() {
    log(AnalyticsEvent("isp_open_questions_list"))
}

fun IAnalyticsLogger.logContentPerLearningPathSessionEvent(
    launchCount: Int,
    chapterCount: Int,
    contentCount: Int
) {
    // The three counters go under fixed keys. A call with launchCount 3, chapterCount 2 and
    // contentCount 5 sends exactly those three ints.
    val params = Bundle().apply {
        putInt("isp_launch_count", launchCount)
        putInt("isp_chapter_count", chapterCount)
        putInt("isp_content_count", contentCount)
    }
    log(AnalyticsEvent("isp_launch_per_lp_session", params))
}

fun IAnalyticsLogger.logLearningPathInfoOpenEvent() {
    log(AnalyticsEvent("isp_learning_path_info_open"))
}

fun IAnalyticsLogger.logHomeworkInfoOpenEvent() {
    log(AnalyticsEvent("isp_homework_info_open"))
}

fun IAnalyticsLogger.logStandaloneInfoOpenEvent() {
    log(AnalyticsEvent("isp_standalone_info_open"))
}

fun IAnalyticsLogger.logOpenContentLinkEvent(linkDomain: String, isAccountDomain: Boolean) {
    val params = Bundle().apply {
        putString("domain", linkDomain)
        putBoolean("is_account_domain", isAccountDomain)
    }
    log(AnalyticsEvent("isp_open_content_link", params))
}
