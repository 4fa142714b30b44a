/*
 * Lists employees to start a chat with. Taps, typing, paging and retries go to the
 * ParticipantListStore as actions, and the views are redrawn from its state. One list joins an
 * optional create-group-chat row with the employee rows, and reaching its end asks for the next
 * page. The store's screen value picks between the list, a plain empty text and an error view with
 * retry. Init is sent only while the store still holds the default pager data.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participantList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.corefeature.pager.setOnEndListListener
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentParticipantListBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListAction
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListEvent
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListState
import com.torleno.islearn.feature_messaging_impl.presentation.participantList.ParticipantListStore
import com.torleno.islearn.feature_messaging_res.EmployeeAdapter
import com.torleno.islearn.feature_messaging_res.IEmployeeItemCallback
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * A new message: the employees found by the query, a tap opens the chat with one; and the way
 * to a new group chat.
 */
class ParticipantListFragment : BaseFragment(R.layout.fragment_participant_list) {

    /**
     * Its flag is passed to the empty screen view's error states.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mBinding by viewBindings(FragmentParticipantListBinding::bind)
    private val mStore: ParticipantListStore by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMessagingComponent.get().inject(this)
        // Back is not handled here; it goes to the store as an action.
        setOnBackPressedListener { mStore.accept(ParticipantListAction.Back) }
        // This relies on PagerData equality: Init is sent only while pager data equals a fresh
        // default, so a retained store whose pager data has changed is not re-initialized.
        if (mStore.currentState.pagerData == PagerData.default()) mStore.accept(ParticipantListAction.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap opens a chat with that employee and ignores isSelected; the more button does
        // nothing here.
        val employees = EmployeeAdapter(GlideImageLoader.fromContext(requireContext()), object : IEmployeeItemCallback {
            override fun onClick(id: String, isSelected: Boolean) = mStore.accept(ParticipantListAction.OpenChat(id))
            override fun onMoreClick(id: String) = Unit
        })
        // A single-row adapter whose one row sends CreateGroupChat.
        val createGroupChat = CreateNewChatAdapter { mStore.accept(ParticipantListAction.CreateGroupChat) }
        with(mBinding) {
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mStore.accept(ParticipantListAction.Back) }
            participantList.layoutManager = LinearLayoutManager(requireContext())
            // The create-group-chat row comes before the employees.
            participantList.adapter = ConcatAdapter(createGroupChat, employees)
            // Reaching the end of the list requests the next page.
            participantList.setOnEndListListener { mStore.accept(ParticipantListAction.GetNextPage) }
            // Each text change sends the whole current query, with null text sent as empty.
            searchView.doAfterTextChanged { mStore.accept(ParticipantListAction.ChangeQuery(it?.toString().orEmpty())) }
        }
        mStore.state.onEachWithViewLifecycle { state ->
            createGroupChat.submitList(if (state.canCreateGroupChat) listOf(Unit) else emptyList())
            employees.submitList(state.employees)
            with(mBinding) {
                // EMPTY and NOT_FOUND share one text view: NOT_FOUND shows the no-such-users text,
                // and EMPTY the no-users text.
                emptyScreen.isVisible = state.screen == ParticipantListState.Screen.EMPTY || state.screen == ParticipantListState.Screen.NOT_FOUND
                emptyScreen.setText(if (state.screen == ParticipantListState.Screen.NOT_FOUND) ResR.string.no_such_users_text else ResR.string.no_one_users_text)
                // Network and server errors use the separate error view, and both retry with
                // Retry; any other screen hides the view without changing its last state.
                emptyScreenView.isVisible = state.screen in listOf(ParticipantListState.Screen.NO_INTERNET, ParticipantListState.Screen.SERVER_ERROR)
                if (state.screen == ParticipantListState.Screen.NO_INTERNET) {
                    emptyScreenView.setNoInternetState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ParticipantListAction.Retry) }
                } else if (state.screen == ParticipantListState.Screen.SERVER_ERROR) {
                    emptyScreenView.setServerErrorState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ParticipantListAction.Retry) }
                }
            }
        }
        // HideKeyboard is the only event handled.
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                ParticipantListEvent.HideKeyboard -> hideKeyboard()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; onCreate starts the store with Init.
         */
        fun newInstance() = ParticipantListFragment()
    }
}
