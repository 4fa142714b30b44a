/*
 * Helpers for file sizes, extensions, URL file names, copying and deletion. Showing a size takes
 * two calls: getFileSizeUnit picks a unit, then getFileSizeInUnits converts bytes into it.
 * Deletion always goes through deleteFile, so its Pictures-directory guard also covers recursive
 * deletes. Most failures are printed and turned into false, an empty string or a skip.
 */
package com.torleno.islearn.coreutils

import android.os.Environment
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.MalformedURLException
import java.net.URL
import org.apache.commons.io.FilenameUtils

object FileUtils {
    private const val KILOBYTE = 1024L
    private const val MEGABYTE = KILOBYTE * KILOBYTE
    private const val GIGABYTE = MEGABYTE * KILOBYTE

    private const val MAX_PROGRESS_FILE_SIZE_IN_UNITS = 99L

    val GALLERY_PATH: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

    object Ext {
        val IMAGES = arrayOf("gif", "jpg", "jpe", "jpeg", "png", "svg")
        val HTML = arrayOf("htm", "html")
        val PRESENTATION = arrayOf("ppt", "pptx")
        val TABLE = arrayOf("xls", "xlsx", "csv")
        val AUDIO = arrayOf("mp3", "wav")
        val VIDEO = arrayOf("mp4", "mov", "avi", "flv", "ts", "mpeg", "ogg", "3gp")
        val DOC = arrayOf("doc", "docx")
        val EXECUTABLE = arrayOf("exe", "com", "bat")

        const val PDF = "pdf"
        const val ZIP = "zip"
        const val DIALOG = "scenario"
        const val QUIZ = "quiz"
        const val URL = "url"
    }

    enum class FileSizeUnit {
        BYTE,
        KILOBYTE,
        MEGABYTE,
        GIGABYTE
    }

    //FIXME: maxUnitFileSize - для чего?
    fun getFileSizeUnit(
        fileSizeAsBytes: Long,
        maxUnitFileSize: Long = MAX_PROGRESS_FILE_SIZE_IN_UNITS
    ): FileSizeUnit {
        // Picks the first unit whose limit, maxUnitFileSize of the next larger unit, isn't
        // reached; with the default 99, 50000 bytes is below 101376 and gives BYTE, while 200000
        // bytes gives KILOBYTE.
        return when {
            fileSizeAsBytes < KILOBYTE * maxUnitFileSize -> FileSizeUnit.BYTE
            fileSizeAsBytes < MEGABYTE * maxUnitFileSize -> FileSizeUnit.KILOBYTE
            fileSizeAsBytes < GIGABYTE * maxUnitFileSize -> FileSizeUnit.MEGABYTE
            else -> FileSizeUnit.GIGABYTE
        }
    }

    fun getFileSizeInUnits(fileSizeAsBytes: Long, unit: FileSizeUnit): Int {
        // Integer division truncates, so 200000 bytes in KILOBYTE gives 195 and 1500000 bytes in
        // MEGABYTE gives 1.
        return when (unit) {
            FileSizeUnit.BYTE -> fileSizeAsBytes
            FileSizeUnit.KILOBYTE -> fileSizeAsBytes / KILOBYTE
            FileSizeUnit.MEGABYTE -> fileSizeAsBytes / MEGABYTE
            FileSizeUnit.GIGABYTE -> fileSizeAsBytes / GIGABYTE
        }.toInt()
    }


    fun getFilenameExtension(url: String): String {
        var path = url
        // Text from the first question mark on is dropped, so query parameters stay out of the
        // extension; docs/File.PDF?v=2 gives pdf.
        val paramPosition = path.indexOf("?")
        if (paramPosition > 0) {
            path = path.substring(0, paramPosition)
        }
        return FilenameUtils.getExtension(path).toLowerCase()
    }

    fun getFilenameExtensionWithPoint(url: String) =
        getFilenameExtension(url).let { if (it.isEmpty()) it else ".$it" }

    fun getFilenameWithoutExtension(filename: String): String {
        return FilenameUtils.removeExtension(filename)
    }

    fun getFilenameFromUrl(url: String?): String =
        try {
            // Takes the last segment of the URL path, so a query is never part of the name; a null
            // or malformed URL gives an empty string.
            if (url != null) FilenameUtils.getName(URL(url).path) else ""
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        }

    fun copyFile(source: File, dest: File): Boolean {
        return try {
            // Overwrites an existing destination; an IOException from the copy is printed and
            // reported as false.
            source.copyTo(dest, true)
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    fun copyFile(filepathFrom: String, filepathTo: String): Boolean =
		try {
			copyFile(File(filepathFrom), File(filepathTo))
		} catch (e: FileNotFoundException) {
			false
		}

    fun copyModifiedFile(filepathFrom: String, filepathTo: String,
                         substringFrom: String, substringTo: String) {
		var `is`: FileInputStream? = null
		var reader: BufferedReader? = null
		var writer: OutputStreamWriter? = null
		try {
			`is` = FileInputStream(File(filepathFrom))
			reader = BufferedReader(InputStreamReader(`is`))
			writer = OutputStreamWriter(FileOutputStream(File(filepathTo)))

			// Replaces every occurrence of substringFrom within each line, so a match spanning two
			// lines is missed; every line, the last included, is written with a CRLF ending, using
			// the platform default charset.
			var line = reader.readLine()
			while (line != null) {
				writer!!.write(line.replace(substringFrom, substringTo) + "\r\n")
				line = reader.readLine()
			}

		} finally {
			try {
				reader?.close()
				`is`?.close()
				writer?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}

		}
	}

    //TODO: Возможно, следующие операции можно ускорить, используя встроенный метод File.copyRecursively
    //TODO: Можно ли избавиться от GALLERY_PATH?
    fun deleteFile(filePath: String?) {
        if (filePath != null && filePath.isNotBlank()) {
            try {
                // A path containing the public Pictures directory, compared case-insensitively, is
                // left untouched.
                if (!filePath.contains(GALLERY_PATH, ignoreCase = true)) {
                    File(filePath).delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteFilesRecursive(fileOrDirectory: File) {
        try {
            // Children go first because a non-empty directory can't be deleted; a null listFiles
            // result raises the NullPointerException silently caught below.
            if (fileOrDirectory.isDirectory)
                for (child in fileOrDirectory.listFiles())
                    deleteFilesRecursive(child)
            fileOrDirectory.setWritable(true)
            deleteFile(fileOrDirectory.absolutePath)
        } catch (ex: NullPointerException) {
        }
    }

}
