package com.torleno.islearn.feature_info_learning_path.analytics

/**
 * Counts what a learner does in one visit to a learning path: the chapters and items it has, and
 * (the logger itself) the items launched; finishSession reports the counts and starts over.
 */
interface ILaunchPerLPSessionAnalyticsLogger {
    var chapterCount: Int
    var contentCount: Int
    fun finishSession()
}
