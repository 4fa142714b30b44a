/*
 * Unpacks zip streams into a folder and copies or moves single files on disk. unzip reads entries
 * in order, skips nameless entries and entries that would land outside the target folder, makes
 * directories and copies file bytes, and reports the running total of bytes written after each
 * file. The public moveFile checks its paths, clears the destination through prepareFilePlace and
 * then copies and deletes. Failures are reported by returning false, not by throwing.
 * getExistingFilename returns the name only when that file is on disk.
 */
package com.torleno.islearn.corecontent.repository.file

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

object ContentFilesUtils {
    @Throws(IOException::class)
    fun unzip(
        inputStream: InputStream?,
        pathToUnzip: String,
        onProgress: (Long) -> Unit
    ): Boolean {
        // A null stream means nothing to unpack and is reported as failure.
        if (inputStream == null) return false

        var zipInputStream: ZipInputStream? = null
        return try {
            zipInputStream = ZipInputStream(inputStream)
            var entry = zipInputStream.nextEntry
            // Cumulative: files of 100 and 250 bytes give progress calls of 100, then 350.
            var size = 0L
            while (entry != null) {
                val entryFilePath = entry!!.name
                // Entries with no usable name are skipped, but the loop still moves on to the next
                // one.
                if (entryFilePath.isNullOrBlank()) {
                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                    continue
                }
                // For example, "../x" resolves above the target and is skipped. The separator
                // added below also stops a sibling folder whose name only begins with the target's
                // name from passing.
                val entryFile: File = File(pathToUnzip, entryFilePath)
                // Skip entries that would be extracted outside the target directory
                if (!entryFile.canonicalPath.startsWith(File(pathToUnzip).canonicalPath + File.separator)) {
                    zipInputStream.closeEntry()
                    entry = zipInputStream.nextEntry
                    continue
                }
                // A directory is made readable for all users, not just the owner.
                if (entry!!.isDirectory) {
                    entryFile.mkdirs()
                    entryFile.setReadable(true, false)
                } else {
                    size += copyZipStreamToFile(zipInputStream, entryFile)
                    onProgress(size)
                }
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        } finally {
            // Closing the zip stream also closes the stream that was passed in.
            zipInputStream?.close()
        }
    }

    @Throws(IOException::class)
    private fun copyZipStreamToFile(zipInputStream: ZipInputStream, outputFile: File): Long {
        var outputStream: FileOutputStream? = null
        try {
            // Parent folders are made here because a file entry can come before its directory
            // entry, or have none at all.
            val parentDirFile = outputFile.parentFile
            if (parentDirFile?.exists() == false) {
                parentDirFile.mkdirs()
            }
            outputStream = FileOutputStream(outputFile)
            // copyTo returns the number of bytes copied, which feeds unzip's running total.
            val size = zipInputStream.copyTo(outputStream, COPY_ZIP_BUFFER_SIZE)
            outputStream.flush()
            return size
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Deletes any file already at the destination and makes its parent folders, so the copy starts
     * from an empty place.
     */
    private fun prepareFilePlace(filename: String?): File? {
        if (filename == null) return null

        val dest = File(filename)
        dest.delete()
        dest.parentFile?.mkdirs()
        return dest
    }

    private fun moveFile(source: File, dest: File): Boolean {
        // The source is deleted only when the copy succeeded, because && short-circuits.
        return copyFile(source, dest) && source.delete()
    }

    private fun copyFile(source: File, dest: File): Boolean {
        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            inputStream = BufferedInputStream(FileInputStream(source))
            // false opens the destination for overwrite, not append.
            outputStream = BufferedOutputStream(FileOutputStream(dest, false))
            val buff = ByteArray(COPY_FILE_BUFFER_SIZE)
            var len = inputStream.read(buff)

            while (len != -1) {
                outputStream.write(buff, 0, len)
                len = inputStream.read(buff)
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return false
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
                // A failing close makes the method return false even when every write worked.
                return false
            }
        }
        return true
    }

    fun moveFile(sourcePath: String?, destPath: String?): Boolean {
        if (
            sourcePath.isNullOrBlank() ||
            destPath.isNullOrBlank()
        ) {
            return false
        }

        // Same path returns true at once; going on would let prepareFilePlace delete the source
        // before it is copied.
        if (destPath == sourcePath) return true

        val source = File(sourcePath)
        if (!source.exists()) {
            return false
        }
        // Only returns null for a null name, which the blank check above already rules out.
        val dest = prepareFilePlace(destPath) ?: return false
        return moveFile(source, dest)
    }

    /**
     * Returns the name only when a file or folder exists at that path; otherwise returns null.
     */
    fun getExistingFilename(filename: String?): String? {
        if (filename.isNullOrBlank()) {
            return null
        }
        return if (File(filename).exists()) {
            filename
        } else {
            null
        }
    }

    private const val COPY_ZIP_BUFFER_SIZE = 1024
    private const val COPY_FILE_BUFFER_SIZE = 1024
}
