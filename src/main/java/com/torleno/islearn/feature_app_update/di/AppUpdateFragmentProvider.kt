/*
 * Returns a new AppUpdateBottomSheetFragment, typed as a DialogFragment, on every provide call.
 */
package com.torleno.islearn.feature_app_update.di

import androidx.fragment.app.DialogFragment
import com.torleno.islearn.feature_app_update.ui.AppUpdateBottomSheetFragment

class AppUpdateFragmentProvider {
    fun provide(): DialogFragment = AppUpdateBottomSheetFragment()
}
