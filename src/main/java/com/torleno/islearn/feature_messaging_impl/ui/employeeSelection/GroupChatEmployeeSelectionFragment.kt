/*
 * Picks employees, either for a new group chat or to add to an existing one, depending on whether
 * a chat id was passed. It sends EmployeeSelectionStore actions: toggles from either list, query
 * changes, next-page requests at the list end, continue, retry and back. Each state emission fills
 * the paged results and a horizontal strip of chosen employees and shows error screens with a
 * retry. Events become toasts. Init is sent only while the store's pager data is still at its
 * default.
 */
package com.torleno.islearn.feature_messaging_impl.ui.employeeSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.corefeature.pager.setOnEndListListener
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentGroupChatEmployeeSelectionBinding
import com.torleno.islearn.feature_messaging_impl.databinding.ItemSelectedChatMemberBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionAction
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionEvent
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionState
import com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection.EmployeeSelectionStore
import com.torleno.islearn.feature_messaging_res.EmployeeAdapter
import com.torleno.islearn.feature_messaging_res.EmployeeItem
import com.torleno.islearn.feature_messaging_res.IEmployeeItemCallback
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * Choosing employees for a group chat: those found by the query, those chosen above them.
 */
class GroupChatEmployeeSelectionFragment : BaseFragment(R.layout.fragment_group_chat_employee_selection) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var imageLoader: IImageLoader

    private val mBinding by viewBindings(FragmentGroupChatEmployeeSelectionBinding::bind)
    /**
     * A ViewModel scoped to this fragment, so its state survives view and configuration
     * recreation.
     */
    private val mStore: EmployeeSelectionStore by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMessagingComponent.get().inject(this)
        // System back goes to the store as Back, the same action the toolbar arrow sends.
        setOnBackPressedListener { mStore.accept(EmployeeSelectionAction.Back) }
        // Pager data still equal to PagerData.default() serves as "not yet initialised", so a
        // recreated fragment whose store already changed it does not send Init again.
        if (mStore.currentState.pagerData == PagerData.default()) {
            val args = requireArguments()
            // A missing chat id gives a null ChatId, meaning a new chat. Missing preselected ids
            // give an empty list.
            mStore.accept(EmployeeSelectionAction.Init(args.getString(CHAT_ID)?.let(::ChatId), args.getStringArrayList(PRESELECTED).orEmpty()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One callback serves both adapters: a tap on a result row and a tap on a chosen
        // employee's delete button both send Toggle with that id, whatever isSelected holds.
        val callback = object : IEmployeeItemCallback {
            override fun onClick(id: String, isSelected: Boolean) = mStore.accept(EmployeeSelectionAction.Toggle(id))
            override fun onMoreClick(id: String) = Unit
        }
        val employees = EmployeeAdapter(imageLoader, callback)
        val selected = SelectedAdapter(imageLoader, callback)
        with(mBinding) {
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mStore.accept(EmployeeSelectionAction.Back) }
            // this.employees is the binding's RecyclerView. The bare name employees means the
            // local adapter, because a local val takes precedence over the with receiver's
            // property.
            this.employees.layoutManager = LinearLayoutManager(requireContext())
            this.employees.adapter = employees
            // Reaching the end of the list asks the store for the next page.
            this.employees.setOnEndListListener { mStore.accept(EmployeeSelectionAction.GetNextPage) }
            // A horizontal strip that is not reversed, so chosen employees run from the start
            // edge.
            selectedEmployees.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            selectedEmployees.adapter = selected
            searchView.doAfterTextChanged { mStore.accept(EmployeeSelectionAction.ChangeQuery(it?.toString().orEmpty())) }
            // The label follows the same chat id check as Init: no id shows Next, for a new chat,
            // and an id shows Add.
            continueButton.setLabel(if (requireArguments().getString(CHAT_ID) == null) ResR.string.Messaging_NewChat_Action_Next else ResR.string.Messaging_AddToChat_Action_Add)
            continueButton.onClick { mStore.accept(EmployeeSelectionAction.Continue) }
        }
        mStore.state.onEachWithViewLifecycle { state ->
            employees.submitList(state.employees)
            selected.submitList(state.selected.map { member -> state.employees.find { it.id == member.id.value } ?: EmployeeItem(member.id.value, member.name.first.orEmpty(), "", member.avatarUrl, false, true, EmployeeItem.Type.SELECTION) })
            with(mBinding) {
                // Exactly one of the empty label and the strip is visible.
                emptySelectedLabel.isVisible = state.selected.isEmpty()
                selectedEmployees.isVisible = state.selected.isNotEmpty()
                continueButton.isEnabled = state.isContinueEnabled
                continueButton.setLoading(state.isLoading)
                // Shown only for the two error screens, each with a retry that sends Retry, and
                // the toggle decides its image. On any other screen it is hidden and keeps
                // whatever state was set last.
                emptyScreenView.isVisible = state.screen == EmployeeSelectionState.Screen.NO_INTERNET || state.screen == EmployeeSelectionState.Screen.SERVER_ERROR
                if (state.screen == EmployeeSelectionState.Screen.NO_INTERNET) {
                    emptyScreenView.setNoInternetState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(EmployeeSelectionAction.Retry) }
                } else if (state.screen == EmployeeSelectionState.Screen.SERVER_ERROR) {
                    emptyScreenView.setServerErrorState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(EmployeeSelectionAction.Retry) }
                }
            }
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                EmployeeSelectionEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
                EmployeeSelectionEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
                is EmployeeSelectionEvent.ShowMembersAdded -> toast(resources.getQuantityString(ResR.plurals.Messaging_AddMembers_SuccessMessage, event.count, event.count))
            }
        }
    }

    /** The employees chosen, each with a button that unchooses them. */
    private class SelectedAdapter(
        private val imageLoader: IImageLoader,
        private val callback: IEmployeeItemCallback,
    ) : SimpleBaseAdapter<EmployeeItem>(object : DiffUtil.ItemCallback<EmployeeItem>() {
        /**
         * Rows are matched by id, and a matched row is redrawn only when equals reports a change.
         */
        override fun areItemsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: EmployeeItem, newItem: EmployeeItem) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<EmployeeItem> {
            // Inflated without attaching, because RecyclerView adds the row view itself.
            val binding = ItemSelectedChatMemberBinding.inflate(inflater, parent, false)
            // The image loader is set once when the holder is created, not on every bind.
            binding.avatar.setImageLoader(imageLoader)
            return object : ViewHolder<EmployeeItem>(binding.root) {
                override fun bind(item: EmployeeItem) {
                    binding.avatar.update(item.avatarUrl, item.name, item.isDeleted)
                    binding.name.text = item.name
                    // Set again on every bind so it acts on the current item's id. It passes
                    // isSelected as true, and the shared callback turns that into Toggle.
                    binding.deleteButton.onClick { callback.onClick(item.id, true) }
                }
            }
        }
    }

    companion object {
        private const val CHAT_ID = "chat_id"
        private const val PRESELECTED = "preselected"

        fun newInstance(chatId: ChatId?, preselectedEmployeeIds: List<String>) = GroupChatEmployeeSelectionFragment().apply {
            // Copied into an ArrayList because Bundle holds string lists as ArrayList. A null chat
            // id is stored as null, so getString(CHAT_ID) returns null later.
            arguments = bundleOf(CHAT_ID to chatId?.value, PRESELECTED to ArrayList(preselectedEmployeeIds))
        }
    }
}
