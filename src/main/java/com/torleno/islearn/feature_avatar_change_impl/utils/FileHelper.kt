/*
 * Converts between image Uris, files and Bitmaps inside a temporary media directory that FileUtils
 * supplies. An incoming Uri is first copied to a file there. It is then decoded with power-of-two
 * downsampling driven by a 1000-pixel side limit and rotated to match its EXIF orientation. A
 * Bitmap going the other way is written out as a PNG under a random UUID name. Both public
 * conversions return null on failure instead of throwing, and deleteFile removes a file only when
 * it is non-null and exists.
 */
package com.torleno.islearn.feature_avatar_change_impl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.torleno.islearn.coreutils.files.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

internal class FileHelper @Inject constructor(
    val context: Context
) {

    /**
     * Resolved on first use and shared by both conversions, so the copied sources and the written
     * PNGs land in the same directory.
     */
    private val currentDirectory: File by lazy { FileUtils.tempMediaDirectory(context) }

    /**
     * Скомпрессировать и получить изображение из uri
     *
     * @param uri путь к изображению
     *
     * @return Bitmap
     */
    fun createBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            // The Uri content is copied to a real file first, because both
            // BitmapFactory.decodeFile and ExifInterface below work from a file path.
            val fileFromUri = FileUtils.createFileFromUri(context, uri, currentDirectory)
            createBitmapFromFile(fileFromUri)
        } catch (e: Exception) {
            // Every exception is swallowed here, including IOException from reading EXIF and
            // failed decodes, and the caller only sees null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Создание файла из новой аватарки
     *
     * @param bitmap изображение для создания
     *
     * @return новый файл для отправки
     */
    fun createFileFromBitmap(bitmap: Bitmap): File? {
        // The random UUID name means repeated calls never overwrite each other's output, and the
        // .png suffix matches the format used by compress.
        val newFile = File(currentDirectory, UUID.randomUUID().toString() + ".png")
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(newFile)
            // PNG is lossless, so Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, stream)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            stream?.close()
        }
        return newFile
    }

    fun deleteFile(file: File?) {
        if (file != null && file.exists()) {
            with(FileUtils) { file.tryToDelete() }
        }
    }

    @Throws(IOException::class)
    private fun createBitmapFromFile(file: File): Bitmap {
        val absolutePath = file.absolutePath
        val bitmap: Bitmap = decodeBitmapFromFileWithSizeCompression(absolutePath)
        val exif = ExifInterface(absolutePath)
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        // Flip and transpose orientations, and a missing tag that defaults to ORIENTATION_NORMAL,
        // all leave the matrix as identity, so the pixels are copied without rotation.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(
                DEGREES_90
            )
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(
                DEGREES_180
            )
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(
                DEGREES_270
            )
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun decodeBitmapFromFileWithSizeCompression(filePath: String): Bitmap {
        val options = BitmapFactory.Options()
        // In the first pass only outWidth and outHeight are filled in and no pixels are allocated.
        // The second pass then decodes with the computed inSampleSize.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateSize(options)
        options.inJustDecodeBounds = false
        // decodeFile returns null for unreadable data, and assigning that to the non-null Bitmap
        // return type throws, which createBitmapFromUri catches.
        return BitmapFactory.decodeFile(filePath, options)
    }

    private fun calculateSize(options: BitmapFactory.Options): Int {
        val height = options.outHeight
        val width = options.outWidth
        var scale = 1
        // Worked example for 4000x3000: the halves are 2000x1500, and scale becomes 2. The check
        // 750 >= 1000 then fails, so the scale stays 2 and the image decodes at 2000x1500. Images
        // with both sides at or under 1000 keep a scale of 1.
        if (height > MAXIMUM_SIDE_SIZE || width > MAXIMUM_SIDE_SIZE) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            do {
                scale = scale * 2
            } while (halfHeight / scale >= MAXIMUM_SIDE_SIZE && halfWidth / scale >= MAXIMUM_SIDE_SIZE)
        }
        return scale
    }

    companion object {
        private const val COMPRESS_QUALITY = 100
        private const val DEGREES_180 = 180f
        private const val DEGREES_270 = 270f
        private const val DEGREES_90 = 90f
        private const val MAXIMUM_SIDE_SIZE = 1000
    }
}
