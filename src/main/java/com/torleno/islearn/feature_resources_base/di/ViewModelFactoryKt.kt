/*
 * Builds the ResourcesListViewModel for a ResourcesListFragment through a ViewModelProviders
 * factory, taking shared dependencies from ResourcesBaseDiCompanion. The gateway, storages,
 * navigator and analytics go into a ResourcesAppModel, which the view model uses alongside text
 * and date helpers built from the fragment's resources. The provider calls create only when no
 * instance is already stored for the fragment, so the download listener is set and loadData is
 * started once for each new view model, not on every call.
 */
package com.torleno.islearn.feature_resources_base.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_resources_base.domain.ResourcesAppModel
import com.torleno.islearn.feature_resources_base.infrastructure.FetchDownloadListenerAdapter
import com.torleno.islearn.feature_resources_base.presentation.ResourcesListViewModel
import com.torleno.islearn.feature_resources_base.ui.ErrorsTextProvider
import com.torleno.islearn.feature_resources_base.ui.ResourcesDateFormatter
import com.torleno.islearn.feature_resources_base.ui.ResourcesListFragment

import io.reactivex.android.schedulers.AndroidSchedulers

fun ResourcesListFragment.getViewModel(): ResourcesListViewModel {
    return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
        // modelClass is not consulted; the cast on return matches because the only request made is
        // for ResourcesListViewModel.
        override fun <U : ViewModel?> create(modelClass: Class<U>): U {
            val resourcesGateway = ResourcesBaseDiCompanion.resourcesGateway
            val localResourcesStorage = ResourcesBaseDiCompanion.localResourcesStorage
            val localFilesStorage = ResourcesBaseDiCompanion.localFilesStorage
            val navigator = ResourcesBaseDiCompanion.navigator
            val analytics = ResourcesBaseDiCompanion.analyticsLogger
            val appModel = ResourcesAppModel(resourcesGateway, localFilesStorage, localResourcesStorage, navigator, analytics)

            // Account updates become avatar view states and are delivered on the Android main
            // thread.
            val accountAvatarState = ResourcesBaseDiCompanion.accountObservable
                    .map {
                        AvatarView.ViewState(
                                userAvatarUrl = it.userAvatarUrl,
                                userName = it.userName
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())

            val viewModel = ResourcesListViewModel(
                    resourcesModel = appModel,
                    errorsTextProvider = ErrorsTextProvider(resources),
                    navigator = ResourcesBaseDiCompanion.navigator,
                    formatter = ResourcesDateFormatter(resources),
                    analytics = ResourcesBaseDiCompanion.analyticsLogger,
                    accountAvatarStateObservable = accountAvatarState,
                    resourceToOpen = appModel.resourceToAutoOpen
            )

            // Set after construction because the adapter needs this view model's viewModelScope
            // along with the app model.
            ResourcesBaseDiCompanion.resourcesGateway.setDownloadListener(
                    FetchDownloadListenerAdapter(appModel, viewModel.viewModelScope))

            viewModel.loadData()
            @Suppress("UNCHECKED_CAST")
            return viewModel as U
        }
    })[ResourcesListViewModel::class.java]
}
