/*
 * Joins the birthdays executor and reducer to an initial state in the shared Store, which both
 * birthday fragments drive with BirthdaysAction.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class BirthdaysStore @Inject constructor(
    initialState: BirthdaysState,
    executor: BirthdaysExecutor,
    reducer: BirthdaysReducer,
) : Store<BirthdaysState, BirthdaysAction, Nothing, BirthdaysResult>(executor, reducer, initialState)
