/*
 * Shows and edits the user's personal info. Every gesture is sent as a PersonalInfoAction to a
 * PersonalInfoStore, and the whole screen is redrawn in render() from each state the store emits.
 * The fragment keeps no profile data of its own: its fields only track the two dialogs on screen
 * and whether text is being set by code. Init goes to the store only when there is no saved
 * instance state. Errors arrive as one-off events and end up either on the phone field or as a
 * general message. The avatar changer is a child fragment put into the screen's container and
 * found again by tag.
 */
package com.torleno.islearn.feature_profile_impl.ui.personalInfo

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.BufferTextUtil
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_avatar_change_api.IAvatarChangeFragmentProvider
import com.torleno.islearn.feature_profile_impl.R
import com.torleno.islearn.feature_profile_impl.data.ErrorType
import com.torleno.islearn.feature_profile_impl.databinding.FragmentLeaveStatusVisibilityBinding
import com.torleno.islearn.feature_profile_impl.databinding.FragmentPersonalInfoBinding
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoAction
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoEvent
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoState.ScreenType
import com.torleno.islearn.feature_profile_impl.presentation.personalInfo.PersonalInfoStore
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import javax.inject.Inject

/**
 * The user's personal info: login, portal address, the fields the user may edit (phone, about) and
 * whether colleagues see the leave status; read, or edited and saved; the avatar changed over it.
 */
class PersonalInfoFragment : BaseFragment(R.layout.fragment_personal_info) {

    /**
     * Set by IProfileComponent.inject in onCreate; as a lateinit, reading it any earlier throws.
     */
    @Inject
    lateinit var avatarChangerFragmentProvider: IAvatarChangeFragmentProvider

    /**
     * Turns the leave status into a text and an icon; a null result hides the leave status row in
     * render().
     */
    @Inject
    lateinit var userLeaveStatusUiMapper: IUserLeaveStatusUiMapper

    /**
     * Built through the profile component's view model factory; the viewModels delegate scopes it
     * to this fragment, so it outlives view re-creation along with the draft it holds.
     */
    private val mStore: PersonalInfoStore by viewModels { IProfileComponent.get().viewModelFactory }
    private val mBinding by viewBindings(FragmentPersonalInfoBinding::bind)

    /**
     * Non-null while the reset-changes warning is up; renderWarning checks it so repeated states
     * do not stack a second dialog.
     */
    private var mWarningDialog: AlertDialog? = null
    /**
     * Kept only so onDestroyView can dismiss the sheet; it is not cleared when a choice dismisses
     * the sheet.
     */
    private var mVisibilityDialog: BottomSheetDialog? = null

    /**
     * Set while the state's draft is put into the fields, so that is not taken for the user's typing.
     */
    private var mIsRendering = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, before any code below or in onViewCreated
        // reads the injected fields.
        IProfileComponent.get().inject(this)
        // With saved state, Init is not sent again; requireArguments throws if the fragment was
        // not made through newInstance.
        if (savedInstanceState == null) mStore.accept(PersonalInfoAction.Init(requireArguments().getBoolean(IS_EDIT_MODE)))
        // System back and the toolbar's navigation icon send the same Back action, so the store
        // alone decides what back does.
        setOnBackPressedListener { mStore.accept(PersonalInfoAction.Back) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved before the listeners, so the avatar click always opens the menu for this one
        // fragment, whether it was found by tag or just added.
        val avatarChanger = avatarChanger()
        with(mBinding) {
            toolbar.setNavigationOnClickListener { mStore.accept(PersonalInfoAction.Back) }
            toolbar.inflateMenu(R.menu.menu_personal_info)
            // Returns true, meaning handled, only for the edit item; any other item is left to the
            // default handling.
            toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.editProfile) mStore.accept(PersonalInfoAction.Edit)
                item.itemId == R.id.editProfile
            }
            refresher.setOnRefreshListener { mStore.accept(PersonalInfoAction.Refresh) }
            avatarLayout.root.setOnClickListener {
                val state = mStore.currentState
                // State is read at click time, not captured; before info is loaded, hasAvatar
                // counts as false.
                if (state.isAvatarChangingEnabled) {
                    avatarChangerFragmentProvider.openMenu(avatarChanger, state.personalInfo?.hasAvatar == true)
                }
            }
            loginInfoButton.setOnClickListener { LoginInfoBottomSheet.newInstance().show(childFragmentManager, LOGIN_INFO_TAG) }
            // Copies whatever the last render put into urlValue, which is empty text while info is
            // null.
            copyUrlButton.setOnClickListener { BufferTextUtil.copy(requireContext(), urlValue.text.toString()) }
            openWebVersionClickableArea.setOnClickListener { requireContext().browseOrError(urlValue.text.toString()) }
            openProfileCardClickableArea.setOnClickListener { mStore.accept(PersonalInfoAction.OpenProfileCard) }
            // The mIsRendering check drops changes made by renderField's setText, so only real
            // typing reaches the store; without it each render would echo a ChangePhone or
            // ChangeAbout back.
            phone.doAfterTextChanged { text -> if (!mIsRendering) mStore.accept(PersonalInfoAction.ChangePhone(text.toString())) }
            about.doAfterTextChanged { text -> if (!mIsRendering) mStore.accept(PersonalInfoAction.ChangeAbout(text.toString())) }
            leaveStatusClickableArea.setOnClickListener {
                // In read mode the leave status row shows the value but opens nothing.
                if (mStore.currentState.screenType == ScreenType.EDIT_CONTENT) showVisibilityChoice()
            }
            saveButton.setOnClickListener { mStore.accept(PersonalInfoAction.Save) }
        }
        // Every emitted state redraws the whole screen; nothing is patched outside render().
        mStore.state.onEachWithViewLifecycle(::render)
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                is PersonalInfoEvent.ShowError -> showError(event.error)
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing and nulling both dialogs before the view goes means renderWarning builds a
        // new warning when the next view renders a state that still asks for one.
        mWarningDialog?.dismiss()
        mWarningDialog = null
        mVisibilityDialog?.dismiss()
        mVisibilityDialog = null
        super.onDestroyView()
    }

    private fun render(state: PersonalInfoState) = with(mBinding) {
        val isEditing = state.screenType == ScreenType.EDIT_CONTENT
        val info = state.personalInfo
        toolbar.setTitle(if (isEditing) R.string.personal_info_edit_title else R.string.personal_info)
        // The edit item appears only in read mode and only when the profile is editable; the safe
        // call lets a menu without that item pass.
        toolbar.menu.findItem(R.id.editProfile)?.isVisible = !isEditing && state.isProfileEditable

        avatarLayout.changeAvatar.isVisible = state.isAvatarChangingEnabled
        // No info or no avatar falls back to the default drawable.
        if (info?.hasAvatar == true) Glide.with(this@PersonalInfoFragment).load(info.avatarUrl).into(avatarLayout.avatar)
        else avatarLayout.avatar.setImageResource(CoreUiR.drawable.ic_avatar_default)
        userName.text = info?.name
        loginValue.text = info?.login
        urlValue.text = info?.accountUrl
        openProfileCardClickableArea.isVisible = state.isPublicProfileEnabled && !isEditing

        phoneField.isVisible = state.isPhoneFieldEnabled
        // The saved value comes from initialUserFields by field type; a missing key leaves the
        // read view empty.
        renderField(phoneValue, phone, state.initialUserFields[UserFieldType.Phone], state.draft?.phone, isEditing)
        aboutField.isVisible = state.isAboutFieldEnabled
        renderField(aboutValue, about, state.initialUserFields[UserFieldType.About], state.draft?.about, isEditing)

        val leaveStatus = info?.leaveStatus
        val leaveStatusUi = userLeaveStatusUiMapper.map(leaveStatus)
        // The row shows only when both the status and its mapped UI exist; the check below repeats
        // this so both values are non-null inside it.
        leaveStatusClickableArea.isVisible = leaveStatus != null && leaveStatusUi != null
        if (leaveStatus != null && leaveStatusUi != null) {
            leaveStatusValue.text = leaveStatusUi.text
            leaveStatusIcon.setImageResource(leaveStatusUi.icon)
            // While editing, the draft's choice wins; outside edit mode, or with no draft value,
            // the saved one is shown. For example, saved visible with a draft of false shows hide
            // while editing and show in read mode.
            val isVisible = (if (isEditing) state.draft?.isLeaveStatusVisible else null) ?: leaveStatus.isVisible
            leaveStatusVisibilityIndicator.setText(if (isVisible) R.string.work_leave_status_show else R.string.work_leave_status_hide)
        }

        buttonLayout.isVisible = isEditing
        // Save needs both the store's permission and no request in flight; touchBlocker is shown
        // together with the progress bar.
        saveButton.isEnabled = state.isSavingAvailable && !state.isLoading
        saveProgressBar.isVisible = state.isLoading
        touchBlocker.isVisible = state.isLoading
        refresher.isEnabled = !isEditing
        refresher.isRefreshing = state.isRefreshing
        // The warning follows the state on every render, so it comes back after view re-creation
        // while the state still asks for it.
        renderWarning(state.isWarningDialogVisible)
    }

    /**
     * Read, the saved value; edited, the draft, left alone while the user types it.
     */
    private fun renderField(value: TextView, edit: EditText, saved: String?, draft: String?, isEditing: Boolean) {
        value.text = saved
        value.isVisible = !isEditing
        edit.isVisible = isEditing
        // Text is set only when it differs from the draft, a null draft counting as empty; a
        // render that only echoes the user's own typing leaves the text and cursor untouched.
        if (isEditing && edit.text.toString() != draft.orEmpty()) {
            // Raised only around setText, so the text watchers ignore just this programmatic
            // change.
            mIsRendering = true
            edit.setText(draft.orEmpty())
            mIsRendering = false
        }
        // Leaving edit mode clears any format error that showError set on the field.
        if (!isEditing) edit.error = null
    }

    private fun renderWarning(isVisible: Boolean) {
        // A state that no longer asks for the warning dismisses it and forgets it, so a later
        // request builds a new dialog.
        if (!isVisible) {
            mWarningDialog?.dismiss()
            mWarningDialog = null
            return
        }
        // Already shown: further states with the flag still set do nothing.
        if (mWarningDialog != null) return
        // Reset, cancel and a cancelling dismissal each send an action, so the store hears of
        // every close; the reference stays until a state arrives with the flag off.
        mWarningDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.personal_info_reset_changes_title)
            .setMessage(R.string.personal_info_reset_changes_message)
            .setPositiveButton(R.string.personal_info_reset) { _, _ -> mStore.accept(PersonalInfoAction.ResetChanges) }
            .setNegativeButton(R.string.personal_info_cancel) { _, _ -> mStore.accept(PersonalInfoAction.CloseWarning) }
            .setOnCancelListener { mStore.accept(PersonalInfoAction.CloseWarning) }
            .show()
    }

    /**
     * Whether colleagues see the leave status: a sheet with the two choices, the current one marked.
     */
    private fun showVisibilityChoice() {
        val state = mStore.currentState
        // The draft's choice is used first, then the saved one; with neither, for example before
        // info loads, no sheet opens.
        val isVisible = state.draft?.isLeaveStatusVisible ?: state.personalInfo?.leaveStatus?.isVisible ?: return
        val dialog = BottomSheetDialog(requireContext())
        val binding = FragmentLeaveStatusVisibilityBinding.inflate(layoutInflater)
        // Exactly one of the two check icons is shown, matching the current choice.
        binding.showSelectedIcon.isVisible = isVisible
        binding.hideSelectedIcon.isVisible = !isVisible
        binding.showClickableArea.setOnClickListener {
            mStore.accept(PersonalInfoAction.ChangeLeaveStatusVisibility(true))
            dialog.dismiss()
        }
        binding.hideClickableArea.setOnClickListener {
            mStore.accept(PersonalInfoAction.ChangeLeaveStatusVisibility(false))
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
        // Stored so onDestroyView can dismiss the sheet if it is still open.
        mVisibilityDialog = dialog
    }

    private fun showError(error: ErrorType) {
        when (error) {
            // The format error is put on the phone field itself and stays until renderField clears
            // it on leaving edit mode; every other error becomes a general message.
            ErrorType.INCORRECT_PHONE_FORMAT -> mBinding.phone.error = getString(R.string.personal_info_incorrect_phone_format)
            ErrorType.NO_INTERNET -> ErrorDelegate(requireContext()).showErrorMessage(DomainError.NOTIFY_NO_INTERNET)
            ErrorType.SERVER_ERROR -> ErrorDelegate(requireContext()).showErrorMessage(DomainError.SERVER_CONNECTION_ERROR)
            ErrorType.UNKNOWN -> ErrorDelegate(requireContext()).showErrorMessage(DomainError.UNKNOWN_ERROR)
        }
    }

    /**
     * The avatar change lives in the screen's container, kept across view re-creations.
     */
    private fun avatarChanger(): Fragment = childFragmentManager.findFragmentByTag(AVATAR_CHANGE_TAG)
        ?: avatarChangerFragmentProvider.get().also { fragment ->
            childFragmentManager.commitNow { add(R.id.fragmentContainer, fragment, AVATAR_CHANGE_TAG) }
        }

    companion object {
        /**
         * Argument key written by newInstance and read in onCreate for Init.
         */
        private const val IS_EDIT_MODE = "isEditMode"
        /**
         * Tag by which avatarChanger finds an existing changer instead of adding a second one.
         */
        private const val AVATAR_CHANGE_TAG = "avatarChange"
        private const val LOGIN_INFO_TAG = "loginInfo"

        /**
         * Sets the only argument the fragment reads; a fragment built any other way fails at
         * requireArguments in onCreate.
         */
        fun newInstance(isEditMode: Boolean) = PersonalInfoFragment().apply {
            arguments = bundleOf(IS_EDIT_MODE to isEditMode)
        }
    }
}
