/*
 * Builds the list screen's view model for a ResourcesListFragment. A NewInstanceFactory assembles
 * a ResourcesAppModel from objects held by ResourcesBaseDiCompanion, then wraps it, together with
 * formatters and text providers built from the fragment's resources, into a
 * ResourcesListViewModel. Because the provider is scoped to the fragment, create runs only when no
 * instance is stored yet.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.coreutils.files.FileSizeFormatter
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesAppModel
import com.torleno.islearn.feature_knowledge_base_legacy.presentation.ResourcesListViewModel
import com.torleno.islearn.feature_knowledge_base_legacy.ui.DateFormatter
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ErrorsTextProvider
import com.torleno.islearn.feature_knowledge_base_legacy.ui.ResourcesListFragment

fun ResourcesListFragment.getViewModel(): ResourcesListViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The same analytics logger and navigator feed both the app model and the view model.
            // resourceToAutoOpen is read from this freshly built app model.
            val appModel = ResourcesAppModel(
                gateway = ResourcesBaseDiCompanion.resourcesGateway,
                localFilesStorage = ResourcesBaseDiCompanion.localFilesStorage,
                localResourcesStorage = ResourcesBaseDiCompanion.localResourcesStorage,
                resourcesNavigator = ResourcesBaseDiCompanion.dependencies.resourcesNavigator,
                analyticsLogger = ResourcesBaseDiCompanion.analyticsLogger,
            )
            @Suppress("KotlinConstantConditions")
            return ResourcesListViewModel(
                appModel = appModel,
                errorsTextProvider = ErrorsTextProvider(resources),
                dateFormatter = DateFormatter(resources),
                resourceToAutoOpen = appModel.resourceToAutoOpen,
                analyticsLogger = ResourcesBaseDiCompanion.analyticsLogger,
                emptyListImageFeatureToggle = ResourcesBaseDiCompanion.dependencies.emptyListImageFeatureToggle,
                fileSizeFormatter = FileSizeFormatter(resources),
                backNavigator = ResourcesBaseDiCompanion.dependencies.resourcesNavigator

            ).apply {
                // Loading starts inside create, so it happens once per stored view model. For
                // example, after a configuration change getViewModel returns the retained instance
                // without loading again.
                loadData()
            } as T
        }
    }
    return ViewModelProvider(this, factory).get(ResourcesListViewModel::class.java)
}
