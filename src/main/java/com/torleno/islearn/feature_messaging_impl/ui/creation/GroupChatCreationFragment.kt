/*
 * Lets the user name and describe a new group chat and review its chosen members by sending
 * actions to a CreationStore. The store gets Init only on first creation, so a recreated fragment
 * keeps the store's state. Typing goes back to the store as actions, and each state emission
 * redraws the fields, the member count, the errors and the create button. The system back press
 * and the toolbar arrow both send CreationAction.Back, and error events become toasts.
 */
package com.torleno.islearn.feature_messaging_impl.ui.creation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.core_ui_kit.designSystem.TextFieldComponent
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentGroupChatCreationBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationAction
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationEvent
import com.torleno.islearn.feature_messaging_impl.presentation.creation.CreationStore
import com.torleno.islearn.feature_messaging_res.EmployeeAdapter
import com.torleno.islearn.feature_messaging_res.IEmployeeItemCallback
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * A new group chat's name and description, with the employees chosen for it.
 */
class GroupChatCreationFragment : BaseFragment(R.layout.fragment_group_chat_creation) {

    @Inject
    lateinit var imageLoader: IImageLoader

    private val mBinding by viewBindings(FragmentGroupChatCreationBinding::bind)
    /**
     * A ViewModel scoped to this fragment, so it outlives view and configuration recreation.
     */
    private val mStore: CreationStore by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMessagingComponent.get().inject(this)
        // System back goes to the store as Back, the same action the toolbar arrow sends.
        setOnBackPressedListener { mStore.accept(CreationAction.Back) }
        // savedInstanceState is null only when the fragment is first created, so Init is not sent
        // again on recreation. The flag defaults to false if the argument is missing.
        if (savedInstanceState == null) mStore.accept(CreationAction.Init(requireArguments().getBoolean(HAS_PRESELECTED)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val members = EmployeeAdapter(imageLoader, object : IEmployeeItemCallback {
            // Row taps do nothing on this screen. A row's more button unselects that member.
            override fun onClick(id: String, isSelected: Boolean) = Unit
            override fun onMoreClick(id: String) = mStore.accept(CreationAction.UnselectMember(id))
        })
        with(mBinding) {
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mStore.accept(CreationAction.Back) }
            info.avatar.setImageLoader(imageLoader)
            // The name is filled from the store before the watcher below is added, so this first
            // setText does not echo a ChangeName back.
            info.name.editText().setText(mStore.currentState.info.name)
            info.name.editText().doAfterTextChanged { mStore.accept(CreationAction.ChangeName(it?.toString().orEmpty())) }
            info.description.editText().doAfterTextChanged { mStore.accept(CreationAction.ChangeDescription(it?.toString().orEmpty())) }
            employees.layoutManager = LinearLayoutManager(requireContext())
            employees.adapter = members
            createButton.setLabel(ResR.string.Messaging_NewChat_Action_CreateChat)
            createButton.onClick { mStore.accept(CreationAction.Create) }
        }
        mStore.state.onEachWithViewLifecycle { state ->
            members.submitList(state.employees)
            with(mBinding) {
                // The name is written only when it differs, so an emission caused by the user's
                // own typing does not rewrite the field they are editing.
                if (info.name.text != state.info.name) info.name.text = state.info.name
                // The avatar is drawn with no image, from the current name alone.
                info.avatar.update(null, state.info.name)
                // The size is passed twice: once to pick the plural form and once as the format
                // argument. With 3 employees, the form for 3 is chosen and 3 is put into it.
                info.selectedMembers.text = resources.getQuantityString(ResR.plurals.Messaging_GroupChat_MembersCount, state.employees.size, state.employees.size)
                info.name.editText().error = state.info.nameError
                info.description.editText().error = state.info.descriptionError
                // The button is disabled while loading, so repeated taps during a request do not
                // send Create again.
                createButton.isEnabled = state.isSaveEnabled && !state.isLoading
                createButton.setLoading(state.isLoading)
            }
        }
        mStore.event.onEachWithViewLifecycle { event ->
            when (event) {
                CreationEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
                CreationEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
            }
        }
    }

    /**
     * Reaches into the design-system field for its inner EditText by the kit's editText id.
     */
    private fun TextFieldComponent.editText(): EditText = findViewById(com.torleno.islearn.core_ui_kit.R.id.editText)

    companion object {
        private const val HAS_PRESELECTED = "has_preselected"

        // The flag is read in onCreate for the first Init.
        fun newInstance(hasPreselected: Boolean) = GroupChatCreationFragment().apply { arguments = bundleOf(HAS_PRESELECTED to hasPreselected) }
    }
}
