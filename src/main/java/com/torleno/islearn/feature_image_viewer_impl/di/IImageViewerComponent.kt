/*
 * Keeps the image viewer's dependency graph in a single companion slot. init builds it from the
 * host's dependencies. get returns it, or throws NeedInitializeDaggerComponentException if init
 * has not run. Callers reach the view model factory, the opener and gallery fragment injection
 * through get.
 */
package com.torleno.islearn.feature_image_viewer_impl.di

import com.torleno.islearn.feature_image_viewer_impl.navigation.ImageViewerOpener
import com.torleno.islearn.feature_image_viewer_impl.ui.GalleryFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(dependencies = [IImageViewerDependencies::class], modules = [ImageViewerModule::class])
@FeatureScope
interface IImageViewerComponent {

    val viewModelFactory: MultiViewModelFactory

    val imageViewerOpener: ImageViewerOpener

    fun inject(fragment: GalleryFragment)

    companion object {
        private var mComponent: IImageViewerComponent? = null

        // A second init replaces the graph, and with it every FeatureScope object such as the
        // opener.
        fun init(dependencies: IImageViewerDependencies) {
            mComponent = DaggerIImageViewerComponent.builder()
                .iImageViewerDependencies(dependencies)
                .build()
        }

        fun get(): IImageViewerComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
