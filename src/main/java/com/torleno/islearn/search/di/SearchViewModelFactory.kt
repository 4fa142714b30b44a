/*
 * Gives a fragment a lazily obtained SearchViewModel and builds the object graph it needs from
 * SearchDiCompanion. On the first read of the lazy value, ViewModelProviders asks the saved-state
 * factory for the model. The factory's create builds the interactor factory, the list item mapper
 * and the view model, then points the mapper's learning-track clicks back at the view model.
 */
package com.torleno.islearn.search.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.corecontent.presentation.ContentTypeNameProviderFactory
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.corecontentui.ui.fastadapter.ContentListItemMapper
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentListViewStateFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.ContentStatusFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.LearningTrackProgressFactory
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SubtitleFactory
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.search.interactors.SearchInteractorFactory
import com.torleno.islearn.search.viewmodel.SearchViewModel

internal fun Fragment.getSearchViewModel() = lazy {
    // The null default arguments give the SavedStateHandle no initial values; create runs only
    // when the provider holds no model yet for this fragment.
    ViewModelProviders.of(this, object : AbstractSavedStateViewModelFactory(this, null) {
        override fun <T : ViewModel?> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = with(SearchDiCompanion) {
            // Built from the fragment's resources, unlike the companion's typeNameProvider, which
            // comes from application resources.
            val typeNameProvider = ContentTypeNameProviderFactory.getForStandalone(resources, contentTypeNamingVersion)
            val interactorFactory = SearchInteractorFactory(contentRepository, contentLocalStorage, catalogLocalStorage, searchRepository, accountInfoProvider, navigator)

            val stringPreparer = StringPreparer(resources, typeNameProvider)
            val dateProvider = SimpleCurrentDateProvider()
            // Inside this with block the local typeNameProvider shadows the companion property, so
            // SubtitleFactory names SearchDiCompanion explicitly to get the application-resources
            // one.
            val contentListItemMapper = ContentListItemMapper(
                    stringPreparer,
                    contentTypeNamingVersion,
                    getLearningTrackFeatureToggle(),
                    ContentListViewStateFactory(
                            applicationContent,
                            dateProvider,
                            ContentStatusFactory(applicationContent, dateProvider)
                    ),
                    LearningTrackProgressFactory(localLearningTrackStorage, applicationContent.resources),
                    SubtitleFactory(SearchDiCompanion.typeNameProvider, applicationContent.resources, applicationContent.isTabletLayout, stringPreparer)
            )
            // getLearningTrackFeatureToggle is called again here, so the view model and the mapper
            // hold separate toggle instances over the same account info provider.
            val viewModel = SearchViewModel(
                    interactorFactory,
                    getLearningTrackFeatureToggle(),
                    handle,
                    navigator,
                    contentListItemMapper,
                    emptyListImageFeatureToggle,
            )
            // Set after construction because the mapper has to exist before the view model, so the
            // callback can target the view model only now.
            contentListItemMapper.onLearningTrackClickListener = viewModel::onLearningTrackClick
            // The unchecked cast matches because get below requests SearchViewModel.
            viewModel as T
        }
    }).get(SearchViewModel::class.java)
}

/**
 * Creates a new toggle on each call from the companion's current account info provider, so init
 * must have run first.
 */
fun getLearningTrackFeatureToggle(): ILearningTrackFeatureToggle = LearningTrackFeatureToggle(SearchDiCompanion.accountInfoProvider)
