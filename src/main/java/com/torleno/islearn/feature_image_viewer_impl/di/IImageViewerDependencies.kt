/*
 * What the host app gives the viewer's graph: the application context, the attachment download
 * manager and the screen navigator.
 */
package com.torleno.islearn.feature_image_viewer_impl.di

import android.content.Context
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IBaseNavigator

interface IImageViewerDependencies {
    val applicationContext: Context
    val downloadManager: IAttachmentsDownloadManager
    val featureNavigator: IBaseNavigator
}
