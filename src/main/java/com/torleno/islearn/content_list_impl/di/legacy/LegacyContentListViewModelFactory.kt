/*
 * Builds a fully wired LegacyContentListViewModel for one content list type and starting device
 * orientation. Each call to get creates a new set of presentation helpers (string preparers,
 * view-state, subtitle and progress factories, item mappers) on top of the injected app-level
 * dependencies. The user provider's flows drive the avatar, the open-meetings toggle and the
 * open-catalog toggle. The learning-track click listener is attached only after the view model
 * exists, and onCreate runs before it is returned.
 */
package com.torleno.islearn.content_list_impl.di.legacy

import android.content.Context
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase
import com.torleno.islearn.content_list_impl.domain.legacy.ILegacyContentListInteractorFactory
import com.torleno.islearn.content_list_impl.domain.legacy.OpenCategoryUseCase
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator
import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper
import com.torleno.islearn.content_list_impl.presentation.legacy.IOpenMeetingsFeatureToggle
import com.torleno.islearn.content_list_impl.presentation.legacy.LegacyContentListViewModel
import com.torleno.islearn.content_list_impl.presentation.legacy.UserAvatarViewModel
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.ContentListItemMapper
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_content_list_impl.ui.legacy.DeviceOrientation
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty

/**
 * Constructor dependencies are shared by every view model this factory makes, while everything
 * built inside get is new for each call.
 */
internal class LegacyContentListViewModelFactory @Inject constructor(
    private val context: Context,
    private val userProvider: IUserProvider,
    private val interactorFactory: ILegacyContentListInteractorFactory,
    private val navigator: IContentListNavigator,
    private val learningTracksStorage: ILocalLearningTrackStorage,
    private val contentLocalStorage: ILocalContentStorage,
    private val eventListFilterProvider: IEventListFilterProvider,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val catalogTabsNavigator: CatalogTabsNavigator,
    private val logoutUseCase: ILogoutUseCase,
    private val contentRepository: IContentRepository,
) {

    /**
     * Returns a view model whose onCreate has already run, so callers must not call it again; two
     * calls give two separate view models that share only the injected dependencies.
     */
    fun get(
        contentListType: ContentListType,
        startDeviceOrientation: DeviceOrientation,
    ): LegacyContentListViewModel {

        // A single name provider is passed to both stringPreparer and subtitleFactory, so content
        // type names are resolved the same way in both.
        val contentTypeNameProvider =
            ContentTypeNameProviderV2(context.resources)

        // This one instance goes to both listItemMapper and the view model, so the two read
        // learning-track availability from the same object.
        val learningTrackFeatureToggle = LearningTrackFeatureToggle(userProvider)

        val stringPreparer = StringPreparer(
            context.resources,
            contentTypeNameProvider
        )

        // Gets its own current-date provider, so any date-relative text in the view state is
        // computed at the time it is formatted.
        val factory = ContentListViewStateFactory(
            context,
            SimpleThreeTenCurrentDateProvider()
        )

        // Reads learning-track progress from the injected local storage, which all view models
        // from this factory share.
        val learningTrackProgressFactory = LearningTrackProgressFactory(
            learningTracksStorage,
            context
        )

        val subtitleFactory = SubtitleFactory(
            contentTypeNameProvider,
            context,
            stringPreparer
        )

        // Uses the same stringPreparer as subtitleFactory, so item text and subtitles are
        // formatted alike.
        val itemMapper = UIContentListItemMapper(
            thumbnailHelper = DefaultThumbnailHelper(context),
            stringPreparer = stringPreparer,
        )

        // Combines the toggle, view-state, progress, subtitle and item mappers built above, which
        // is why it is created after all of them.
        val listItemMapper = ContentListItemMapper(
            learningTrackFeatureToggle,
            factory,
            learningTrackProgressFactory,
            subtitleFactory,
            itemMapper
        )

        // If userFlow completes without emitting, onEmpty emits the current user snapshot once, so
        // the avatar still gets one state; each user becomes an AvatarView.State of avatar URL and
        // name.
        val userAvatarViewModel = UserAvatarViewModel(
            avatarStateFlow = userProvider.userFlow
                .onEmpty { emit(userProvider.user) }
                .map { AvatarView.State(it.avatarUrl, it.name) },
            navigateToProfile = { navigator.openProfile() },
            contextProvider = CoroutineContextProvider.default()
        )

        // Named and positional arguments are mixed here, and Kotlin allows that only while each
        // argument stays in its parameter's position, so the order must match the constructor.
        val viewModel =
            LegacyContentListViewModel(
                interactorFactory,
                openCategoryUseCase = OpenCategoryUseCase(startDeviceOrientation),
                contentListType,
                emptyListImageFeatureToggle,
                catalogTabsNavigator,
                learningTrackFeatureToggle,
                openMeetingsFeatureToggle = when (contentListType) {
                    // For Courses, open meetings are off: isEnabled returns false and the flow
                    // emits a single false and completes.
                    ContentListType.Courses -> object : IOpenMeetingsFeatureToggle {
                        override fun isEnabled(): Boolean {
                            return false
                        }

                        override fun observable(): Flow<Boolean> = flowOf(false)
                    }
                    is ContentListType.Catalog -> object : IOpenMeetingsFeatureToggle {
                        // Reads the current user snapshot synchronously, while observable below
                        // follows later user changes.
                        override fun isEnabled(): Boolean {
                            return userProvider.user.features.isTrainingsCatalogEnabled
                        }

                        override fun observable(): Flow<Boolean> {
                            return userProvider.userFlow.map { it.features.isTrainingsCatalogEnabled }
                        }
                    }
                },
                openCatalogFeatureToggle = when (contentListType) {
                    // Both list types derive the catalog toggle from isCoursesCatalogEnabled on
                    // each user emission.
                    ContentListType.Courses ->
                        userProvider.userFlow.map { user ->
                            user.features.isCoursesCatalogEnabled
                        }
                    is ContentListType.Catalog ->
                        userProvider.userFlow.map { user ->
                            user.features.isCoursesCatalogEnabled
                        }
                },
                contentLocalStorage
                    .contentCountFlow,
                eventListFilterProvider,
                userAvatarViewModel,
                viewModelPreparer = StringPreparer(
                    context.resources,
                    contentTypeNameProvider
                ),
                navigator,
                checkPrivacyPolicyUseCase,
                LogoutOnUnsupportedApiUseCase(
                    logoutUseCase,
                    navigator,
                    CoroutineScope(Job()),
                    CoroutineContextProvider.default()
                ),
                openLearningTrackInBrowserUseCase = OpenLearningTrackInBrowserUseCase(
                    userProvider.user.accountUrl,
                    openInBrowser = { url ->
                        navigator.openInBrowser(url)
                    }
                ),
                contentRepository
            )

        // The listener is a bound reference to this view model's method, so it can only be set
        // once the view model exists.
        listItemMapper.onLegacyLearningTrackClickListener =
            viewModel::openLearningTrackInfo

        // Started here so the returned view model is ready to use without a further call from the
        // caller.
        viewModel.onCreate()
        return viewModel
    }

}
