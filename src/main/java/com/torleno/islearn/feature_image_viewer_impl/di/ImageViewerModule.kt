/*
 * Supplies the gallery's starting state and permission settings built on the application context.
 */
package com.torleno.islearn.feature_image_viewer_impl.di

import android.content.Context
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState
import dagger.Module
import dagger.Provides

@Module
class ImageViewerModule {

    /**
     * Unscoped, so each injection gets its own empty state at position 0 in GALLERY mode.
     */
    @Provides
    fun galleryState(): GalleryState = GalleryState.initial()

    @Provides
    fun permissionSettings(applicationContext: Context): PermissionsSettings = PermissionsSettings(applicationContext)
}
