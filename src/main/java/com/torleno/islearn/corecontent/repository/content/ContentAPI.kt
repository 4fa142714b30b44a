/*
 * Implements the content gateway over BasicApi, running each request inside RemoteExceptionHandler
 * with the network state provider. Each method picks a URL template and passes a map whose keys
 * match the brace names in that template. A course id that is null or -1 selects the plain content
 * template, and any other id selects the learning-path template with both lpId and contentId.
 * Download preparation, status polling and cancellation are the download calls, and status and
 * cancel take a task id. The view URL call returns early when offline, and prolonging an access
 * token turns a 404 into TokenNotFound.
 */
package com.torleno.islearn.corecontent.repository.content

import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.repository.contentView.ContentViewUrlJson
import com.torleno.islearn.corecontent.repository.contentView.ExpirableContentUrlJson
import com.torleno.islearn.corecontent.repository.contentView.ProlongContentUrlResultJson
import com.torleno.islearn.corecontent.repository.downloader.DownloadStatusResultJson
import com.torleno.islearn.corecontent.repository.downloader.PrepareDownloadResultJson
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.consts.RemoteRepoError
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

/**
 * The network state provider is the only state. Both the offline check and every
 * RemoteExceptionHandler call use it.
 */
class ContentAPI(
    private val networkStateProvider: INetworkStateProvider
) : IContentGateway {

    companion object {
        /**
         * Brace names in these templates match the key constants below, which the methods use as
         * map keys.
         */
        private const val PREPARE_DOWNLOAD_PART = "download/prepare/{contentId}"
        private const val PREPARE_DOWNLOAD_IN_LP_PART = "download/prepare/{lpId}/learning_path_content/{contentId}"
        private const val DOWNLOAD_STATUS_PART = "download/status/{taskId}"
        private const val DOWNLOAD_CANCEL = "download/cancel/{taskId}"
        private const val GET_CONTENT_URL_PART = "content/{contentId}/storage/access"
        private const val GET_LP_CONTENT_URL_PART = "learning_path/{lpId}/content/{contentId}/storage/access"
        private const val PROLONG_CONTENT_URL_PART = "content/{contentId}/storage/access_token/{accessToken}/prolong"
        private const val GET_VIEW_URL_PART: String = "content/{contentId}/view_url"
        private const val GET_VIEW_URL_IN_LP_PART: String = "learning_path/{lpId}/content/{contentId}/view_url"
        private const val LP_ID = "lpId"
        private const val CONTENT_ID = "contentId"
        private const val TASK_ID = "taskId"
        private const val ACCESS_TOKEN = "accessToken"

        /**
         * HTTP 202 Accepted. Cancellation counts as successful only when the server answers with
         * exactly this code.
         */
        private const val STATUS_ACCEPTED = 202
    }

    /**
     * For example, courseId null or -1 with contentId 7 uses download/prepare/{contentId} with map
     * {contentId=7}. courseId 3 uses the learning-path template with {lpId=3, contentId=7}.
     */
    override fun getPrepareDownloadContentTask(
        accountData: LearnAccountData, courseId: Long?, contentId: Long
    ): PrepareDownloadResultJson = RemoteExceptionHandler(networkStateProvider) {
        BasicApi.getData(
            PrepareDownloadResultJson::class.java, accountData,
            if (courseId.isNotCourse()) PREPARE_DOWNLOAD_PART else PREPARE_DOWNLOAD_IN_LP_PART,
            mapCourseContentIdToParams(courseId, contentId)
        )
    }

    /**
     * Sends the task id as its decimal string in the taskId slot.
     */
    override fun getDownloadContentStatus(
        accountData: LearnAccountData,
        taskId: Long
    ): DownloadStatusResultJson = RemoteExceptionHandler(networkStateProvider) {
        BasicApi.getData(
            DownloadStatusResultJson::class.java, accountData, DOWNLOAD_STATUS_PART,
            mapOf(TASK_ID to taskId.toString())
        )
    }

    override fun cancelDownloadContent(
        accountData: LearnAccountData,
        taskId: Long
    ): Boolean = RemoteExceptionHandler(networkStateProvider) {
        // Only the status code is read. Any other returned code, including other 2xx codes such as
        // 200 or 204, yields false.
        BasicApi.getRequestStatus(
            accountData, DOWNLOAD_CANCEL,
            mapOf(TASK_ID to taskId.toString())
        ) == STATUS_ACCEPTED
    }

    override fun getContentViewUrl(
        accountData: LearnAccountData,
        contentId: Long,
        courseId: Long?
    ): ContentViewUrlJson =
        if (networkStateProvider.isOffline()) {
            ContentViewUrlJson(null)
        } else {
            RemoteExceptionHandler(networkStateProvider) {
                BasicApi.getData(
                    ContentViewUrlJson::class.java, accountData,
                    if (courseId.isNotCourse()) GET_VIEW_URL_PART else GET_VIEW_URL_IN_LP_PART,
                    mapCourseContentIdToParams(courseId, contentId)
                )
            }
        }

    /**
     * Has no offline shortcut, unlike getContentViewUrl. The request runs inside
     * RemoteExceptionHandler even when offline.
     */
    override fun getExpirableContentUrl(
        accountData: LearnAccountData,
        contentId: Long,
        courseId: Long?
    ): ExpirableContentUrlJson =
        RemoteExceptionHandler(networkStateProvider) {
            BasicApi.getData(
                ExpirableContentUrlJson::class.java, accountData,
                if (courseId.isNotCourse()) GET_CONTENT_URL_PART else GET_LP_CONTENT_URL_PART,
                mapCourseContentIdToParams(courseId, contentId)
            )
        }

    /**
     * Sends a PUT request. The URL is built from contentId and token only, using the plain content
     * template whatever courseId is.
     */
    override fun prolongExpirableContentUrl(
        accountData: LearnAccountData,
        contentId: Long,
        courseId: Long?,
        token: String
    ): ProlongContentUrlResult =
        RemoteExceptionHandler(networkStateProvider) {
            // The try sits inside RemoteExceptionHandler, so a 404 becomes a result before the
            // handler sees it. Other RemoteRepoExceptions are rethrown to the handler.
            try {
                BasicApi.getDataByPutMethod(
                    ProlongContentUrlResultJson::class.java, accountData,
                    PROLONG_CONTENT_URL_PART,
                    mapOf(CONTENT_ID to contentId.toString(), ACCESS_TOKEN to token)
                ).let { ProlongContentUrlResult.Success(it.ttl) }
            } catch (exception: RemoteRepoException) {
                // A 404 is reported as TokenNotFound rather than as an error. A success carries
                // the ttl from the response.
                if (exception.error == RemoteRepoError.HTTP_CLIENT_STATUS_404) {
                    ProlongContentUrlResult.TokenNotFound
                } else {
                    throw exception
                }
            }
        }

    // A missing id or -1 means the content is not part of a learning path
    private fun Long?.isNotCourse() = this == null || this == -1L

    /**
     * Must agree with the template chosen by the same isNotCourse test, or the learning-path
     * template would lack its lpId value.
     */
    private fun mapCourseContentIdToParams(
        courseId: Long?, contentId: Long
    ): Map<String, String> =
        if (courseId.isNotCourse()) {
            mapOf(CONTENT_ID to contentId.toString())
        } else {
            mapOf(
                LP_ID to courseId.toString(),
                CONTENT_ID to contentId.toString()
            )
        }
}
