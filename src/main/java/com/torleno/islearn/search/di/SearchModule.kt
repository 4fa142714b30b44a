/*
 * Supplies the search objects built by plain construction. No provider carries a scope, so each
 * injection gets a new instance.
 */
package com.torleno.islearn.search.di

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.search.navigation.ISearchNavigator
import com.torleno.islearn.search.presentation.SearchState
import dagger.Module
import dagger.Provides

@Module
class SearchModule {

    /**
     * Each injection starts from the default search state.
     */
    @Provides
    fun provideSearchState(): SearchState = SearchState.default()

    /**
     * Binds IDateProvider to SimpleCurrentDateProvider.
     */
    @Provides
    fun provideLegacyDateProvider(): IDateProvider = SimpleCurrentDateProvider()

    /** A learning track's page on the portal, for portals whose tracks the app doesn't show. */
    @Provides
    fun provideOpenLearningTrackInBrowserUseCase(userProvider: IUserProvider, navigator: ISearchNavigator) =
        OpenLearningTrackInBrowserUseCase(userProvider.user.accountUrl, navigator::openInBrowser)

    /**
     * The toggle keeps the user provider itself, unlike the browser use case above, which reads
     * accountUrl once when it is built.
     */
    @Provides
    fun getLearningTrackFeatureToggle(userProvider: IUserProvider): ILearningTrackFeatureToggle = LearningTrackFeatureToggle(userProvider)
}
