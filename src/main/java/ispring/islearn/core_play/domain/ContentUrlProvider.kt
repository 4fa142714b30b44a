/*
 * Supplies the launch URL for content. Offline launches reuse their stored URI; all others fetch
 * an expirable URL from the gateway, cache it, and start a coroutine that keeps prolonging it.
 * When prolonging ends, the cache is cleared and the expiry callback runs, so the next request
 * fetches a fresh URL. dismiss stops prolonging for good, because the flag is never reset; URLs
 * fetched after that are cached but never prolonged.
 */
package ispring.islearn.core_play.domain

import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentUrlProvider internal constructor(
    private val userProvider: IUserProvider,
    private val contentGateway: IContentGateway,
    private val networkStateProvider: INetworkStateProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IContentUrlProvider, CoroutineScope {

  /**
   * SupervisorJob keeps one failing child from cancelling the others. dismiss cancels only the
   * children, so launch still works afterwards.
   */
  private val job = SupervisorJob()

  override val coroutineContext: CoroutineContext
    get() = job + coroutineContextProvider.default

  private val mIsDismissed = AtomicBoolean(false)
  private val mExpirableContentUrl = AtomicReference<String?>(null)

  private var mOnUrlExpiredCallback: () -> Unit = { }

  override fun getContentUrl(launchData: ContentLaunchData): String {
    // The remote URL is used unless the launch is offline. Offline MediaViewData always uses the
    // local URI. Other offline data still uses the remote URL when the network is online.
    return if (!launchData.isOffline || launchData !is MediaViewData && !networkStateProvider.isOffline) {
      getExpirableContentUrl(launchData)
    } else {
      launchData.uriString
    }
  }

  override fun dismiss() {
    mIsDismissed.set(true)
    coroutineContext.cancelChildren()
  }

  override fun setUrlExpiredCallback(callback: () -> Unit) {
    mOnUrlExpiredCallback = callback
  }

  private fun getExpirableContentUrl(launchData: ContentLaunchData): String {
    if (!mExpirableContentUrl.get().isNullOrBlank()) {
      return mExpirableContentUrl.get()!!
    }
    val response = contentGateway.getExpirableContentUrl(launchData.contentId, launchData.courseId)
    // A blank URL or a zero ttl is reported as UNKNOWN_ERROR. A negative ttl passes this check,
    // and the loop then skips its wait.
    if (response.url.isBlank() || response.ttl == 0L) {
      throw DomainException(DomainError.UNKNOWN_ERROR)
    }
    mExpirableContentUrl.set(response.url)
    startProlonging(response.accessToken, response.ttl, launchData)
    return response.url
  }

  // Keeps prolonging the url shortly before its ttl runs out until it expires or the provider is dismissed
  private fun startProlonging(token: String, startTtl: Long, launchData: ContentLaunchData) {
      launch {
        var ttl = TimeUnit.SECONDS.toMillis(startTtl)
        while (true) {
          if (mIsDismissed.get()) {
            break
          }
          // Example: a ttl of 60 s is 60000 ms, so the loop waits 48000 ms and keeps 12000 ms as
          // the remaining time before prolonging.
          val delayTime = (ttl * PART_OF_TTL_TO_WAIT_BEFORE_PROLONG).toLong()
          if (startTtl > 0) {
            delay(delayTime)
          }
          ttl -= delayTime
          val currentTime = System.currentTimeMillis()
          val responseWithExceptionCatch = try {
            contentGateway.prolongExpirableContentUrl(launchData.contentId,
                launchData.courseId,
                token)
          } catch (e: Exception) {
            if ((e as? DomainException)?.error != DomainError.NO_INTERNET) {
              analyticsLogger.log(e)
            }
            // A failed call also uses up time. With 12000 ms left, the loop waits 9600 ms and
            // keeps 2400 ms; after another failure it waits 1920 ms and keeps 480 ms, which is
            // below 1000, so it finishes. NO_INTERNET failures are not logged.
            ttl -= (System.currentTimeMillis() - currentTime)
            null
          }
          val shouldFinish = when {
            responseWithExceptionCatch is ProlongContentUrlResult.TokenNotFound -> true
            responseWithExceptionCatch is ProlongContentUrlResult.Success -> {
              // A success resets the remaining time to the server's ttl, converted from seconds to
              // milliseconds.
              val responseTtl = TimeUnit.SECONDS.toMillis(responseWithExceptionCatch.ttl)
              ttl = responseTtl
              false
            }
            else -> ttl < MIN_EXPIRE_DELAY_MS
          }
          if (shouldFinish) {
            // The cache is cleared before the callback runs, so a getContentUrl call made from the
            // callback fetches a new URL.
            mExpirableContentUrl.set(null)
            mOnUrlExpiredCallback()
            break
          }
        }
      }
  }

  companion object {
    private const val PART_OF_TTL_TO_WAIT_BEFORE_PROLONG = 0.8f
    /**
     * Measured in milliseconds.
     */
    private const val MIN_EXPIRE_DELAY_MS = 1000
  }

}
