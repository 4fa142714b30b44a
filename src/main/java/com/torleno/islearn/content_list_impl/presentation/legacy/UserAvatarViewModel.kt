/*
 * Turns a stream of avatar states and an enabled flag into a LiveData view state for an avatar
 * widget, and passes clicks to a profile navigation callback. Collection starts in the constructor
 * on a scope built from the provider's main context. Each emission or flag change recomputes the
 * state from the latest avatar and flag. The owner must call onCleared to stop collection.
 */
package com.torleno.islearn.content_list_impl.presentation.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserAvatarViewModel(
    avatarStateFlow: Flow<AvatarView.State>,
    private val navigateToProfile: () -> Unit,
    contextProvider: CoroutineContextProvider,
) {

    /**
     * SupervisorJob keeps a failing child from cancelling the scope itself; only onCleared ends
     * it.
     */
    private val mScope = CoroutineScope(SupervisorJob() + contextProvider.main)
    private val mViewState = MutableLiveData<ViewState>(ViewState.Hidden)
    private var mIsAvatarEnabled = false
    private var mAvatar: AvatarView.State? = null

    val viewState: LiveData<ViewState>
        get() = mViewState

    init {
        // launchIn returns a Job, which is not kept, so only cancelling the scope stops this
        // collection.
        avatarStateFlow.onEach { handleAvatarUpdate(it) }.launchIn(mScope)
    }

    fun onCleared() {
        // Stops avatar updates once the owning view model is cleared.
        mScope.cancel()
    }

    fun setAvatarEnabled(isEnabled: Boolean) {
        mIsAvatarEnabled = isEnabled
        notifyAvatarObservers()
    }

    fun onAvatarClick() {
        navigateToProfile.invoke()
    }

    private fun handleAvatarUpdate(avatarViewState: AvatarView.State) {
        mAvatar = avatarViewState
        notifyAvatarObservers()
    }

    /**
     * Hidden is emitted until the avatar is enabled and at least one avatar state has arrived.
     */
    private fun notifyAvatarObservers() {
        val avatar = mAvatar
        mViewState.value =
            if (mIsAvatarEnabled && avatar != null)
                ViewState.ShowAvatar(avatar)
            else ViewState.Hidden
    }

    sealed class ViewState {
        object Hidden : ViewState()
        /**
         * This is not a data class, so two ShowAvatar values compare by identity.
         */
        class ShowAvatar(val avatar: AvatarView.State) : ViewState()
    }
}
