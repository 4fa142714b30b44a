/*
 * Navigation actions the resources feature requests: opening a local ResourceFile, opening a URL,
 * and opening the profile.
 */
package com.torleno.islearn.feature_resources_base.navigation

import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.ResourceFile

interface IResourcesNavigator {
  fun openFile(file: ResourceFile): Boolean
  fun openLink(url: String): Boolean
  fun openProfile()
}
