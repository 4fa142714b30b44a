/*
 * Supplies the avatar-change feature's starting state and date provider, binds AvatarGateway
 * behind both gateway interfaces, and enters AvatarChangeViewModel into the ViewModel map under
 * its class.
 */
package com.torleno.islearn.feature_avatar_change_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_avatar_change_impl.data.AvatarGateway
import com.torleno.islearn.feature_avatar_change_impl.domain.IDeleteAvatarGateway
import com.torleno.islearn.feature_avatar_change_impl.domain.IUpdateAvatarGateway
import com.torleno.islearn.feature_avatar_change_impl.presentation.AvatarChangeViewModel
import com.torleno.islearn.feature_avatar_change_impl.presentation.state.AvatarChangeState
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module(includes = [AvatarChangeModule.Bindings::class])
class AvatarChangeModule {

    /**
     * Not scoped, so every injection gets a fresh default state.
     */
    @Provides
    fun provideAvatarChangeState(): AvatarChangeState = AvatarChangeState.default()

    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    @Module
    interface Bindings {
        // AvatarGateway carries no scope, so each injection of either gateway interface builds a
        // new AvatarGateway.
        @Binds
        fun deleteGateway(impl: AvatarGateway): IDeleteAvatarGateway

        @Binds
        fun updateGateway(impl: AvatarGateway): IUpdateAvatarGateway

        // Keyed by the class, so a lookup by AvatarChangeViewModel::class finds this entry.
        @Binds
        @IntoMap
        @ViewModelKey(AvatarChangeViewModel::class)
        fun avatarChangeViewModel(viewModel: AvatarChangeViewModel): ViewModel
    }
}
