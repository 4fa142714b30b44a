/*
 * Defines a singleton navigation target for the pulse survey, whose factory creates a fresh,
 * argument-less survey fragment on every call.
 */
package com.torleno.islearn.feature_pulse.navigation

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_pulse.ui.survey.PulseSurveyFragment

object PulseSurveyScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = {
            PulseSurveyFragment.newInstance()
        }

}
