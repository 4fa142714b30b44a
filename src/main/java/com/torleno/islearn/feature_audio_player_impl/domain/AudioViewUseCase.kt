/*
 * Runs one view of an audio from start to stop and keeps its progress locally. initView looks up
 * where to start and the content address, records the view, then has the presenter start the
 * media. onPlay and onSeekTo move mStartPos. Each saveProgress call stores the range from
 * mStartPos to the given position in the local statistics and the kept view state, then moves
 * mStartPos forward. onStop waits for the latest save, then counts an attempt and pushes the
 * statistics to the server. A content id of NO_CONTENT_ID plays the given address from zero and
 * records nothing.
 */
package com.torleno.islearn.feature_audio_player_impl.domain

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.progress.ViewStatistics
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ispring.islearn.core_play.domain.IContentUrlProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One view of an audio: it starts where the learner stopped (the portal's last view online, the
 * kept state offline), records each range heard as the view's statistics and sends them when the
 * audio stops.
 */
class AudioViewUseCase @AssistedInject constructor(
    @Assisted private val viewData: MediaViewData,
    @Assisted private val presenter: IAudioServicePresenter,
    private val userProvider: IUserProvider,
    private val contentRepository: IContentRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val statisticsStorage: ILocalStatisticStorage,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val statisticsGateway: IStatisticsGateway,
    private val contentUrlProvider: IContentUrlProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IAudioViewUseCase {
    /**
     * Every storage and repository call is keyed by this pair; the course id can be null, in which
     * case composeViewStatistics looks the enrollment up by content id.
     */
    private val mContentId = viewData.contentId
    private val mCourseId = viewData.courseId

    /**
     * Where the range not yet saved began.
     */
    private var mStartPos = 0

    /** The last range being saved, which the statistics sent on stop wait for. */
    private var mSaveJob: Job? = null

    override fun initView() {
        coroutineScope.launch {
            try {
                // The NO_CONTENT_ID case plays viewData's own address from 0 ms with no URL
                // lookup, statistics or view time; saveProgress and onStop return early for it
                // too.
                val (url, position) = if (mContentId == NO_CONTENT_ID) {
                    viewData.uriString to 0
                } else {
                    // When the content URL expires, the whole start runs again: a fresh position
                    // and URL, a new statistics record and a new startMedia call.
                    contentUrlProvider.setUrlExpiredCallback { initView() }
                    val position = startPosition()
                    val url = contentUrlProvider.getContentUrl(viewData)
                    // The local statistics record is created before playback starts, so
                    // saveProgress normally finds it and newViewStatisticsIfNotExist adds nothing.
                    statisticsStorage.newViewStatistics(composeViewStatistics())
                    contentRepository.saveContentLastViewTime(mContentId, mCourseId)
                    url to position
                }
                // The first saved range starts where playback resumes: resuming at 90000 ms makes
                // the first range begin at 90000.
                mStartPos = position
                presenter.startMedia(ShowMediaCommandData(url, viewData.title, position.toLong()))
            } catch (e: Exception) {
                withContext(coroutineContextProvider.main) { presenter.showError() }
            }
        }
    }

    /**
     * Playing or seeking restarts the range, so audio skipped over by a seek is not counted as
     * heard.
     */
    override fun onPlay(position: Int) {
        mStartPos = position
    }

    override fun onSeekTo(position: Int) {
        mStartPos = position
    }

    override fun saveProgress(position: Int, speed: Float) {
        // Nothing is saved unless the position has moved past the range start: with mStartPos
        // 30000 and position 25000, after a seek back, the call returns.
        if (mContentId == NO_CONTENT_ID || mStartPos >= position) return
        // The range is captured and mStartPos moved before the coroutine runs, so the next call
        // starts from here even if this save is still pending. With mStartPos 10000 and position
        // 15000, the range 10000–15000 ms is recorded and the last state becomes "15".
        val start = mStartPos
        mStartPos = position
        // Only the most recent save job is kept; onStop joins that one.
        mSaveJob = coroutineScope.launch {
            statisticsStorage.newViewStatisticsIfNotExist(composeViewStatistics())
            statisticsStorage.updateViewStatistics(mContentId, mCourseId, start.toLong(), position.toLong())
            statisticsStorage.updateLastState(mContentId, mCourseId, position.asSeconds())
            // The view state keeps the same whole-second position, which the offline start falls
            // back to when the statistics' last state is blank.
            val state = viewStateStorage[mContentId, mCourseId] ?: ContentViewState.empty()
            viewStateStorage.save(mContentId, mCourseId, state.copy(lastState = position.asSeconds()))
        }
    }

    override fun onStop() {
        if (mContentId == NO_CONTENT_ID) return
        contentUrlProvider.dismiss()
        // The job is read before launching, so the stop coroutine waits for the save last started
        // before stop. Only then does it increment the attempts and update the server statistics,
        // in that order.
        val save = mSaveJob
        coroutineScope.launch {
            save?.join()
            contentRepository.incContentAttempts(mContentId, mCourseId)
            statisticsRepository.updateServerStatistics(mContentId, mCourseId)
        }
    }

    /**
     * In milliseconds; positions are kept in whole seconds.
     */
    private fun startPosition(): Int = if (networkStateProvider.isOffline()) {
        // Offline, the statistics' last state is used, or the view state's if that is blank; a
        // seconds string such as "75" gives 75000 ms, and a missing or non-numeric value gives 0.
        // Online, the portal's lastViewEndTime in seconds is multiplied by 1000, and null gives 0.
        statisticsStorage.getLastState(mContentId, mCourseId).ifBlank { viewStateStorage[mContentId, mCourseId]?.lastState }
            ?.toIntOrNull()?.times(MS_PER_SEC) ?: 0
    } else {
        (statisticsGateway.getViewState(userProvider.user, mContentId, mCourseId).lastViewEndTime ?: 0) * MS_PER_SEC
    }

    private fun composeViewStatistics(): ViewStatistics {
        // The enrollment is looked up by course id when there is one, else by content id. Without
        // a kept view state, the access key and last state are empty strings; attempts always
        // start at 0.
        val enrollment = mCourseId?.let { enrollmentStorage[it] } ?: enrollmentStorage[mContentId]
        val user = userProvider.user
        val state = viewStateStorage[mContentId, mCourseId]
        return ViewStatistics(
            contentId = mContentId,
            courseId = mCourseId,
            enrollmentId = enrollment?.serverId,
            accountUrl = user.accountUrl,
            accountId = user.accountId,
            accountApiVersions = user.supportedMAPIVersions,
            userId = user.id,
            attempts = 0,
            accessKey = state?.accessKey ?: "",
            lastState = state?.lastState ?: "",
            contentItemViewId = state?.contentItemViewId,
            isOffline = networkStateProvider.isOffline(),
            type = StatisticsType.MEDIA,
        )
    }

    /**
     * Integer division drops the fraction: 15999 ms gives "15".
     */
    private fun Int.asSeconds(): String = (this / MS_PER_SEC).toString()

    private companion object {
        const val NO_CONTENT_ID = -1L
        const val MS_PER_SEC = 1000
    }
}
