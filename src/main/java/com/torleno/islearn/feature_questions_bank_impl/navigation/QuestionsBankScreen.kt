package com.torleno.islearn.feature_questions_bank_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_questions_bank_impl.ui.QuestionsBankFragment

/**
 * The questions bank opened from the more menu, with a back arrow.
 */
class QuestionsBankScreen : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = { QuestionsBankFragment.newInstance(showNavigationIcon = true) }
}
