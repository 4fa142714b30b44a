/*
 * Declares the blocking server calls for view statistics: reading a view's state, generating a
 * view key, saving view, media or SCORM statistics, and reading a content score. Every call takes
 * the user it acts for. courseId is nullable, and each save returns a SendStatisticResult.
 */
package com.torleno.islearn.corecontent.domain.progress

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.repository.progress.GenerateViewKeyResultJson
import com.torleno.islearn.corecontent.repository.progress.ScoreDataJson
import com.torleno.islearn.corecontent.repository.progress.SendStatisticResult
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

/**
 * The server side of view statistics. Calls block, so callers keep them off the main thread.
 */
interface IStatisticsGateway {
    fun getViewState(user: LearnUser, contentId: Long, courseId: Long?): ContentViewState
    fun generateViewKey(user: LearnUser, contentId: Long, courseId: Long?): GenerateViewKeyResultJson
    fun saveViewState(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult
    fun saveMediaState(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult
    fun saveScormStat(user: LearnUser, statistics: ContentViewStatistics): SendStatisticResult
    fun getContentScore(user: LearnUser, contentId: Long): ScoreDataJson
}
