/*
 * A confirmation dialog for excluding a member from a group chat, showing the member's avatar and
 * name taken from its arguments. The positive button's listener is set only once the dialog is
 * shown, so tapping it calls ExcludeMemberViewModel.excludeMember and keeps the dialog open. The
 * dialog dismisses itself only on the view model's Close event, and observeDecision turns the
 * other results into toasts.
 */
package com.torleno.islearn.feature_messaging_impl.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.presentation.common.ExcludeMemberViewModel
import com.torleno.islearn.feature_messaging_res.R
import com.torleno.islearn.feature_messaging_res.databinding.ItemBasePersonaBinding
import javax.inject.Inject

/**
 * Asks to exclude a member, shown with their avatar and name, from the group chat.
 */
class ExcludeMemberDialog : DialogFragment() {

    @Inject
    lateinit var imageLoader: IImageLoader

    private val mViewModel: ExcludeMemberViewModel by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected before onCreateDialog, which uses imageLoader.
        IMessagingComponent.get().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val member = ItemBasePersonaBinding.inflate(layoutInflater)
        member.avatar.setImageLoader(imageLoader)
        // The avatar URL may be null, and a missing name becomes "" for the avatar.
        member.avatar.update(args.getString(AVATAR), args.getString(NAME).orEmpty())
        member.name.text = args.getString(NAME)
        // Observes with the dialog fragment as owner, so observation lasts the fragment's
        // lifecycle, and Close dismisses the dialog.
        observeDecision(mViewModel, this) { dismiss() }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.Messaging_Dialog_ExcludeMember_Title)
            .setMessage(R.string.Messaging_Dialog_ExcludeMember_Description)
            .setView(member.root)
            .setPositiveButton(R.string.Messaging_Dialog_ExcludeMember_Action, null)
            .setNegativeButton(R.string.Messaging_Dialog_ExcludeMember_Cancel, null)
            .create()
            .apply {
                setOnShowListener {
                    // getButton only returns the button once the dialog has been shown, which is
                    // why this runs inside the OnShowListener.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        // Missing ids become "", and the view model receives them as they are.
                        mViewModel.excludeMember(args.getString(CHAT_ID).orEmpty(), args.getString(MEMBER_ID).orEmpty())
                    }
                }
            }
    }

    companion object {
        private const val CHAT_ID = "chat_id"
        private const val MEMBER_ID = "member_id"
        private const val NAME = "name"
        private const val AVATAR = "avatar"

        /**
         * avatarUrl may be null, and the Bundle stores the null, so getString(AVATAR) later
         * returns null.
         */
        fun newInstance(chatId: String, memberId: String, name: String, avatarUrl: String?) = ExcludeMemberDialog().apply {
            arguments = bundleOf(CHAT_ID to chatId, MEMBER_ID to memberId, NAME to name, AVATAR to avatarUrl)
        }
    }
}
