/*
 * Supports the picker's listing and hand-off. loadMediaFiles queries MediaStore's image and video
 * collections on the IO context and merges the results by date added. directories builds the
 * folder filter over that list and isIn applies it. copyToCache and cameraFile turn picked content
 * uris or a camera photo into MediaFileData marked temporary. The two all-items ids are shared by
 * directories and isIn, so each entry offered in the list matches its files in the filter.
 */
package com.torleno.islearn.feature_media_picker_impl.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_media_picker_api.domain.MediaDirectory
import com.torleno.islearn.feature_media_picker_api.domain.PickerItem
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_impl.R
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Reads the device's photos and videos from MediaStore, and copies what is picked into the app's
 * cache, so the receiver gets plain files that stay readable after the picker has closed.
 */
class FileHelper @Inject constructor(
    private val context: Context,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    companion object {
        const val ALL_PHOTOS_ID = "all_photos"
        const val ALL_VIDEOS_ID = "all_videos"
        /**
         * A subfolder of cacheDir; each copy gets its own random folder inside it.
         */
        private const val PICKED_FILES_DIRECTORY = "media_picker"
    }

    /**
     * The photos and videos of [types], newest first.
     */
    suspend fun loadMediaFiles(types: List<PickerType>): List<PickerItem.MediaFile> = withContext(coroutineContextProvider.io) {
        // Each item is kept paired with its DATE_ADDED only for the sort, and the date is dropped
        // afterwards.
        val files = mutableListOf<Pair<Long, PickerItem.MediaFile>>()
        if (PickerType.IMAGE in types) files += query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PickerType.IMAGE)
        if (PickerType.VIDEO in types) files += query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PickerType.VIDEO)
        // For example, a photo added at 200, a video at 300 and a photo at 100 come out as video,
        // photo 200, photo 100; equal dates keep images before videos because the sort is stable.
        files.sortedByDescending { it.first }.map { it.second }
    }

    /**
     * "All photos" and "all videos" for the types asked for, then the folders that hold the files.
     */
    fun directories(types: List<PickerType>, files: List<PickerItem.MediaFile>): List<MediaDirectory> =
        listOfNotNull(
            MediaDirectory(ALL_PHOTOS_ID, context.getString(R.string.all_photos)).takeIf { PickerType.IMAGE in types },
            MediaDirectory(ALL_VIDEOS_ID, context.getString(R.string.all_videos)).takeIf { PickerType.VIDEO in types },
        ) + files.mapNotNull { it.parent }.distinct()

    /**
     * A null directory means no filter, so every file matches; a folder compares the file's parent
     * with the chosen directory by equality.
     */
    fun isIn(file: PickerItem.MediaFile, directory: MediaDirectory?): Boolean = when (directory?.id) {
        null -> true
        ALL_PHOTOS_ID -> file.type == PickerType.IMAGE
        ALL_VIDEOS_ID -> file.type == PickerType.VIDEO
        else -> file.parent == directory
    }

    /**
     * One uri that can't be opened throws and ends the whole call, so no list is returned for the
     * others.
     */
    suspend fun copyToCache(uris: List<Uri>): List<MediaFileData> = withContext(coroutineContextProvider.io) {
        uris.map { uri ->
            val name = File(displayName(uri)).name
            // A random folder per file keeps two picks with the same display name apart;
            // File(...).name keeps only the last part of the display name, so "a/b.jpg" becomes
            // "b.jpg".
            val file = File(File(context.cacheDir, "$PICKED_FILES_DIRECTORY/${UUID.randomUUID()}").apply { mkdirs() }, name)
            val input = context.contentResolver.openInputStream(uri) ?: error("Can not open $uri")
            // use closes both streams even when the copy fails.
            input.use { file.outputStream().use(it::copyTo) }
            MediaFileData(name, file, isTmp = true)
        }
    }

    /**
     * The camera photo is wrapped where it already lies, with no copy.
     */
    fun cameraFile(file: File) = MediaFileData(file.name, file, isTmp = true)

    /**
     * DURATION is in the projection only for videos, the only case that reads it.
     */
    private fun query(collection: Uri, type: PickerType): List<Pair<Long, PickerItem.MediaFile>> {
        val projection = listOfNotNull(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION.takeIf { type == PickerType.VIDEO },
        ).toTypedArray()
        // A null cursor gives an empty list.
        val cursor = context.contentResolver.query(collection, projection, null, null, null) ?: return emptyList()
        return cursor.use {
            // The sequence yields the cursor itself once per row until moveToNext fails; toList
            // must consume it inside use, before the cursor closes.
            generateSequence { if (it.moveToNext()) it else null }.map { row ->
                val id = row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                val uri = ContentUris.withAppendedId(collection, id)
                // A null name or bucket becomes an empty string.
                val name = row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).orEmpty()
                val size = row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                val parent = MediaDirectory(
                    row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)).orEmpty(),
                    row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)).orEmpty(),
                )
                val file = if (type == PickerType.VIDEO) {
                    val duration = row.getInt(row.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                    PickerItem.MediaFile.video(id, uri, name, size, duration, parent)
                } else {
                    PickerItem.MediaFile.image(id, uri, name, size, parent)
                }
                row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)) to file
            }.toList()
        }
    }

    /**
     * Takes the provider's display name, else the uri's last path segment, else an empty string; a
     * failed query or a query with no row falls back to the segment.
     */
    private fun displayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
}
