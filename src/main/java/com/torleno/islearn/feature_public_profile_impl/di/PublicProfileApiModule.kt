/*
 * A Dagger module that publishes three public-profile API interfaces by reading them from the
 * component returned by IPublicProfileComponent.get(). Other graphs can then inject these
 * interfaces without building them.
 */
package com.torleno.islearn.feature_public_profile_impl.di

import com.torleno.islearn.feature_public_profile_api.IUserFieldStringMapper
import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper

import dagger.Module
import dagger.Provides

@Module
class PublicProfileApiModule {

    /**
     * This method has no scope annotation, so Dagger calls it again for each injection, and each
     * call repeats the get() lookup.
     */
    @Provides
    fun publicProfileFragmentProvider(): IPublicProfileFragmentProvider =
            IPublicProfileComponent.get().getFragmentProvider()

    @Provides
    fun userFieldStringMapper(): IUserFieldStringMapper =
            IPublicProfileComponent.get().getUserFieldStringMapper()

    @Provides
    fun userLeaveStatusUiMapper(): IUserLeaveStatusUiMapper =
            IPublicProfileComponent.get().getUserLeaveStatusUiMapper()
}
