/*
 * Opens downloaded resource files and links in external apps and forwards profile requests to the
 * app navigator. openFile shares the file through a FileProvider content URI, resolves its MIME
 * type and starts an ACTION_VIEW intent, and it returns false and logs the exception when the
 * start fails.
 */
package com.torleno.islearn.navigation

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceFile
import com.torleno.islearn.feature_resources_base.navigation.IResourcesNavigator
import java.io.File
import org.jetbrains.anko.browse

class ResourcesNavigator(
		private val applicationContext: Context,
		private val legacyNavigator: IAppNavigator,
		private val analyticsLogger: IAnalyticsLogger
) : IResourcesNavigator {
	override fun openFile(file: ResourceFile): Boolean {
		val openFile = File(file.directoryPath, file.name)
		// The authority has to match a FileProvider declared in the manifest with packageName +
		// ".provider", otherwise getUriForFile throws.
		val uri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", openFile)
		val type = applicationContext.contentResolver.getType(uri)
		val newIntent = Intent(Intent.ACTION_VIEW)
				.setDataAndType(uri, type)
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		var isActivityFound = true
		try {
			applicationContext.startActivity(newIntent)
		} catch (exception: Exception) {
			isActivityFound = false
			// Failures such as no app handling this type are logged and reported as false instead
			// of crashing.
			analyticsLogger.log(exception)
		}
		return isActivityFound
	}

	override fun openLink(url: String): Boolean {
		return applicationContext.browse(url, newTask = true)
	}

	override fun openProfile() {
		legacyNavigator.openProfile()
	}
}
