/*
 * Wraps the server endpoints for one content item: preparing an offline download, checking and
 * cancelling that download by task id, and fetching a view URL or an expiring storage URL that can
 * later be prolonged with its access token. Each request runs inside RemoteExceptionHandler.invoke
 * with the network state provider, and most calls return the Gson-parsed body from BasicApi. A
 * null or -1 course id selects the plain content path. Any other id selects the learning-path path
 * and adds lpId. isNotCourse and mapCourseContentIdToParams keep the chosen path and its parameter
 * map in step.
 */
package com.torleno.islearn.corecontent.repository.content

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.courses.json.DownloadStatusResultJson
import com.torleno.islearn.corecontent.domain.courses.json.PrepareDownloadResultJson
import com.torleno.islearn.corecontent.repository.contentView.ContentViewUrlJson
import com.torleno.islearn.corecontent.repository.contentView.ExpirableContentUrlJson
import com.torleno.islearn.corecontent.repository.contentView.ProlongContentUrlResultJson
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteExceptionHandler
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.extensions.getRequestHeaders
import com.torleno.islearn.coreremote.extensions.getRequestTag
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import javax.inject.Inject

class ContentGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : IContentGateway {

    /**
     * Example: courseId 7 and contentId 42 use
     * download/prepare/{lpId}/learning_path_content/{contentId} with lpId=7 and contentId=42,
     * while courseId null or -1 uses download/prepare/{contentId} with only contentId=42.
     */
    override fun getPrepareDownloadContentTask(courseId: Long?, contentId: Long): PrepareDownloadResultJson {
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            val url = if (courseId.isNotCourse()) PREPARE_DOWNLOAD_PART
            else PREPARE_DOWNLOAD_IN_LP_PART
            BasicApi.get(
                PrepareDownloadResultJson::class.java,
                url,
                mapCourseContentIdToParams(courseId, contentId)
            )
        }
    }

    override fun getDownloadContentStatus(taskId: Long): DownloadStatusResultJson {
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            // The task id fills the {taskId} placeholder of download/status/{taskId}.
            BasicApi.get(
                DownloadStatusResultJson::class.java,
                DOWNLOAD_STATUS_PART,
                mapOf(TASK_ID to taskId.toString())
            )
        }
    }

    override fun cancelDownloadContent(taskId: Long): Boolean {
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            // The request is built here instead of through BasicApi.get so that the raw OkHttp
            // status code can be read; the body is never parsed.
            val response = BasicApi.accountRequestManager.request {
                // The lambda argument supplies the account's base URL, its extra headers and the
                // request tag. BasicApi.baseHeaders are added before the account's own headers.
                AndroidNetworking.get(BasicApi.getUrl(it.accountUrl, DOWNLOAD_CANCEL))
                    .addPathParameter(mapOf(TASK_ID to taskId.toString()))
                    .addHeaders(BasicApi.baseHeaders)
                    .addHeaders(it.getRequestHeaders())
                    .setTag(it.getRequestTag())
                    .build()
                    .executeForOkHttpResponse()
            }
            val status = response.okHttpResponse.code()
            // Only HTTP 202 counts as a cancelled download; any other status returns false instead
            // of throwing.
            status == STATUS_ACCEPTED
        }
    }

    override fun getContentViewUrl(contentId: Long, courseId: Long?): ContentViewUrlJson {
        // When offline, this returns a body with a null value and makes no request, so callers
        // must handle null here rather than an exception.
        if (networkStateProvider.isOffline()) {
            return ContentViewUrlJson(null)
        }
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            val url = if (courseId.isNotCourse()) GET_VIEW_URL_PART else GET_VIEW_URL_IN_LP_PART
            BasicApi.get(ContentViewUrlJson::class.java, url, mapCourseContentIdToParams(courseId, contentId))
        }
    }

    override fun getExpirableContentUrl(contentId: Long, courseId: Long?): ExpirableContentUrlJson {
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            val url = if (courseId.isNotCourse()) GET_CONTENT_URL_PART else GET_LP_CONTENT_URL_PART
            BasicApi.get(ExpirableContentUrlJson::class.java, url, mapCourseContentIdToParams(courseId, contentId))
        }
    }

    override fun prolongExpirableContentUrl(contentId: Long, courseId: Long?, token: String): ProlongContentUrlResult {
        return RemoteExceptionHandler.invoke(networkStateProvider) {
            // The try sits inside the handler so a 404 can be turned into a result before the
            // handler sees it.
            try {
                val result = BasicApi.put(
                    ProlongContentUrlResultJson::class.java,
                    PROLONG_CONTENT_URL_PART,
                    mapOf(CONTENT_ID to contentId.toString(), ACCESS_TOKEN to token)
                )
                // On success, the new time-to-live from the response is passed on.
                ProlongContentUrlResult.Success(result.ttl)
            } catch (e: RemoteRepoException) {
                // Only a 404 means the token is unknown: it is logged and reported as
                // TokenNotFound. Every other RemoteRepoException is rethrown unchanged.
                if (e.error == RemoteRepoException.Type.HTTP_CLIENT_STATUS_404) {
                    analyticsLogger.log(e)
                    ProlongContentUrlResult.TokenNotFound
                } else {
                    throw e
                }
            }
        }
    }

    // A missing id or -1 means the content is opened outside a learning path
    private fun Long?.isNotCourse(): Boolean = this == null || this == -1L

    /**
     * The keys match the {lpId} and {contentId} placeholders in the path constants. Example:
     * courseId 7 and contentId 42 give {lpId=7, contentId=42}, and courseId -1 gives
     * {contentId=42}.
     */
    private fun mapCourseContentIdToParams(courseId: Long?, contentId: Long): Map<String, String> {
        return if (courseId.isNotCourse()) {
            mapOf(CONTENT_ID to contentId.toString())
        } else {
            mapOf(LP_ID to courseId.toString(), CONTENT_ID to contentId.toString())
        }
    }

    /**
     * Each path is relative, and its {name} placeholders are filled from the parameter map entry
     * with the same key.
     */
    companion object {
        private const val TASK_ID = "taskId"
        private const val GET_CONTENT_URL_PART = "content/{contentId}/storage/access"
        private const val GET_LP_CONTENT_URL_PART = "learning_path/{lpId}/content/{contentId}/storage/access"
        private const val LP_ID = "lpId"
        private const val CONTENT_ID = "contentId"
        private const val ACCESS_TOKEN = "accessToken"
        private const val PREPARE_DOWNLOAD_PART = "download/prepare/{contentId}"
        private const val PREPARE_DOWNLOAD_IN_LP_PART = "download/prepare/{lpId}/learning_path_content/{contentId}"
        private const val DOWNLOAD_STATUS_PART = "download/status/{taskId}"
        private const val DOWNLOAD_CANCEL = "download/cancel/{taskId}"
        private const val PROLONG_CONTENT_URL_PART = "content/{contentId}/storage/access_token/{accessToken}/prolong"
        private const val GET_VIEW_URL_PART = "content/{contentId}/view_url"
        private const val GET_VIEW_URL_IN_LP_PART = "learning_path/{lpId}/content/{contentId}/view_url"

        /**
         * HTTP 202 Accepted, the only status that cancelDownloadContent treats as success.
         */
        private const val STATUS_ACCEPTED = 202
    }
}
