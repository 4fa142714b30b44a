/*
 * Backs the changed-terms prompt, either opening the terms-of-use screen or handing acceptance to
 * the feature handler.
 */
package com.torleno.islearn.feature_terms_of_use.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.feature_terms_of_use.navigation.TermsOfUseScreen
import com.torleno.islearn.feature_terms_of_use.presentation.feature.ITermsOfUseFeatureHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class TermsOfUseChangedViewModel @Inject constructor(
    private val navigator: IBaseNavigator,
    private val featureHandler: ITermsOfUseFeatureHandler
) : ViewModel() {
    fun openTermsOfUse() {
        // Passes an empty string, not null, as the account URL.
        navigator.openScreen(TermsOfUseScreen(""))
    }

    fun accept() {
        // Runs in viewModelScope, so the acceptance call is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            featureHandler.accept()
        }
    }
}
