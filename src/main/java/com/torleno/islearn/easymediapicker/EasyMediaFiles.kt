package com.torleno.islearn.easymediapicker

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.torleno.islearn.coredomain.model.consts.MediaType
import com.torleno.islearn.coreutils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

class EasyMediaFiles {

    /**
     * Creates a new temporary [File] in the temp media directory for media from camera.
     *
     * @param filenamePrefix
     * @param filenameSuffix
     * @return A valid [File] for storing the captured media
     */
    fun getCameraMediaLocation(context: Context, filenamePrefix: String, filenameSuffix: String): File {
        // createTempFile writes an empty file at once, which is why a cancelled capture leaves a
        // file behind.
        return File.createTempFile(
                filenamePrefix,
                filenameSuffix,
                tempImageDirectory(context)
        )
    }

    /**
     * Write a picked media file data to a local temporary file. We need to put it in the cache,
     * because the data is stored in 'content://' URI, which is not valid for saving
     * @param uriData picked media data, which was obtained from 'content://' URI
     * @param mediaUri the picked media URI
     * @return the data of the saved temporary file
     */
    fun pickedExistingMedia(context: Context, uriData: EasyMedia.UriFileData, mediaUri: Uri, mediaType: MediaType): MediaFileData {
        val pictureInputStream = context.contentResolver.openInputStream(mediaUri)
                ?: throw IllegalArgumentException("Can not open input stream for $mediaUri")
        val outputPictureDir = tempImageDirectory(context)
        // A random UUID keeps copies from colliding; an unknown type gives an empty extension, so
        // the name ends in a bare dot.
        val cacheFilename = "${UUID.randomUUID()}.${getMimeTypeExtension(context, mediaUri)}"
        val tempFile = File(outputPictureDir, cacheFilename)
        tempFile.createNewFile()

        writeToFile(pictureInputStream, tempFile)

        // The provider's display name is kept, while the file itself carries the UUID name.
        return MediaFileData(
                uriData.name, tempFile, mediaType, true
        )
    }

    @Throws(IOException::class)
    private fun writeToFile(inputStream: InputStream, file: File) {
        try {
            val out = FileOutputStream(file)
            try {
                val buf = ByteArray(1024)
                var len: Int = -1
                len = inputStream.read(buf)
                // The loop stops when read returns -1 at end of stream; with a 1024-byte buffer it never
                // returns 0.
                while (len > 0) {
                    out.write(buf, 0, len)
                    len = inputStream.read(buf)
                }
            } finally {
                out.close()
            }
        } finally {
            inputStream.close()
        }
    }

    fun singleFileList(file: MediaFileData): ArrayList<MediaFileData> {
        val arrayList = ArrayList<MediaFileData>()
        arrayList.add(file)
        return arrayList
    }


    /**
     * Get external app cache directory, where all the image files are located
     * @return the folder to store image files in. Create it, if it's not available yet
     */
    private fun tempImageDirectory(context: Context): File {
        // externalCacheDir can be null or unwritable; if the folder can't be created there, the
        // internal cache is used instead.
        var outputPictureDir = File(context.externalCacheDir, "EasyMedia")
        if (!outputPictureDir.exists()) {
            outputPictureDir.mkdirs()
        }

        if (!outputPictureDir.exists()) {
            outputPictureDir = File(context.cacheDir, "EasyMedia")

            if (!outputPictureDir.exists()) {
                outputPictureDir.mkdirs()
            }
        }
        return outputPictureDir
    }

    /**
     * Delete all temporary picked image files
     */
    fun clearTempImageDirectory(context: Context) {
        // Camera captures and gallery copies handed to callers live here, so call this only after
        // callers are done with them.
        FileUtils.deleteFilesRecursive(tempImageDirectory(context))
    }

    private fun getMimeTypeExtension(context: Context, uri: Uri): String {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        }
    }

    fun getFilePathFromContentUri(uri: Uri, context: Context): String? {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(
                uri, filePathColumn, null, null, null
        )
        return cursor?.run {
            var filePath: String? = null
            try {
                moveToFirst()
                // Any failure, including a missing column, is logged and yields null.
                filePath = getString(getColumnIndex(filePathColumn[0]))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                close()
            }

            filePath
        }
    }

}
