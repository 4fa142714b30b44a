/*
 * Supplies the concrete objects this feature's graph builds itself: avatar state, download state,
 * date and string helpers, learning track rules and a browser-opening use case. None of these
 * methods has a scope annotation, so Dagger creates a new instance for each injection. Values read
 * from the current user, such as the account URL, are taken once, at the moment of provision.
 */
package com.torleno.islearn.content_list_impl.di

import android.content.Context

import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsState
import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

@Module
internal class ContentListModule {

    @Provides
    fun avatarFlow(userProvider: IUserProvider): Flow<AvatarView.State> {
        // Each user emitted by userFlow becomes an avatar URL and name. If the flow completes
        // without emitting, the current user is emitted once instead, so the avatar still gets a
        // state.
        return userProvider.userFlow
            .onEmpty { emit(userProvider.user) }
            .map { AvatarView.State(it.avatarUrl, it.name) }
    }

    @Provides
    fun downloadsState(): DownloadsState = DownloadsState.default()

    @Provides
    fun learningTrackFeatureToggle(userProvider: IUserProvider): LearningTrackFeatureToggle =
        LearningTrackFeatureToggle(userProvider)

    @Provides
    fun contentCountFlow(contentLocalStorage: ILocalContentStorage): Flow<ContentCount> =
        contentLocalStorage.contentCountFlow

    @Provides
    fun defaultThumbnailHelper(context:Context):DefaultThumbnailHelper =
        DefaultThumbnailHelper(context)

    @Provides
    fun dateProvider():IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    /**
     * typeNameProvider below supplies the provider, so labels come from ContentTypeNameProviderV2
     * and the app resources.
     */
    @Provides
    fun stringPreparer(
        context: Context,
        typeNameProvider: ITypeNameProvider
    ) = StringPreparer(context.resources, typeNameProvider)

    /**
     * A new scope with a plain Job and no dispatcher is made for each injection. Coroutines
     * launched in it run on Dispatchers.Default, and nothing in this module cancels it.
     */
    @Provides
    fun coroutineScope(): CoroutineScope = CoroutineScope(Job())

    /**
     * Gets the date provider bound above, so restrictions are checked against
     * SimpleThreeTenCurrentDateProvider.
     */
    @Provides
    fun learningTrackRestrictionsProvider(dateProvider: IThreeTenDateProvider): ILearningTrackRestrictionsProvider =
        LearningTrackRestrictionsProvider(dateProvider)

    @Provides
    fun typeNameProvider(context: Context): ITypeNameProvider = ContentTypeNameProviderV2(context.resources)

    /**
     * The account URL is captured when the use case is provided, so an instance that is already
     * injected keeps that URL. The lambda forwards each URL it receives to the navigator.
     */
    @Provides
    fun openLearningTrackInBrowser(
        userProvider: IUserProvider,
        navigator: IContentListNavigator
    ) = OpenLearningTrackInBrowserUseCase(
        userProvider.user.accountUrl
    ) { navigator.openInBrowser(it) }
}
