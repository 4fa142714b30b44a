/*
 * Holds mutable content and chapter counts together with a call that finishes the session.
 */
package com.torleno.islearn.contentinfo.domain.learningPath

interface ILaunchPerLPSessionAnalyticsLogger {
    var contentCount: Int
    var chapterCount: Int

    fun finishSession()
}
