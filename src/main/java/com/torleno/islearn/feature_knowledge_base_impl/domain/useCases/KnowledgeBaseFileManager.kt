package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import android.content.Context
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import java.io.File
import javax.inject.Inject

/**
 * Where the knowledge base's documents lie on the device: a directory of their own for each.
 */
class KnowledgeBaseFileManager @Inject constructor(
    private val context: Context,
) {
    fun directoryFor(id: MaterialId): File = File(root(), id).apply { mkdirs() }

    /** Whether [path] is a document file this manager keeps. */
    fun owns(path: String): Boolean = File(path).canonicalPath.startsWith(root().canonicalPath + File.separator)

    fun delete(path: String) {
        val file = File(path)
        if (owns(path)) file.parentFile?.deleteRecursively() else file.delete()
    }

    fun clear() {
        root().deleteRecursively()
    }

    private fun root() = File(context.getExternalFilesDir(null) ?: context.filesDir, DIRECTORY)

    private companion object {
        const val DIRECTORY = "knowledge_base"
    }
}
