/*
 * Callbacks from resource list items. Downloads start or stop by resource id, with needAutoOpen
 * passed along. Delete and open also take an id, and folder navigation takes a DirectoryPath.
 */
package com.torleno.islearn.feature_resources_base.ui

import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

interface IResourcesListItemListener {
  fun startDownload(resourceId: String, needAutoOpen: Boolean)
  fun stopDownload(resourceId: String)
  fun delete(resourceId: String)
  fun openResource(resourceId: String)
  fun openDirectory(path: DirectoryPath)
}
