/*
 * Resolves the playback URL for a content item and, when the account uses expiring links, keeps
 * that link alive. getContentUrl chooses the offline URI, a fixed URL or the expiring one. The
 * first expiring fetch caches the URL and launches a background loop that prolongs the token after
 * 80% of each remaining lifetime. The cached URL and the dismissed flag are shared between callers
 * and that loop. When prolonging gives up, the cache is cleared and the registered callback fires,
 * so the next getContentUrl fetches a fresh link.
 */
package com.torleno.islearn.play.interactors

import com.torleno.islearn.corecontent.domain.contentView.ProlongContentUrlResult
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.content.ContentSecurityScheme
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ContentUrlProvider(
    private val launchData: ContentLaunchData,
    private val accountProvider: IAccountInfoProvider,
    private val contentGateway: IContentGateway,
    private val dispatcher: CoroutineDispatcher
) : IContentUrlProvider, CoroutineScope {
    companion object {
        /**
         * Remaining lifetime below which a failed prolong attempt gives up and expires the URL.
         */
        private const val MIN_EXPIRE_DELAY_MS = 1_000
        /**
         * Fraction of the remaining lifetime to wait before prolonging; a 60 s TTL waits 48 s,
         * leaving 12 s of margin.
         */
        private const val PART_OF_TTL_TO_WAIT_BEFORE_PROLONG = 0.8f
    }

    /**
     * Read once at construction, so later changes to the account options do not affect this
     * instance.
     */
    private val mSecurityScheme = accountProvider.options.contentSecurityScheme

    /**
     * A supervisor job, so one failing child does not cancel the scope; dismiss cancels only the
     * children and leaves the job active.
     */
    private val mJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = mJob + dispatcher

    /**
     * Never reset, so any loop started after dismiss returns before its first wait.
     */
    private val mIsDismissed = AtomicBoolean(false)

    private val mExpirableContentUrl = AtomicReference<String?>(null)

    private var mOnUrlExpiredCallback: () -> Unit = {}


    override fun getContentUrl(): String {
        // Offline launches use the stored URI regardless of the security scheme.
        if (launchData.isOffline) {
            return launchData.uriString
        }
        return when (mSecurityScheme) {
            ContentSecurityScheme.USING_NONEXPIRABLE_URL -> {
                // With non-expiring links, audio that has a non-empty reserve URL uses that URL;
                // everything else uses the primary URI.
                if (
                    launchData is MediaViewData
                    && launchData.mediaType == MediaType.AUDIO
                    && launchData.reserveUrl.isNotEmpty()
                ) {
                    launchData.reserveUrl
                } else {
                    launchData.uriString
                }
            }

            ContentSecurityScheme.USING_EXPIRABLE_URL -> {
                getExpirableContentUrl()
            }
        }
    }

    override fun dismiss() {
        mIsDismissed.set(true)
        // Cancelling the children interrupts a pending delay; the flag stops a loop that is
        // between delays.
        coroutineContext.cancelChildren()
    }

    override fun setUrlExpiredCallback(callback: () -> Unit) {
        mOnUrlExpiredCallback = callback
    }

    private fun getExpirableContentUrl(): String {
        // Если уже получили ссылку то отдаем ее
        if (mExpirableContentUrl.get().isNullOrBlank().not()) {
            return mExpirableContentUrl.get()!!
        }
        val expireContentUrlResult = contentGateway.getExpirableContentUrl(
            accountProvider.account,
            launchData.contentId,
            launchData.courseId,
        )
        // Rejected before anything is cached, so the next call retries the fetch.
        if (expireContentUrlResult.url.isBlank() || expireContentUrlResult.ttl == 0L) {
            throw DomainException(DomainError.UNKNOWN_ERROR)
        }
        mExpirableContentUrl.set(expireContentUrlResult.url)
        startProlonging(expireContentUrlResult.accessToken, expireContentUrlResult.ttl)
        return expireContentUrlResult.url
    }

    private fun startProlonging(token: String, startTtl: Long) {
        launch {
            // The TTL arrives in seconds. For 60 s: rest is 60000 ms and the wait is 48000 ms;
            // after the wait, rest drops to 12000.
            var restTtlMs = TimeUnit.SECONDS.toMillis(startTtl)
            var forceExpire = false
            var waitTimeMs = (restTtlMs * PART_OF_TTL_TO_WAIT_BEFORE_PROLONG).toLong()
            if (mIsDismissed.get()) {
                return@launch
            }
            if (startTtl > 0) {
                delay(waitTimeMs)
            }
            while (true) {
                // Время ожидания уже вычтено из оставшегося срока жизни ссылки
                restTtlMs -= waitTimeMs
                val startProlongTime = System.currentTimeMillis()
                try {
                    val result = contentGateway.prolongExpirableContentUrl(
                        accountProvider.account,
                        launchData.contentId,
                        launchData.courseId,
                        token,
                    )
                    // A Success resets the lifetime to the new TTL. Any other unmatched result
                    // keeps the reduced lifetime, so the next wait is 80% of what is left, for
                    // example 9600 ms of 12000.
                    when (result) {
                        ProlongContentUrlResult.TokenNotFound -> {
                            forceExpire = true
                        }

                        is ProlongContentUrlResult.Success -> {
                            restTtlMs = TimeUnit.SECONDS.toMillis(result.ttl)
                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    if ((e as? DomainException)?.error != DomainError.NO_INTERNET) {
                        e.printStackTrace()
                    }
                    // A failed attempt also subtracts its own duration, and the link expires once
                    // less than a second would remain.
                    val timeToProlongMs = System.currentTimeMillis() - startProlongTime
                    restTtlMs -= timeToProlongMs
                    if (restTtlMs < MIN_EXPIRE_DELAY_MS) {
                        forceExpire = true
                    }
                }
                // The cache is cleared before the callback runs, so a getContentUrl call made from
                // the callback fetches a new link.
                if (forceExpire) {
                    mExpirableContentUrl.set(null)
                    mOnUrlExpiredCallback()
                    return@launch
                }
                // Checked after each prolong, so a dismissed provider neither waits nor prolongs
                // again.
                if (mIsDismissed.get()) {
                    return@launch
                }
                waitTimeMs = (restTtlMs * PART_OF_TTL_TO_WAIT_BEFORE_PROLONG).toLong()
                if (startTtl > 0) {
                    delay(waitTimeMs)
                }
            }
        }
    }
}
