package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

/**
 * The personal info: read, or edited and saved on the portal.
 */
internal class PersonalInfoStore @Inject constructor(
    initialState: PersonalInfoState,
    executor: PersonalInfoExecutor,
    reducer: PersonalInfoReducer,
) : Store<PersonalInfoState, PersonalInfoAction, PersonalInfoEvent, PersonalInfoResult>(executor, reducer, initialState)
