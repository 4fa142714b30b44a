/*
 * Declares the Dagger component for the video player feature, built from IVideoPlayerDependencies
 * plus VideoPlayerModule. The companion holds one instance: init must run before get, which
 * otherwise throws NeedInitializeDaggerComponentException, and a repeated init replaces it.
 */
package com.torleno.islearn.feature_video_player_impl.di

import com.torleno.islearn.feature_video_player_impl.ui.videoplayer.VideoPlayerFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(dependencies = [IVideoPlayerDependencies::class], modules = [VideoPlayerModule::class])
@FeatureScope
internal interface IVideoPlayerComponent {

    val storeHolderFactory: StoreHolderFactory

    fun inject(where: VideoPlayerFragment)

    companion object {
        // Lives for the whole process once set; nothing here clears it.
        private var mComponent: IVideoPlayerComponent? = null

        fun init(dependencies: IVideoPlayerDependencies) {
            mComponent = DaggerIVideoPlayerComponent.builder()
                .iVideoPlayerDependencies(dependencies)
                .build()
        }

        fun get(): IVideoPlayerComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
