/*
 * Copies a media file into a fixed folder under the app's external Downloads directory and asks
 * the media scanner to index the copy. copyMediaFileToGallery builds the target path, streams the
 * bytes through copyFile and writeToFile, then broadcasts the scan request. When the file is
 * already at that path, or copying throws an IOException, the original file is returned.
 */
package com.torleno.islearn.corecontent.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

class EasyMediaStorage @Inject constructor(
    private val context: Context,
    private val analyticsLogger: IAnalyticsLogger
) {

    companion object {
        private const val DEFAULT_GALLERY_FOLDER_NAME = "Example Media"
    }

    fun copyMediaFileToGallery(item: MediaFile): File {
        var mediaFile = item.file

        val directory =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val storageDirectory = File(directory, DEFAULT_GALLERY_FOLDER_NAME)

        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs()
        }

        val destFile = File(storageDirectory, item.name)

        // Skips the copy when source and destination are the same path, because opening a
        // FileOutputStream on the source would truncate it before it is read.
        if (destFile.absolutePath != item.file.absolutePath) {
            try {
                destFile.createNewFile()
                copyFile(item.file, destFile)
                scanCopiedMediaData(destFile)

                mediaFile = destFile
            } catch (e: IOException) {
                analyticsLogger.log(e)
            }

        }

        return mediaFile
    }

    @Throws(IOException::class)
    private fun copyFile(src: File, dst: File) = writeToFile(FileInputStream(src), dst)

    @Throws(IOException::class)
    private fun writeToFile(inputStream: InputStream, file: File) {
        inputStream.use {
            FileOutputStream(file).use { out ->

                val buf = ByteArray(1024)
                var len = inputStream.read(buf)

                // read returns -1 at the end of the stream, which ends the loop. The use blocks
                // close both streams even if a write throws.
                while (len > 0) {
                    out.write(buf, 0, len)
                    len = inputStream.read(buf)
                }
            }
        }
    }

    private fun scanCopiedMediaData(copiedFile: File) {
        val contentUri = Uri.fromFile(copiedFile)
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = contentUri

        context.sendBroadcast(mediaScanIntent)
    }
}
