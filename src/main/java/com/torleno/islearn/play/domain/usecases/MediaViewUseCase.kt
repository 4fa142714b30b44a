/*
 * Plays one media item and records how much of it was watched. initView works out the resume
 * position, from the local last state when offline or from the server view state when online. It
 * then gets the content URL, opens a media statistics record and asks the presenter to show the
 * media. onPlay and onStop bracket each watched interval, which is saved as JSON together with the
 * last position in seconds. After a playback error, retryAfterError tries the main online URL and
 * then the reserve URL before showing an error, and onExit closes the URL provider and pushes
 * statistics to the server.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.play.analytics.logContentView
import com.torleno.islearn.play.domain.media.MediaError
import com.torleno.islearn.play.domain.media.ShowMediaCommand
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import com.torleno.islearn.play.domain.model.interfaces.usecases.IMediaViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IMediaViewPresenter
import org.json.JSONObject

class MediaViewUseCase(
    private val viewData: MediaViewData,
    private val accountInfoProvider: IAccountInfoProvider,
    private val contentRepository: IContentRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val statisticsStorage: ILocalStatisticStorage,
    private val statisticsGateway: IStatisticsGateway,
    private val presenter: IMediaViewPresenter,
    private val contentUrlProvider: IContentUrlProvider,
    private val networkStateProvider: INetworkStateProvider,
    analyticsLogger: IAnalyticsLogger
) : IMediaViewUseCase {
    private val mContentId = viewData.contentId
    private val mCourseId = viewData.courseId
    /**
     * Each fallback flag is set once its URL has been tried, so every fallback URL is tried at
     * most once; the flags also make later ShowMediaCommands report isOnline.
     */
    private var mMainOnlineUrlUsed: Boolean = false
    private var mReserveUrlUsed: Boolean = false
    private var mStartPos = 0
    private var mEndPos = 0

    init {
        analyticsLogger.logContentView(viewData.contentId, viewData.courseId, viewData.contentType)
    }

    /**
     * The setter passes every assignment to the presenter, so each write here also moves the
     * view's position.
     */
    private var mVideoPos: Int = 0
        set(value) {
            field = value
            presenter.updateViewPos(value)
        }

    override fun initView() {
        // A content id of -1 skips the position lookup, the URL provider and statistics, and plays
        // viewData.uriString from position 0.
        if (mContentId == -1L) {
            initViewFromStart()
            return
        }
        try {
            contentUrlProvider.setUrlExpiredCallback {
                presenter.restart()
            }
            // Both sources store whole seconds: an offline last state of "42" becomes 42000 ms,
            // and a null server lastViewEndTime becomes 0.
            mVideoPos = if (networkStateProvider.isOffline()) {
                // Offline mode
                statisticsStorage.getLastState(mContentId, mCourseId).asVideoPosition()
            } else {
                (statisticsGateway.getViewState(accountInfoProvider.getAccount(), mContentId, mCourseId)
                    .lastViewEndTime ?: 0) * MS_PER_SEC
            }

            val uri = contentUrlProvider.getContentUrl()
            statisticsRepository.newViewStatistics(mContentId, mCourseId, StatisticsType.MEDIA)
            contentRepository.saveContentLastViewTime(mContentId, mCourseId)
            // isOnline is true here only if retryAfterError had already switched to a fallback URL
            // before this call.
            presenter.showMedia(ShowMediaCommand(uri, isOnline = mMainOnlineUrlUsed || mReserveUrlUsed, mVideoPos))
        } catch (e: Exception) {
            e.printStackTrace()
            showError()
        }
    }

    override fun onPlay(position: Int) {
        mStartPos = position
    }

    override fun onStop(position: Int) {
        mVideoPos = position
        mEndPos = position
        // An interval with no forward progress, such as a start of 5000 and an end of 3000, is not
        // recorded, though mVideoPos has already been updated above.
        if (mStartPos >= mEndPos)
            return
        // For example, a start of 2000 and an end of 9500 give {"begin":2000,"end":9500}; if
        // building the JSON fails, an empty string is still stored.
        val pos = runCatching {
            JSONObject().apply {
                put("begin", mStartPos)
                put("end", mEndPos)
            }.toString()
        }.getOrElse {
            it.printStackTrace()
            ""
        }
        statisticsStorage.updateViewStatistics(mContentId, mCourseId, pos)
        // The last state is kept in whole seconds, so 9500 ms is stored as "9" and resumes at 9000
        // ms.
        statisticsStorage.updateLastState(mContentId, mCourseId, mEndPos.asVideoPositionStr())
        // The next interval starts where this one ended, so a second stop without new progress
        // adds nothing.
        mStartPos = mEndPos
    }

    override fun restartFromBegin() {
        mVideoPos = 0
        presenter.restoreVideoViewPos(0)
    }

    override fun retryAfterError() {
        // A blank fallback URL is skipped; a retry resumes at the last known mVideoPos.
        if (!mMainOnlineUrlUsed && viewData.mainOnlineUrl.isNotBlank()) {
            mMainOnlineUrlUsed = true
            presenter.showMedia(ShowMediaCommand(viewData.mainOnlineUrl, isOnline = true, mVideoPos))
            return
        } else if (!mReserveUrlUsed && viewData.reserveUrl.isNotBlank()) {
            mReserveUrlUsed = true
            presenter.showMedia(ShowMediaCommand(viewData.reserveUrl, isOnline = true, mVideoPos))
            return
        }
        showError()
    }

    override fun onExit() {
        contentUrlProvider.dismiss()
        contentRepository.incContentAttempts(contentId = mContentId, courseId = mCourseId)
        statisticsRepository.updateServerStatistics(mContentId, mCourseId)
    }

    private fun initViewFromStart() {
        mVideoPos = 0
        presenter.showMedia(ShowMediaCommand(viewData.uriString, isOnline = mMainOnlineUrlUsed || mReserveUrlUsed, mVideoPos))
    }

    private fun showError() {
        val error = when (viewData.mediaType) {
            MediaType.AUDIO -> MediaError.CantPlayAudio
            // Images get the same error as video.
            MediaType.VIDEO, MediaType.IMAGE -> MediaError.CantPlayVideo
        }
        presenter.showError(error)
    }

    /**
     * A null or non-numeric state gives position 0.
     */
    private fun String?.asVideoPosition() = (this?.toIntOrNull() ?: 0) * MS_PER_SEC

    private fun Int.asVideoPositionStr() = (this / MS_PER_SEC).toString()

    companion object {

        private const val MS_PER_SEC = 1000
    }
}
