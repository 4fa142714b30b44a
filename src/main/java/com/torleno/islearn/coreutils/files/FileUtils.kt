/*
 * Static helpers for file sizes, filename and extension parsing, copying, deleting, and turning
 * URIs into files in a cache folder. The binary size constants are shared with
 * FileSizeStringFormatter. createFileFromUri takes a folder from tempMediaDirectory, names the
 * file via getMimeTypeExtension and fills it with writeToFile. Every delete here passes through
 * deleteFile, which keeps any path containing the public pictures folder.
 */
package com.torleno.islearn.coreutils.files

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.UUID
import org.apache.commons.io.FilenameUtils

object FileUtils {

    private const val DEFAULT_FOLDER_NAME = "EasyMedia"
    private const val ONE_MB_IN_BYTES = 1_024

    /**
     * Default maxSize for getFileSizeUnit, so a unit is kept until the value reaches 99 of the
     * next unit up.
     */
    private const val MAX_PROGRESS_FILE_SIZE_IN_UNITS = 99L
    const val KILOBYTE = 1024L
    const val MEGABYTE = 1024L * KILOBYTE
    const val GIGABYTE = 1024L * MEGABYTE

    enum class FileSizeUnit { BYTE, KILOBYTE, MEGABYTE, GIGABYTE }

    /**
     * Resolved once, when the object is first used; deleteFile matches paths against it
     * case-insensitively.
     */
    val GALLERY_PATH: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

    /**
     * Example with the default 99: 50,000 bytes is below 101,376, so BYTE; 200,000 bytes is
     * KILOBYTE.
     */
    fun getFileSizeUnit(size: Long, maxSize: Long = MAX_PROGRESS_FILE_SIZE_IN_UNITS): FileSizeUnit {
        return when {
            size < KILOBYTE * maxSize -> FileSizeUnit.BYTE
            size < MEGABYTE * maxSize -> FileSizeUnit.KILOBYTE
            size < GIGABYTE * maxSize -> FileSizeUnit.MEGABYTE
            else -> FileSizeUnit.GIGABYTE
        }
    }

    /**
     * Integer division truncates, so 1,500 bytes in KILOBYTE gives 1.
     */
    fun getFileSizeInUnits(bytes: Long, unit: FileSizeUnit): Int {
        return when (unit) {
            FileSizeUnit.BYTE -> bytes
            FileSizeUnit.KILOBYTE -> bytes / KILOBYTE
            FileSizeUnit.MEGABYTE -> bytes / MEGABYTE
            FileSizeUnit.GIGABYTE -> bytes / GIGABYTE
        }.toInt()
    }

    fun getFileSizeInUnitsAsDouble(bytes: Long, unit: FileSizeUnit): Double {
        return when (unit) {
            FileSizeUnit.BYTE -> bytes.toDouble()
            FileSizeUnit.KILOBYTE -> bytes.toDouble() / KILOBYTE
            FileSizeUnit.MEGABYTE -> bytes.toDouble() / MEGABYTE
            FileSizeUnit.GIGABYTE -> bytes.toDouble() / GIGABYTE
        }
    }

    fun getFilenameExtension(url: String): String {
        var newUrl = url

        // Drops a query string first, so "Doc.PDF?x=1" yields "pdf". A '?' at index 0 is not
        // treated as a query start.
        val urlFirstParamsPointerIndex = newUrl.indexOf("?")
        if (urlFirstParamsPointerIndex > 0) newUrl = newUrl.substring(0, urlFirstParamsPointerIndex)

        val extension = FilenameUtils.getExtension(newUrl)
        return extension.lowercase(Locale.getDefault())
    }

    /**
     * With no extension the result is an empty string, not a lone dot.
     */
    fun getFilenameExtensionWithPoint(url: String): String = getFilenameExtension(url).let { extension ->
        if (extension.isEmpty()) "" else ".$extension"
    }

    fun getFilenameWithoutExtension(filename: String): String {
        return FilenameUtils.removeExtension(filename)
    }

    /**
     * Null input and malformed URLs both give an empty string. Otherwise the result is the last
     * segment of the URL path, without the query.
     */
    fun getFilenameFromUrl(url: String?): String {
        try {
            return FilenameUtils.getName(URL(url ?: return "").path)
        }
        catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Overwrites dest; an IOException is printed and reported as false.
     */
    fun copyFile(source: File, dest: File): Boolean {
        return try {
            source.copyTo(dest, true)
            true
        }
        catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    @Suppress("SwallowedException")
    fun copyFile(filepathFrom: String, filepathTo: String): Boolean {
        return try {
            copyFile(File(filepathFrom), File(filepathTo))
        } catch (e: FileNotFoundException) {
            false
        }
    }

    @Suppress("SwallowedException")
    fun copyModifiedFile(filepathFrom: String, filepathTo: String, substringFrom: String, substringTo: String) {
        var inputStream: InputStream? = null
        var reader: BufferedReader? = null
        var outputStreamWriter: OutputStreamWriter? = null
        try {
            inputStream = FileInputStream(File(filepathFrom))
            reader = BufferedReader(InputStreamReader(inputStream))
            outputStreamWriter = OutputStreamWriter(FileOutputStream(File(filepathTo)))
            var line = reader.readLine()
            while (line != null) {
                outputStreamWriter.write(line.replace(substringFrom, substringTo) + "\r\n")
                line = reader.readLine()
            }
        } catch (ignore: FileNotFoundException) {
        } catch (ignore: IOException) {
        } finally {
            // The finally block closes the opened streams even after an error. The writer is
            // closed last, which flushes its buffered output.
            try {
                reader?.close()
                inputStream?.close()
                outputStreamWriter?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteFile(filepath: String?) {
        if (filepath.isNullOrBlank()) return

        try {
            // This is a substring match, so a path containing the pictures folder anywhere in it
            // is kept.
            if (!filepath.contains(GALLERY_PATH, ignoreCase = true)) {
                // Files in the gallery folder are never deleted
                File(filepath).delete()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun deleteFile(file: File?) {
        deleteFile(file?.absolutePath)
    }

    /**
     * Children are deleted first so a directory is already empty when its own delete runs.
     * listFiles gives null for a plain file, which skips the loop.
     */
    fun deleteFilesRecursive(fileOrDirectory: File) {
        try {
            val files = fileOrDirectory.listFiles()
            if (fileOrDirectory.isDirectory && files != null && files.isNotEmpty()) {
                for (child in files) {
                    deleteFilesRecursive(child)
                }
            }
            // Write permission is set before deletion, but the delete still goes through
            // deleteFile, so gallery paths survive.
            fileOrDirectory.setWritable(true)
            deleteFile(fileOrDirectory.absolutePath)
        } catch (ignore: NullPointerException) { }
    }

    /**
     * Throws IllegalArgumentException when no stream opens. The file name is a random UUID plus
     * the MIME extension; an unknown type leaves a trailing dot.
     */
    fun createFileFromUri(context: Context, uri: Uri, currentDirectory: File = tempMediaDirectory(context)): File {

        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Can not open input stream for $uri")

        val newFile = File(currentDirectory, "${UUID.randomUUID()}.${getMimeTypeExtension(context, uri)}")
        newFile.createNewFile()
        writeToFile(inputStream, newFile)

        return newFile
    }

    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing display name becomes "-". A name without a dot gets the MIME extension
                // appended. A null cursor or an empty result gives null.
                val name = (cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) ?: "-")
                if (!name.contains(".")) {
                    // No extension in the name - take it from the mime type
                    name + "." + getMimeTypeExtension(context, uri)
                }
                else name
            } else null
        }
    }

    @Throws(IOException::class)
    fun writeToFile(inputStream: InputStream, file: File) {
        inputStream.use {
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)
                while (bytesRead > 0) {
                    out.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
            }
        }
    }

    fun tempMediaDirectory(context: Context): File {
        // First try: external cache
        var result = File(context.externalCacheDir, DEFAULT_FOLDER_NAME)
        // mkdirs failure is not reported; the returned folder is only checked for existence before
        // falling back.
        if (result.exists().not()) result.mkdirs()

        // Second try: internal cache
        if (result.exists().not()) {
            result = File(context.cacheDir, DEFAULT_FOLDER_NAME)
            if (result.exists().not()) result.mkdirs()
        }

        return result
    }

    /**
     * Returns the Boolean delete result, or Unit after printing when delete throws, hence the Any
     * type.
     */
    fun File.tryToDelete(): Any = try {
        this.delete()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    /**
     * Content URIs use the resolver's MIME type. Other URIs take the extension from their path.
     * Either result can be empty.
     */
    fun getMimeTypeExtension(context: Context, uri: Uri): String {
        return when {
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
            }
            else -> {
                val fileUri = Uri.fromFile(File(uri.path ?: "")).toString()
                MimeTypeMap.getFileExtensionFromUrl(fileUri)
            }
        }
    }

    @Suppress("unused")
    object Ext {
        const val ZIP = "zip"
        const val PDF = "pdf"
        const val QUIZ = "quiz"
        const val DIALOG = "scenario"
        const val URL = "url"

        val DOC = arrayOf("doc", "docx")
        val AUDIO = arrayOf("mp3", "wav")
        val HTML = arrayOf("htm", "html")
        val IMAGES = arrayOf("gif", "jpg", "jpe", "jpeg", "png", "svg", "heic")
        val VIDEO = arrayOf("mp4", "mov", "avi", "flv", "ts", "mpeg", "ogg", "3gp")
        val TABLE = arrayOf("xls", "xlsx", "csv")
        val PRESENTATION = arrayOf("ppt", "pptx")
    }

}
