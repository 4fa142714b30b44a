/*
 * Builds the media3 pieces for playback: a disk cache in a subfolder of the app cache directory,
 * and data source factories that either read through that cache with OkHttp upstream or read local
 * content directly. createCache and createCache2 both resolve the folder through newCacheDir and
 * produce the SimpleCache that createCacheDataSourceFactory then wraps. createCache2 first polls
 * until no other SimpleCache holds the folder.
 */
package ispring.islearn.core_play.exoplayer

import android.content.Context

import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

import okhttp3.OkHttpClient

object DataSourceFactory {

    /**
     * The evictor takes this as its byte limit: 100 × 1024 × 1024 = 104,857,600 bytes before least
     * recently used spans are removed.
     */
    private const val CACHE_SIZE_MB = 100 * 1024L * 1024L
    private const val CONNECT_TIMEOUT_SEC = 30L
    private const val USER_AGENT_APP_NAME = "ispringLearn"

    private const val AWAIT_CACHE_SEC = 10
    private const val AWAIT_CACHE_TIC_MS = 1_000L

    fun createCache(appContext: Context, cacheDirName: String): SimpleCache {
        val cacheFolder = newCacheDir(appContext, cacheDirName)
        return SimpleCache(
            cacheFolder,
            LeastRecentlyUsedCacheEvictor(CACHE_SIZE_MB),
            StandaloneDatabaseProvider(appContext)
        )
    }

    suspend fun createCache2(appContext: Context, cacheDirName: String): SimpleCache {
        val cFolder = newCacheDir(appContext, cacheDirName)
        var waitCount = AWAIT_CACHE_SEC
        // Exits once the folder is free or after 10 ticks of 1,000 ms; after the last tick the
        // cache is created even if the folder is still locked.
        while (SimpleCache.isCacheFolderLocked(cFolder) && waitCount > 0) {
            delay(AWAIT_CACHE_TIC_MS) // ждём, пока папка кэша освободится
            waitCount--
        }
        return SimpleCache(
            cFolder,
            LeastRecentlyUsedCacheEvictor(CACHE_SIZE_MB),
            StandaloneDatabaseProvider(appContext)
        )
    }

    fun createCacheDataSourceFactory(appContext: Context, cache: Cache): CacheDataSource.Factory {
        val userAgent = getUserAgent(appContext)

        // A new client is built on each call; connect and read each time out after 30 seconds.
        val okHttClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .build()

        val upstreamDataSourceFactory = OkHttpDataSource.Factory(okHttClient)
            .setUserAgent(userAgent)

        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun createDefaultDataSourceFactory(applicationContext: Context): DefaultDataSource.Factory {
        return DefaultDataSource.Factory(applicationContext)
    }

    private fun getUserAgent(context: Context): String {
        return Util.getUserAgent(context, USER_AGENT_APP_NAME)
    }

    private fun newCacheDir(appContext: Context, cacheDirName: String): File {
        // No separator is added, so cacheDirName needs a leading one: "/media" gives
        // <cacheDir>/media.
        return File(appContext.cacheDir.absolutePath + cacheDirName)
    }
}
