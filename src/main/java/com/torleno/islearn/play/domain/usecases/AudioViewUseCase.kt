/*
 * Runs one audio playback session for a single content item. initView works out a resume position,
 * from local state when offline or from the statistics gateway when online, then fetches a URL and
 * asks the presenter to start media. While playing, onPlay, onSeekTo and saveProgress mark the
 * start and end of each listened range and write it to local statistics and view state.
 * retryAfterError steps through the main online URL and then the reserve URL, and onStop closes
 * the session and pushes statistics to the server. Positions are milliseconds in memory but whole
 * seconds in storage.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.repository.progress.ViewStatistics
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.play.domain.media.ShowMediaCommand
import com.torleno.islearn.play.domain.model.interfaces.usecases.IAudioViewUseCase
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IAudioServicePresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class AudioViewUseCase constructor(
    private val viewData: MediaViewData,
    private val accountProvider: IAccountInfoProvider,
    private val logoutEvent: Observable<Unit>,
    private val contentRepository: IContentRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val statisticsStorage: ILocalStatisticStorage,
    private val enrollmentStorage: ILocalEnrollmentStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val statisticsGateway: IStatisticsGateway,
    private val presenter: IAudioServicePresenter,
    private val contentUrlProvider: IContentUrlProvider,
    private val networkStateProvider: INetworkStateProvider
) : IAudioViewUseCase {

    // state of current view session
    private val mContentId: Long
    /**
     * Nullable; passed with the content id to every storage call.
     */
    private val mCourseId: Long?
    private var mVideoPos = 0
    /**
     * Logout subscription, held from onPlay until the next onPlay or onStop.
     */
    private var mLogoutEventDisposable: Disposable? = null
    /**
     * Start of the range not yet saved, in ms; set by onPlay and onSeekTo, moved to mEndPos after
     * each save.
     */
    private var mStartPos = 0
    private var mEndPos = 0
    /**
     * The two fallback flags let each fallback URL be tried only once and set doNotAsk on later
     * starts.
     */
    private var mMainOnlineUrlUsed = false
    private var mReserveUrlUsed = false

    init {
        mContentId = viewData.contentId
        mCourseId = viewData.courseId
    }

    override fun initView() {
        // A content id of -1 skips all stored-state and statistics work and starts
        // viewData.uriString at 0.
        if (mContentId == -1L) {
            initViewFromStart()
            return
        }

        // Runs in GlobalScope, so the presenter is called from a coroutine rather than from the
        // caller's thread.
        GlobalScope.launch {
            try {
                // On URL expiry the whole initView runs again, recomputing the position and
                // fetching a fresh URL.
                contentUrlProvider.setUrlExpiredCallback { initView() }
                mVideoPos = if (networkStateProvider.isOffline()) {
                    val lastState = statisticsStorage.getLastState(mContentId, mCourseId)
                    // The statistics last state wins over view state; a missing or non-numeric
                    // value gives 0, and "42" gives 42000 ms.
                    if (lastState.isNotBlank()) {
                        lastState.asVideoPosition()
                    } else {
                        viewStateStorage.get(mContentId, mCourseId)?.lastState.asVideoPosition()
                    }
                } else {
                    // The server end time is in seconds, so 75 gives 75000 ms and null gives 0.
                    val account = accountProvider.getAccount()
                    val startPos =
                        statisticsGateway.getViewState(account, mContentId, mCourseId).lastViewEndTime
                    (startPos ?: 0) * MS_PER_SEC
                }

                val url: String = contentUrlProvider.getContentUrl()
                // Each init creates a statistics record and stamps the last view time before
                // playback starts.
                statisticsStorage.newViewStatistics(composeViewStatistics())
                contentRepository.saveContentLastViewTime(mContentId, mCourseId)

                presenter.startMedia(
                    ShowMediaCommand(
                        url,
                        mMainOnlineUrlUsed || mReserveUrlUsed,
                        mVideoPos
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the lookups, URL fetch or storage ends here, and no media is
                // started.
                presenter.showError()
            }
        }
    }

    override fun onPlay(position: Int) {
        mStartPos = position
        mLogoutEventDisposable?.dispose()
        // Disposing first keeps one subscription alive; a logout then stops the presenter.
        mLogoutEventDisposable = logoutEvent.subscribe { presenter.stop() }
    }

    override fun onSeekTo(position: Int) {
        // Moving the start skips the jumped-over part, so it is not counted as listened.
        mStartPos = position
    }

    override fun saveProgress(position: Int) {
        mVideoPos = position
        mEndPos = position
        // mVideoPos and mEndPos are updated even when nothing is saved, such as after a backward
        // seek. For example, start 10000 and position 25000 save {"begin":10000,"end":25000} and a
        // last state of "25".
        if (mStartPos >= position)
            return
        val statistics = this.composeViewStatistics()
        // Creates the record if it is missing, such as on the -1 path where initView made none.
        this.statisticsStorage.newViewStatisticsIfNotExist(statistics)
        val entryState = this.composeViewStatisticsEntryState()
        this.statisticsStorage.updateViewStatistics(this.mContentId, mCourseId, entryState)
        // Stored in whole seconds with truncation, so 25999 ms becomes "25".
        this.statisticsStorage.updateLastState(this.mContentId, mCourseId, mEndPos.asVideoPositionStr())

        // Keeps view state in step, because offline initView falls back to it.
        val state = this.viewStateStorage.get(this.mContentId, mCourseId) ?: ContentViewState.empty()
        val newState = state.copy(lastState = mEndPos.asVideoPositionStr())
        this.viewStateStorage.save(this.mContentId, mCourseId, newState)
        // The next range starts where this one ended, so saves do not overlap.
        mStartPos = mEndPos
    }

    override fun retryAfterError() {
        // Order: the main online URL once if non-blank, then the reserve URL once if non-blank,
        // then an error. Each attempt resumes at mVideoPos.
        if (!mMainOnlineUrlUsed && viewData.mainOnlineUrl.isNotBlank()) {
            mMainOnlineUrlUsed = true
            presenter.startMedia(
                ShowMediaCommand(
                    viewData.mainOnlineUrl,
                    true,
                    mVideoPos
                )
            )
            return
        }
        // Reserve already tried or missing, so nothing is left to try.
        if (mReserveUrlUsed) {
            presenter.showError()
            return
        } else if (viewData.reserveUrl.isBlank()) {
            presenter.showError()
            return
        }
        mReserveUrlUsed = true
        presenter.startMedia(
            ShowMediaCommand(
                viewData.reserveUrl,
                true,
                mVideoPos
            )
        )
    }

    override fun onStop() {
        // Order: drop the logout subscription, dismiss the URL provider, count the attempt, then
        // send statistics.
        mLogoutEventDisposable?.dispose()
        contentUrlProvider.dismiss()
        contentRepository.incContentAttempts(mContentId, mCourseId)
        statisticsRepository.updateServerStatistics(mContentId, mCourseId)
    }

    /**
     * Creates no statistics and updates no last view time.
     */
    private fun initViewFromStart() {
        mVideoPos = 0
        presenter.startMedia(
            ShowMediaCommand(
                viewData.uriString,
                mMainOnlineUrlUsed || mReserveUrlUsed,
                mVideoPos
            )
        )
    }

    /**
     * Snapshot of the account fields, the current view state's access key, last state and view id
     * (empty strings when there is no state), plus the offline flag, typed MEDIA.
     */
    private fun composeViewStatistics(): ViewStatistics {
        // fall back to the content's own enrollment when the course has none
        val enrollment =
            mCourseId?.let { enrollmentStorage.get(it) } ?: enrollmentStorage.get(
                mContentId
            )
        var account = accountProvider.getAccount()
        val state = viewStateStorage.get(mContentId, mCourseId)
        return ViewStatistics(
            this.mContentId,
            this.mCourseId,
            enrollment?.serverId,
            account.accountUrl,
            account.accountId,
            account.supportedMAPIVersions,
            account.userId,
            0,
            state?.accessKey ?: "",
            state?.lastState ?: "",
            state?.contentItemViewId,
            networkStateProvider.isOffline(),
            StatisticsType.MEDIA
        )
    }

    /**
     * begin and end are in ms; any failure yields an empty string.
     */
    private fun composeViewStatisticsEntryState(): String {
        return try {
            val json = JSONObject()
            json.put("begin", mStartPos)
            json.put("end", mEndPos)
            json.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses whole seconds into ms; null, blank or non-numeric gives 0.
     */
    private fun String?.asVideoPosition(): Int {
        val seconds = this?.toIntOrNull() ?: 0
        return seconds * MS_PER_SEC
    }

    /**
     * Converts ms to whole seconds, truncating.
     */
    private fun Int.asVideoPositionStr(): String = (this / MS_PER_SEC).toString()

    companion object {
        // Factor between stored seconds and player milliseconds.
        private const val MS_PER_SEC = 1000
    }
}
