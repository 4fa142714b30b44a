/*
 * Adds opening a URL or a stored ResourceFile, each returning a Boolean, to back navigation for
 * resources.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.ResourceFile

interface IResourcesNavigator : IBaseBackNavigator {
    fun openLink(url: String): Boolean
    fun openFile(file: ResourceFile): Boolean
}
