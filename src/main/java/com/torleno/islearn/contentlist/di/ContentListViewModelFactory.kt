/*
 * Builds the ContentListViewModel for a content list fragment by wiring dependencies taken from
 * ContentListDiCompanion. The extension function hands an anonymous ViewModelProvider.Factory to
 * ViewModelProviders, which calls create only when the fragment's store holds no
 * ContentListViewModel yet, so the wiring and onCreate run once per scope. Inside create, string,
 * status, progress and subtitle factories feed an item mapper. The interactor factory takes that
 * mapper, and account streams become the avatar state and the per-list-type toggles. The mapper
 * gets its learning track click listener from the finished view model, so list items cannot open
 * track info until construction completes.
 */
package com.torleno.islearn.contentlist.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.contentlist.domain.ContentListInteractorFactory
import com.torleno.islearn.contentlist.presentation.ContentListViewModel
import com.torleno.islearn.contentlist.presentation.UserAvatarViewModel
import com.torleno.islearn.contentlist.ui.ContentListFragment
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.corecontent.presentation.ContentTypeNameProviderFactory
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.corecontentui.ui.fastadapter.ContentListItemMapper
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListViewStateFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentStatusFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SubtitleFactory
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_events_api.feature.IOpenMeetingsFeatureToggle
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * The view model is stored under its class's default key, so a second call on the same fragment
 * returns the first instance even if contentListType differs.
 */
public fun ContentListFragment.getContentListViewModel(contentListType: ContentListType): ContentListViewModel =
  ViewModelProviders.of(
    this,
    object : ViewModelProvider.Factory {
      override fun <U : ViewModel?> create(modelClass: Class<U>): U {
        // The same naming version drives both the type name provider and the mapper, so content
        // type names and item rendering agree.
        val contentTypeNamingVersion = ContentListDiCompanion.contentTypeNamingVersion
        val typeNameProvider = ContentTypeNameProviderFactory
          .getForStandalone(resources, contentTypeNamingVersion)
        val accountRepository = ContentListDiCompanion.accountRepository
        val learningTracksFeatureToggle = getLearningTracksFeatureToggle()

        val stringPreparer = StringPreparer(
          resources = resources,
          typeNameProvider = typeNameProvider
        )
        // One date provider instance is shared by the status factory and the view state factory,
        // so both read dates from the same source.
        val currentDateProvider = SimpleCurrentDateProvider()
        val contentStatusFactory = ContentStatusFactory(
          resources = ContentListDiCompanion.applicationContext,
          dateProvider = currentDateProvider
        )
        val contentListViewStateFactory = ContentListViewStateFactory(
          resources = ContentListDiCompanion.applicationContext,
          dateProvider = currentDateProvider,
          contentStatusFactory = contentStatusFactory
        )
        val learningTrackProgressFactory = LearningTrackProgressFactory(
          storage = ContentListDiCompanion.learningTracksStorage,
          resources = ContentListDiCompanion.applicationContext.resources
        )
        // Tablet layout is read once here from the application context, so the subtitle factory
        // keeps that value for the life of this view model.
        val subtitleFactory = SubtitleFactory(
          typeNameProvider = ContentListDiCompanion.typeNameProvider,
          resources = ContentListDiCompanion.applicationContext.resources,
          isTabletLayout = ContentListDiCompanion.applicationContext.isTabletLayout,
          preparer = stringPreparer
        )
        val mapper = ContentListItemMapper(
          stringPreparer = stringPreparer,
          contentTypeNamingVersion = contentTypeNamingVersion,
          learningTracksFeatureToggle = learningTracksFeatureToggle,
          contentListViewStateFactory = contentListViewStateFactory,
          learningTrackProgressFactory = learningTrackProgressFactory,
          subtitleFactory = subtitleFactory
        )
        // Arguments are positional and must follow the constructor's parameter order; the account
        // URL is read once when create runs.
        val interactorFactory = ContentListInteractorFactory(
          ContentListDiCompanion.enrollmentPropertiesStorage,
          ContentListDiCompanion.learningTracksStorage,
          ContentListDiCompanion.accountRepository,
          ContentListDiCompanion.contentRepository,
          ContentListDiCompanion.contentLocalStorage,
          ContentListDiCompanion.catalogRepository,
          ContentListDiCompanion.catalogLocalStorage,
          ContentListDiCompanion.reviewServiceProvider.provideRatingRepository(),
          mapper,
          accountRepository.account.accountUrl,
          ContentListDiCompanion.navigator
        )
        // If the account stream completes without emitting, the current account is used instead;
        // each account becomes an avatar view state delivered on the main thread.
        val userAvatarObservable = accountRepository
          .accountObservable
          .defaultIfEmpty(accountRepository.account)
          .map { AvatarView.ViewState(it.userAvatarUrl, it.userName) }
          .observeOn(AndroidSchedulers.mainThread())
        // The navigator is looked up at click time rather than when the view model is built.
        val userAvatarOnClick: () -> Unit = {
          val navigator = ContentListDiCompanion.navigator
          navigator.openProfile()
        }
        val avatarViewModel = UserAvatarViewModel(userAvatarObservable, userAvatarOnClick)

        // The cast to U holds because this factory is only reached through the get call below,
        // which requests ContentListViewModel.
        return ContentListViewModel(
          contentListInteractorFactory = interactorFactory,
          contentListType = contentListType,
          learningTracksFeatureToggle = learningTracksFeatureToggle,
          openMeetingsFeatureToggle = when (contentListType) {
            // For the courses list the open meetings toggle is fixed off, both as a value and as a
            // flow.
            ContentListType.COURSES -> object : IOpenMeetingsFeatureToggle {
              override val isEnabled: Boolean = false
              override fun observable(): Flow<Boolean> = flowOf(false)
            }
            // For the catalog the getter re-reads the current account on each access, while the
            // flow follows every later account emission.
            ContentListType.CATALOG -> object : IOpenMeetingsFeatureToggle {
              override val isEnabled: Boolean
                get() = ContentListDiCompanion.accountRepository.account.isTrainingsCatalogEnabled

              override fun observable(): Flow<Boolean> =
                ContentListDiCompanion.accountRepository.accountObservable.asFlow().map { it.isTrainingsCatalogEnabled }
            }
          },
          isCoursesPlusEnabledFlow = when (contentListType) {
            // With no else branch, every ContentListType value must be listed here and in the
            // toggle choice above, or the when expression will not compile.
            ContentListType.COURSES -> ContentListDiCompanion.accountRepository.accountObservable.asFlow().map { it.isCoursesCatalogEnabled }
            ContentListType.CATALOG -> ContentListDiCompanion.accountRepository.accountObservable.asFlow().map { it.isCoursesCatalogEnabled }
          },
          contentCountFlow = ContentListDiCompanion.contentLocalStorage.contentCountObservable,
          meetingsFiltersProvider = ContentListDiCompanion.meetingsFilterRepository,
          avatarViewModel = avatarViewModel,
          stringPreparerForModel = StringPreparer(
            resources = resources,
            typeNameProvider = typeNameProvider
          ),
          navigator = ContentListDiCompanion.navigator,
          emptyListImageFeatureToggle = ContentListDiCompanion.emptyListImageFeatureToggle,
          checkPrivacyPolicyUseCase = ContentListDiCompanion.checkPrivacyPolicyUseCase,
          catalogTabsNavigator = ContentListDiCompanion.catalogTabsNavigator
        ).also {
          // The listener is attached after construction because it refers to the view model's own
          // method; onCreate then runs once this wiring is in place.
          mapper.setOnLearningTrackClickListener(it::openLearningTrackInfo)
        }.also { contentListViewModel ->
          contentListViewModel.onCreate()
        } as U
      }
    }
  ).get(ContentListViewModel::class.java)

/**
 * A new toggle is created on each call, backed by the companion's account repository.
 */
fun getLearningTracksFeatureToggle() = LearningTrackFeatureToggle(
  provider = ContentListDiCompanion.accountRepository
)
