/*
 * Injected store joining the initial state, PasswordChangeExecutor and PasswordChangeReducer; the
 * fragment gets it as a view model.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class PasswordChangeStore @Inject constructor(
    initialState: PasswordChangeState,
    executor: PasswordChangeExecutor,
    reducer: PasswordChangeReducer,
) : Store<PasswordChangeState, PasswordChangeAction, PasswordChangeEvent, PasswordChangeResult>(executor, reducer, initialState)
