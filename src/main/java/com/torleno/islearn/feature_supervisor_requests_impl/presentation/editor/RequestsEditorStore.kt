package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState
import javax.inject.Inject

/**
 * The request editor's state, shared by the host screen and its steps.
 */
class RequestsEditorStore @Inject internal constructor(
    initialState: RequestsEditorState,
    reducer: RequestsEditorReducer,
    executor: RequestsEditorExecutor,
) : Store<RequestsEditorState, RequestsEditorAction, RequestsEditorEvent, RequestsEditorResult>(executor, reducer, initialState)
