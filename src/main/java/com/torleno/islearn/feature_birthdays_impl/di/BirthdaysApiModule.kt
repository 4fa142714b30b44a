/*
 * Dagger module that hands out the unread-count provider and the feature handler by reading them
 * from the component returned by IBirthdaysComponent.get(), rather than building them here.
 */
package com.torleno.islearn.feature_birthdays_impl.di

import com.torleno.islearn.feature_birthdays_api.IBirthdayUnreadCountProvider
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler
import dagger.Module
import dagger.Provides

@Module
internal class BirthdaysApiModule {

    @Provides
    fun provideBirthdayUnreadCountProvider(): IBirthdayUnreadCountProvider {
        return api().unreadCountProvider
    }

    @Provides
    fun provideBirthdayFeatureHandler(): BirthdayFeatureHandler {
        return api().featureHandler
    }

    /**
     * Each provider method calls this again instead of keeping a reference.
     */
    private fun api() = IBirthdaysComponent.get()
}
