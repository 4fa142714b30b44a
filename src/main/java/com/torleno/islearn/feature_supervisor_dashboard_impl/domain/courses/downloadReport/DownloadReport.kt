package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport

import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearnerId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Where a learner's report on a course is to be had.
 */
interface IReportUrlGateway {
    fun getReportUrl(courseId: CourseId, learnerId: LearnerId): ApiResult<String>
}

/**
 * Asks the portal for a fresh report address: each address is made for one download.
 */
class ReportUrlRefreshProducer @Inject constructor(
    private val gateway: IReportUrlGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(courseId: CourseId, learnerId: LearnerId): ApiResult<String> =
        withContext(coroutineContextProvider.io) { gateway.getReportUrl(courseId, learnerId) }
}

/**
 * Downloads a learner's report on a course, named [fileName], through the app's download manager,
 * which saves it and reports its progress.
 */
class DownloadReportUseCase @Inject constructor(
    private val reportUrlRefreshProducer: ReportUrlRefreshProducer,
    private val downloadManager: IAttachmentsDownloadManager,
) {
    suspend operator fun invoke(courseId: CourseId, learnerId: LearnerId, fileName: String): ApiResult<Flow<DownloadState>> =
        reportUrlRefreshProducer(courseId, learnerId).map { url -> downloadManager.download(fileName, url) }
}
