package com.torleno.islearn.contentlist.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coreui.ui.view.AvatarView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAvatarViewModel(avatarObservable: Observable<AvatarView.ViewState>,
                          private val onAvatarClick: () -> Unit) : ViewModel() {

    private val mViewState = MutableLiveData<ViewState>()
    private var mIsAvatarEnabled = false
    private var mViewStateObservable: Disposable? = null

    private var mAvatar: AvatarView.ViewState? = null

    val viewState: LiveData<ViewState>
        get() = mViewState

    init {
        // Emissions are handled on whatever thread the observable emits on, and
        // notifyAvatarObservers sets LiveData value directly, so emissions must arrive on the main
        // thread.
        mViewStateObservable = avatarObservable.subscribe {
            handleAvatarUpdate(it)
        }
    }

    override fun onCleared() {
        // Disposing here stops avatar updates once the ViewModel is cleared.
        mViewStateObservable?.dispose()
    }

    fun setAvatarEnabled(isEnabled: Boolean) {
        viewModelScope.launch {
            // The flag and the LiveData write both stay on the main thread, matching the avatar
            // updates.
            withContext(Dispatchers.Main) {
                mIsAvatarEnabled = isEnabled
                notifyAvatarObservers()
            }
        }
    }

    fun onAvatarClick() {
        onAvatarClick.invoke()
    }

    private fun handleAvatarUpdate(avatarViewState: AvatarView.ViewState) {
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
        class ShowAvatar(val avatar: AvatarView.ViewState) : ViewState()
    }
}
