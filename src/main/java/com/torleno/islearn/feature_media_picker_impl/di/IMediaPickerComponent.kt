/*
 * Holds the media picker's dependency graph in a single static slot. init must run before get, or
 * get throws NeedInitializeDaggerComponentException. Each init replaces the previous component.
 * The component exposes the view model factory and injects MediaPickerEmbeddedFragment.
 */
package com.torleno.islearn.feature_media_picker_impl.di

import com.torleno.islearn.feature_media_picker_impl.ui.MediaPickerEmbeddedFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IMediaPickerDependencies::class],
    modules = [MediaPickerModule::class, IBindViewModelModule::class]
)
interface IMediaPickerComponent {
    val viewModelFactory: MultiViewModelFactory

    fun inject(mediaPickerEmbeddedFragment: MediaPickerEmbeddedFragment)

    companion object {
        private var mComponent: IMediaPickerComponent? = null

        fun init(dependencies: IMediaPickerDependencies) {
            mComponent = DaggerIMediaPickerComponent.builder()
                .iMediaPickerDependencies(dependencies)
                .build()
        }

        fun get(): IMediaPickerComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
