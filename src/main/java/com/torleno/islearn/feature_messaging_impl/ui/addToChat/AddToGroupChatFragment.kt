/*
 * Lets the user put a set of employees, passed as ids in the arguments, into one of their group
 * chats or into a new one. The ids reach the view model in onCreate. The view then forwards taps
 * (chat selection, create, add, cancel and close) to the view model. It renders the view model's
 * state as the chat list, an empty stub and the add button's enabled and loading looks, and it
 * turns one-off events into error toasts.
 */
package com.torleno.islearn.feature_messaging_impl.ui.addToChat

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentAddToGroupChatBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatEvent
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.AddToGroupChatViewModel
import com.torleno.islearn.feature_messaging_res.R as ResR

/**
 * Adding employees (chosen on a dashboard) to one of the user's group chats, or to a new one.
 */
class AddToGroupChatFragment : BaseFragment(R.layout.fragment_add_to_group_chat) {

    private val mBinding by viewBindings(FragmentAddToGroupChatBinding::bind)
    /**
     * The view model comes from the messaging component's factory and is scoped to this fragment,
     * so it outlives view recreation.
     */
    private val mViewModel: AddToGroupChatViewModel by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id list becomes an empty list rather than null; init runs again with the same
        // ids whenever the fragment is recreated.
        mViewModel.init(requireArguments().getStringArrayList(EMPLOYEE_IDS).orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setSelected is passed as a function reference, so taps on a chat row go straight to the
        // view model.
        val adapter = GroupChatAdapter(mViewModel::setSelected)
        with(mBinding) {
            groupChats.adapter = adapter
            createChatButtonLayout.text.setText(ResR.string.Messaging_AddToChat_CreateNewChat)
            // Creating a new chat is its own action, separate from choosing an existing chat and
            // pressing add.
            createChatButtonLayout.clickableArea.onClick { mViewModel.onCreateNewChat() }
            addButton.setLabel(ResR.string.Messaging_AddToChat_Action_Add)
            addButton.onClick { mViewModel.onAdd() }
            cancelButton.setLabel(ResR.string.Messaging_Dialog_ExcludeMember_Cancel)
            cancelButton.onClick { mViewModel.back() }
            // Cancel and the close icon both go back through the view model.
            closeButton.onClick { mViewModel.back() }
        }
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.items)
            // The stub is shown exactly when there are no group chats to list.
            mBinding.stub.isVisible = state.items.isEmpty()
            // The add button is disabled while a request is loading, even if the current selection
            // allows adding, so a second tap cannot start another add before the first ends.
            mBinding.addButton.isEnabled = state.isAddEnabled && !state.isLoading
            mBinding.addButton.setLoading(state.isLoading)
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                // Only the two network error events exist, each shown as a short toast.
                AddToGroupChatEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
                AddToGroupChatEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
            }
        }
    }

    companion object {
        private const val EMPLOYEE_IDS = "employee_ids"

        fun newInstance(employeeIds: List<String>) = AddToGroupChatFragment().apply {
            // The ids are copied into an ArrayList, the type that getStringArrayList in onCreate
            // reads back.
            arguments = bundleOf(EMPLOYEE_IDS to ArrayList(employeeIds))
        }
    }
}
