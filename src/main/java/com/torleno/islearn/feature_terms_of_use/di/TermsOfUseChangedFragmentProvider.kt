package com.torleno.islearn.feature_terms_of_use.di

import androidx.fragment.app.DialogFragment
import com.torleno.islearn.feature_terms_of_use.ui.TermsOfUseChangedBottomSheetFragment

/**
 * The "terms changed" sheet for the main menu to show.
 */
class TermsOfUseChangedFragmentProvider {
    fun provide(): DialogFragment = TermsOfUseChangedBottomSheetFragment.newInstance()
}
