/*
 * Shows the new employee's form and keeps it in step with ProfileFormViewModel. Clicks, text edits
 * and Back go to the view model. Each render call binds one slice of its state to views, and its
 * events become error toasts. The avatar change menu opens on a child fragment that avatarChanger
 * adds to this form's own container on first use.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.profileForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_new_employees_impl.R
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormState
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormViewModel
import javax.inject.Inject

/**
 * The new employee's form over the main menu: colleagues' greetings, the avatar to set and a few
 * words about themselves to send. Back or the close button puts it away until the next day.
 */
class ProfileFormFragment : BaseFragment(R.layout.fragment_profile_form) {

    @Inject
    lateinit var avatarChangerFragmentProvider: IAvatarChangeFragmentProvider

    @Inject
    lateinit var insetsProvider: IInsetsProvider

    private val mViewModel: ProfileFormViewModel by viewModels { INewEmployeesComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected fields that onViewCreated reads; onCreate runs before the view is
        // created, so they are set in time.
        INewEmployeesComponent.get().inject(this)
    }

    override fun onBackPressed(): Boolean {
        // Back does the same as the close button, and returning true reports the press as handled.
        mViewModel.close()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = GlideImageLoader.fromContext(requireContext())
        val avatar = view.findViewById<AvatarView>(R.id.avatar).apply { setImageLoader(imageLoader) }
        val aboutField = view.findViewById<EditText>(R.id.aboutField)
        val sendButton = view.findViewById<View>(R.id.sendButton)
        // Pads the scroll view by the top and bottom insets each time the provider gives new ones,
        // for as long as the view lives.
        insetsProvider.insets.onEachWithViewLifecycle { insets ->
            view.findViewById<View>(R.id.scrollView).updatePadding(top = insets.top, bottom = insets.bottom)
        }

        view.findViewById<View>(R.id.closeButton).setOnClickListener { mViewModel.close() }
        view.findViewById<View>(R.id.avatarClickableArea).setOnClickListener {
            // Deleting is offered only when the current avatar URL is not blank.
            avatarChangerFragmentProvider.openMenu(avatarChanger(), canDeleteAvatar = mViewModel.CurrentState.avatarUrl.isNotBlank())
        }
        aboutField.doAfterTextChanged { mViewModel.onAboutChanged(it?.toString().orEmpty()) }
        sendButton.setOnClickListener { mViewModel.send() }

        // Name and avatar URL are selected as one pair, so the name label and the avatar are
        // updated together from the same state.
        mViewModel.state.render({ it.name to it.avatarUrl }) { (name, avatarUrl) ->
            view.findViewById<TextView>(R.id.name).text = name
            avatar.update(avatarUrl, name)
        }
        mViewModel.state.render(ProfileFormState::greetings) { greetings ->
            val container = view.findViewById<ViewGroup>(R.id.greetings)
            // The greetings are rebuilt from scratch each time. Old rows are removed, then one
            // inflated row is added per greeting, and an empty list leaves the container empty.
            container.removeAllViews()
            greetings.forEach { greeting ->
                val item = LayoutInflater.from(requireContext()).inflate(R.layout.item_greeting, container, false)
                item.findViewById<AvatarView>(R.id.authorAvatar).apply {
                    setImageLoader(imageLoader)
                    update(greeting.authorAvatarUrl, greeting.authorName)
                }
                item.findViewById<TextView>(R.id.authorName).text = greeting.authorName
                item.findViewById<TextView>(R.id.greetingsText).text = greeting.text
                container.addView(item)
            }
        }
        mViewModel.state.render(ProfileFormState::about) { about ->
            if (aboutField.text.toString() != about) aboutField.setText(about)
        }
        mViewModel.state.render(ProfileFormState::isAboutWarningShown) { view.findViewById<View>(R.id.warningInfo).isVisible = it }
        mViewModel.state.render(ProfileFormState::type) { type ->
            sendButton.isVisible = type == ProfileFormState.Type.FORM
            view.findViewById<View>(R.id.buttonProgress).isVisible = type == ProfileFormState.Type.SENDING
            view.findViewById<View>(R.id.thanksText).isVisible = type == ProfileFormState.Type.SENT
            aboutField.isEnabled = type == ProfileFormState.Type.FORM
        }
        // Each error event becomes a toast: NoInternet gets the no-connection message, and every
        // other error type gets the server error one.
        mViewModel.event.viewObserveWith { error ->
            toast(
                getString(
                    if (error == ApiResult.ErrorType.NoInternet) CoreResR.string.no_internet_connection else CoreResR.string.server_error
                )
            )
        }
    }

    /**
     * The avatar change lives in the form's own container, added the first time it is asked for.
     */
    private fun avatarChanger() = childFragmentManager.findFragmentByTag(AVATAR_CHANGE_TAG)
        ?: avatarChangerFragmentProvider.get().also {
            // commitNow adds the fragment at once, so it is in place when openMenu runs, and the
            // next tag lookup finds it instead of adding a second one.
            childFragmentManager.beginTransaction().add(R.id.avatarPickerFragmentContainer, it, AVATAR_CHANGE_TAG).commitNow()
        }

    private companion object {
        const val AVATAR_CHANGE_TAG = "avatar_change"
    }
}
