/*
 * Opens locally stored resource files in another app, opens links, and passes back navigation on
 * to the app-wide navigator. To open a file, it resolves the file from its directory and name,
 * wraps it in a content URI from a FileProvider, and asks the content resolver for its MIME type.
 * It then starts a view intent from the application context and returns whether the start
 * succeeded.
 */
package com.torleno.islearn.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ResourceFile
import com.torleno.islearn.feature_knowledge_base_legacy.navigation.IResourcesNavigator
import com.torleno.islearn.navigation.navigators.LearnAppNavigator

import java.io.File

import javax.inject.Inject

class LegacyResourcesNavigator @Inject constructor(
        private val applicationContext: Context,
        private val legacyNavigator: LearnAppNavigator,
        private val analyticsLogger: IAnalyticsLogger
) : IResourcesNavigator, IBaseBackNavigator {

    override fun openFile(file: ResourceFile): Boolean {
        val androidFile = File(file.directoryPath, file.name)
        // getUriForFile throws if the file lies outside the paths configured for the provider with
        // this authority.
        val uri = FileProvider.getUriForFile(
                applicationContext,
                "${applicationContext.packageName}.provider",
                androidFile
        )

        val contentResolver = applicationContext.contentResolver
        // getType may return null, and the intent then carries the URI with no type.
        val mime = contentResolver.getType(uri)

        // The read grant lets the receiving app open the content URI, and NEW_TASK is needed
        // because the activity is started from an application context rather than an activity.
        val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            applicationContext.startActivity(intent)
            true
        } catch (e: Exception) {
            // Any failure to start, such as no app handling the type, is logged and reported as
            // false.
            analyticsLogger.log(e)
            false
        }
    }

    override fun openLink(url: String): Boolean {
        return applicationContext.browseOrError(url)
    }

    override fun back() {
        legacyNavigator.back()
    }
}
