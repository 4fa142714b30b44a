/*
 * Opens the image viewer in an order that matters. The source and the selected id go to the shared
 * ImageSourceProvider first, so they are in place before the navigator opens a screen whose
 * factory makes the GalleryFragment.
 */
package com.torleno.islearn.feature_image_viewer_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_impl.presentation.ImageSourceProvider
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Opens the gallery on [IImageSource]'s images, at the one of [selectedImageId] (else the first).
 */
@FeatureScope
class ImageViewerOpener @Inject constructor(
    private val navigator: IBaseNavigator,
    private val imageSourceProvider: ImageSourceProvider,
) {
    fun open(source: IImageSource, selectedImageId: String?) {
        imageSourceProvider.set(source, selectedImageId)
        navigator.openScreen(object : IAppFragmentScreen {
            // The navigator gets a factory rather than a fragment, and each call of the factory
            // makes a new GalleryFragment.
            override val fragmentFactory: () -> Fragment = { GalleryFragment.newInstance() }
        })
    }
}
