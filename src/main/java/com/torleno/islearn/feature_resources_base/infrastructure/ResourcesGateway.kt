/*
 * Fetches the server's resource tree and starts or cancels file downloads of single resources.
 * Every server call runs on apiContext through wrapRequest, which checks the connection, supplies
 * the account data and turns any exception into an UNKNOWN error. A download first asks the server
 * for the file URL, then hands a Fetch request tagged with the resource id to a lazily built Fetch
 * instance. Download events reach the one listener attached via setDownloadListener, and the
 * cancel methods suspend until Fetch answers.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import android.content.Context
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.gateway.IResourcesGateway
import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcesGatewayError
import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcesGatewayResult
import com.torleno.islearn.feature_resources_base.infrastructure.json.GetDownloadUrlJson
import com.torleno.islearn.feature_resources_base.infrastructure.json.ResourcesTreeJson
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.Extras
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * This class implements all ways to communicate with the server to get/update Resources.
 * So, it should use specific protocol of communication and handle all possible errors.
 */
class ResourcesGateway(
    applicationContext: Context,
    downloader: Downloader<*, *>,
    private val accountInfoProvider: IAccountInfoProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val apiContext: CoroutineContext,
    private val analyticsLogger: IAnalyticsLogger
) : IResourcesGateway {

    /**
     * Remembers the listener attached to mFetch, so that setDownloadListener can detach it before
     * another is attached.
     */
    private var mFetchListener: FetchListener? = null

    /**
     * Built on first access, so the Fetch instance is only created once a download, cancel or
     * listener call needs it. With a limit of one concurrent download, queued resources are
     * fetched one after another, and each failed download is retried up to three times.
     */
    private val mFetch: Fetch by lazy {
        // Handling of downloads' actions is managed by the Fetch library
        Fetch.getInstance(
            FetchConfiguration.Builder(applicationContext)
                .setHttpDownloader(downloader)

                // enables downloads' auto retry if they've finished by error
                .setAutoRetryMaxAttempts(MAX_RETRY_ATTEMPTS)

                // max number of downloads running at the same time
                .setDownloadConcurrentLimit(MAX_CONCURRENT_DOWNLOADS)

                .build()
        )
    }

    /**
     * The Success from wrapRequest is rebuilt around the parsed tree, and any Error is passed
     * through unchanged.
     */
    override suspend fun getResources(): ResourcesGatewayResult<ResourcesTreeJson> {
        return withContext(apiContext) {
            when (val result = wrapRequest {
                BasicApi.getData(
                    ResourcesTreeJson::class.java, it,
                    PATH_RESOURCES_LIST
                )
            }
            ) {
                is ResourcesGatewayResult.Success -> ResourcesGatewayResult.Success(result.data)
                is ResourcesGatewayResult.Error -> result
            }
        }
    }

    /**
     * Only the URL lookup runs on apiContext, and enqueueing happens in the caller's context.
     * Success means only that the request was handed to Fetch, not that the file has arrived.
     */
    override suspend fun startDownload(properties: DownloadProperties): ResourcesGatewayResult<Unit> {
        val result = withContext(apiContext) {
            wrapRequest {
                BasicApi.getData(
                    GetDownloadUrlJson::class.java,
                    it,
                    PATH_GET_DOWNLOAD_URL,
                    mapOf(PARAM_RESOURCE_ID to properties.resourceId)
                )
            }
        }
        return when (result) {
            is ResourcesGatewayResult.Success -> {
                // The local name is the last path segment of the returned URL; for example, a URL
                // ending in /files/guide.pdf is saved as the target directory path, a separator
                // and then guide.pdf.
                val resourceDownloadName = File(result.data.url).name
                val request =
                    Request(result.data.url, properties.directory.path + File.separator + resourceDownloadName)
                request.priority = Priority.NORMAL
                request.networkType = NetworkType.ALL
                // Starting the same resource again replaces the existing request instead of adding
                // a second one.
                request.enqueueAction = EnqueueAction.REPLACE_EXISTING
                // Tagging the request with the resource id lets listeners tell which resource a
                // download event belongs to.
                request.extras = Extras(mapOf(DOWNLOAD_EXTRAS_RESOURCE_ID to properties.resourceId))

                // Results of the queue actions (queued, added, etc) will be delivered to active listeners
                mFetch.enqueue(request)
                ResourcesGatewayResult.Success(Unit)
            }
            is ResourcesGatewayResult.Error -> result
        }
    }

    override suspend fun cancelDownload(resourceId: ResourceId) {
        withContext(apiContext) {
            // Both the success and the error callback resume, so a failed cancel still returns
            // normally. The caller cannot tell the two outcomes apart.
            suspendCoroutine<Unit> { continuation ->
                val resumeContinuation = { continuation.resume(Unit) }
                mFetch.getDownloads {
                    // Only active downloads whose extras match resourceId are cancelled, and
                    // finished downloads are left alone.
                    val downloadsIds = it
                        .filter { getResourceIdFromExtras(it) == resourceId }
                        .filter { it.isActive }
                        .map { it.id }
                    // Fetch is not asked to cancel an empty list; the coroutine resumes at once
                    // instead.
                    if (downloadsIds.isEmpty()) {
                        resumeContinuation()
                    } else {
                        mFetch.cancel(
                            downloadsIds,
                            { resumeContinuation() },
                            { resumeContinuation() })
                    }
                }
            }
        }
    }

    override suspend fun cancelAllDownloads() {
        withContext(apiContext) {
            suspendCoroutine<Unit> { continuation ->
                val resumeContinuation = { continuation.resume(Unit) }
                // Same pattern as cancelDownload: it resumes on either callback, whatever the
                // outcome.
                mFetch.cancelAll(
                    { resumeContinuation() },
                    { resumeContinuation() })
            }
        }
    }


    /**
     * The listener stored by the last call is detached first; null only detaches it.
     */
    fun setDownloadListener(listener: FetchListener?) {
        // Detaching the old listener first means it stops receiving events and that no listener is
        // registered twice.
        mFetchListener?.let { mFetch.removeListener(it) }
        if (listener == null) {
            mFetchListener = null
        } else {
            mFetchListener = listener
            mFetch.addListener(listener)
        }
    }

    /**
     * Gets account data and passes it to [request].
     * If [networkStateProvider] return status "without connection", then the function doesn't call [request] at all
     * and returns [ResourcesGatewayResult.Error] with [ResourcesGatewayError.NO_CONNECTION]
     * If [request] throws an exception, it will be logged via [analyticsLogger] and function returns [ResourcesGatewayResult.Error]
     * with [ResourcesGatewayError.UNKNOWN]
     */
    @Suppress("TooGenericExceptionCaught")
    internal fun <T> wrapRequest(request: (LearnAccountData) -> T): ResourcesGatewayResult<T> {
        // The offline check comes before getAccount, so neither the account lookup nor the request
        // runs without a connection.
        if (networkStateProvider.isOffline()) {
            return ResourcesGatewayResult.Error(ResourcesGatewayError.NO_CONNECTION)
        }
        return try {
            // getAccount is called inside the try, so an exception from it is also logged and
            // mapped to UNKNOWN.
            ResourcesGatewayResult.Success(request(accountInfoProvider.getAccount()))
        } catch (e: Exception) {
            // exceptions thrown by the request are logged
            analyticsLogger.log(e)
            ResourcesGatewayResult.Error(ResourcesGatewayError.UNKNOWN)
        }
    }

    companion object {
        // API entry points
        private const val PATH_RESOURCES_LIST = "knowledgebase/tree"
        /**
         * The template yields the placeholder {RESOURCE_ID}, which matches the parameter key that
         * startDownload passes with the resource id.
         */
        private const val PATH_GET_DOWNLOAD_URL = "knowledgebase/{$PARAM_RESOURCE_ID}/view_url"

        private const val PARAM_RESOURCE_ID = "RESOURCE_ID"
        private const val MAX_RETRY_ATTEMPTS = 3
        private const val MAX_CONCURRENT_DOWNLOADS = 1

        /**
         * Public under the same key that startDownload writes into each request's extras, so
         * listeners can read the resource id back.
         */
        const val DOWNLOAD_EXTRAS_RESOURCE_ID = PARAM_RESOURCE_ID
    }

}
