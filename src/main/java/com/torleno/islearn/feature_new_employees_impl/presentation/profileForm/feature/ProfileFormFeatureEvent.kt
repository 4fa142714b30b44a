package com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature

import com.torleno.islearn.corefeature.feature.IFeatureEvent

/**
 * What the main menu shows for the new employee's form: the form, no form any more, or the note
 * that it is filled already (the push asked for it again), whose closing calls [onClose].
 */
sealed interface ProfileFormFeatureEvent : IFeatureEvent {
    data object ShowProfileForm : ProfileFormFeatureEvent

    data object HideProfileForm : ProfileFormFeatureEvent

    class ShowFormAlreadyFilled(val onClose: () -> Unit) : ProfileFormFeatureEvent
}
