/*
 * Builds the resources list view model for a ResourcesListFragment through a ViewModelProvider
 * factory, taking every dependency from ResourcesBaseDiCompanion. The factory first assembles a
 * ResourcesAppModel and maps the account stream to avatar view states. It then creates the view
 * model and, on that instance, registers a download listener and starts loading. The provider
 * calls create only when its store holds no view model for this fragment, so this wiring and
 * loading run once per stored view model.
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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal fun ResourcesListFragment.getViewModel(): ResourcesListViewModel {
    return ViewModelProviders
        .of(
            this,
            object : ViewModelProvider.Factory {
                // modelClass is ignored and a ResourcesListViewModel is always built. The
                // unchecked cast to U relies on the get call below asking for exactly that class.
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    val resourcesGateway = ResourcesBaseDiCompanion.resourcesGateway
                    val localResourcesStorage = ResourcesBaseDiCompanion.localResourcesStorage
                    val localFilesStorage = ResourcesBaseDiCompanion.localFilesStorage
                    val navigator = ResourcesBaseDiCompanion.navigator
                    val analyticsLogger = ResourcesBaseDiCompanion.analyticsLogger

                    val appModel = ResourcesAppModel(
                        resourcesGateway = resourcesGateway,
                        localFilesStorage = localFilesStorage,
                        localResourcesStorage = localResourcesStorage,
                        resourcesNavigator = navigator,
                        analyticsLogger = analyticsLogger
                    )

                    // Only the avatar URL and user name are kept from each account value.
                    // observeOn moves avatar updates to the main thread so the view can apply them
                    // directly.
                    val accountObservable: Observable<AvatarView.ViewState> =
                        ResourcesBaseDiCompanion.accountObservable
                            .map {
                                AvatarView.ViewState(
                                    userAvatarUrl = it.userAvatarUrl,
                                    userName = it.userName
                                )
                            }
                            .observeOn(AndroidSchedulers.mainThread())

                    return ResourcesListViewModel(
                        resourcesModel = appModel,
                        errorsTextProvider = ErrorsTextProvider(resources),
                        resourcesNavigator = ResourcesBaseDiCompanion.navigator,
                        resourcesFormatter = ResourcesDateFormatter(resources),
                        analyticsLogger = ResourcesBaseDiCompanion.analyticsLogger,
                        accountObservable = accountObservable,
                        resourceToAutoOpen = appModel.resourceToAutoOpen,
                        emptyListImageFeatureToggle = ResourcesBaseDiCompanion.emptyListImageFeatureToggle
                    )
                        .apply {
                            // This is done inside apply because the adapter needs this view
                            // model's viewModelScope, which exists only after construction;
                            // download events from the gateway then reach appModel on that scope.
                            ResourcesBaseDiCompanion.resourcesGateway
                                .setDownloadListener(
                                    FetchDownloadListenerAdapter(
                                        listener = appModel,
                                        scope = viewModelScope
                                    )
                                )
                            // Loading starts here at creation, so a recreated fragment that gets
                            // the stored view model back does not trigger a second load.
                            loadData()
                        } as U
                }
            }
        )
        .get(ResourcesListViewModel::class.java)
}
