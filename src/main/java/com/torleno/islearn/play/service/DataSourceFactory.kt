/*
 * Builds the ExoPlayer data-source pieces the player service uses: a plain factory for local
 * files, and a cache-backed OkHttp factory over a disk cache. The cache from createCache is passed
 * into createCacheDataSourceFactory, so both share one instance, which the caller owns and
 * releases.
 */
package com.torleno.islearn.play.service

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.torleno.islearn.play.R
import java.io.File
import okhttp3.OkHttpClient

object DataSourceFactory {

    /**
     * DefaultDataSourceFactory handles file, asset and content URIs, and falls back to HTTP with
     * this user agent.
     */
    fun createDefaultDataSourceFactory(applicationContext: Context): DefaultDataSourceFactory {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(applicationContext).build()
        val userAgent = getUserAgent(applicationContext)
        return DefaultDataSourceFactory(applicationContext, userAgent, bandwidthMeter)
    }

    fun createCacheDataSourceFactory(applicationContext: Context, cache: Cache): CacheDataSourceFactory {
        val userAgent = getUserAgent(applicationContext)
        val upstreamFactory = OkHttpDataSourceFactory(OkHttpClient(), userAgent)
        // FLAG_BLOCK_ON_CACHE waits when another reader has locked a cache span instead of going
        // around the cache. FLAG_IGNORE_CACHE_ON_ERROR reads from the network for the rest of the
        // request if the cache fails.
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun createCache(applicationContext: Context): SimpleCache {
        // Resolves to the app's cache directory plus "/exoplayer".
        val exoplayerCacheDir = File(applicationContext.cacheDir.absolutePath + CACHE_DIRECTORY)
        // Removes least recently used content once the cache passes 104,857,600 bytes.
        val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        val databaseProvider = ExoDatabaseProvider(applicationContext)

        return SimpleCache(exoplayerCacheDir, evictor, databaseProvider)
    }

    /**
     * Util.getUserAgent combines this app name with the app's version and platform details.
     */
    private fun Context.getUserAgent() = Util.getUserAgent(
        this,
        getString(R.string.exo_player_user_agent_app_name)
    )

    private fun getUserAgent(context: Context) = context.getUserAgent()

    private const val CACHE_SIZE: Long = 100 * 1024 * 1024 // 100 megabytes
    private const val CACHE_DIRECTORY = "/exoplayer"

}
