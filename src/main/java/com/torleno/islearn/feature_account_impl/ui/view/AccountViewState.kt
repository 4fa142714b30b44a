/*
 * Input for AccountView.update. Wait shows placeholders, and ShowProfile supplies the name, email,
 * avatar and browser action. Both states carry the points panel state.
 */
package com.torleno.islearn.feature_account_impl.ui.view

sealed class AccountViewState {

    /**
     * Every state must have this because AccountView binds the points panel on each update.
     */
    abstract val pointsViewState: PointsPreviewViewState

    class Wait(
        override val pointsViewState: PointsPreviewViewState
    ) : AccountViewState()

    class ShowProfile(
        val avatarUrl: String?,
        val name: String,
        val email: String,
        var openProfileInBrowserClickListener: () -> Unit,
        override val pointsViewState: PointsPreviewViewState
    ) : AccountViewState()
}
