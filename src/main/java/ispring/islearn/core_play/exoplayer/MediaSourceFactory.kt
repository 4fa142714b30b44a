/*
 * Turns a URI into a MediaSource by choosing the data source from the scheme and the format from
 * the last path segment. For example, a file URI ending in clip.mp4 gets a progressive source over
 * DefaultDataSource, while a network URI whose last segment is index.M3U8 gets an HLS source over
 * the given cache factory.
 */
package ispring.islearn.core_play.exoplayer

import android.content.Context
import android.net.Uri

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

object MediaSourceFactory {

    private const val PART_FILE = "file"
    private const val PART_HLS_FORMAT = "m3u8"

    @OptIn(UnstableApi::class)
    fun create(
        cacheDataSourceFactory: CacheDataSource.Factory,
        context: Context,
        uri: Uri
    ): MediaSource {
        // A null scheme compares unequal, so such URIs also read through the cache.
        val isFromFile = uri.scheme.equals(PART_FILE, ignoreCase = true)
        val dataSourceFactory = if (isFromFile) {
            DataSourceFactory.createDefaultDataSourceFactory(context)
        } else {
            cacheDataSourceFactory
        }

        // Matched anywhere in the segment, ignoring case; a missing segment means progressive.
        val isHlsFormat = uri.lastPathSegment?.contains(PART_HLS_FORMAT, ignoreCase = true) == true
        val mediaSourceFactory = if (isHlsFormat) {
            HlsMediaSource.Factory(dataSourceFactory)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory)
        }

        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
    }
}
