/*
 * Binds a ChatInfoHeader to the header views and turns taps and typing into
 * IChatInfoHeaderItemCallback calls. Listeners are set once in init. bind then pushes each new
 * header into the views, while a flag stops the text watchers from reporting those programmatic
 * changes back as user edits.
 */
package com.torleno.islearn.feature_messaging_impl.ui.info.adapter

import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_messaging_impl.databinding.ItemChatInfoHeaderBinding
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoHeader
import com.torleno.islearn.feature_messaging_res.R

/**
 * The group chat info's header: its name and description (fields while the owner edits them), the
 * members' count and search, and adding members (the owner's).
 */
class ChatInfoHeaderViewHolder(
    private val binding: ItemChatInfoHeaderBinding,
    private val callback: IChatInfoHeaderItemCallback,
    imageLoader: IImageLoader,
    private val lifecycleOwner: LifecycleOwner,
) : SimpleBaseAdapter.ViewHolder<ChatInfoHeader>(binding.root) {

    /**
     * True only during bind. Without it, each setText in bind would call onChangeName,
     * onChangeQuery or onChangeDescription and feed the store's own value back to it.
     */
    private var mIsBinding = false

    init {
        binding.avatar.setImageLoader(imageLoader)
        binding.searchButton.onClick { callback.onOpenSearch() }
        binding.closeSearchButton.onClick { callback.onCloseSearch() }
        binding.addMembersItem.text.setText(R.string.Messaging_AddMembers_Action_AddMembers)
        binding.addMembersItem.clickableArea.onClick { callback.onAddMembers() }
        binding.search.doAfterTextChanged { if (!mIsBinding) callback.onChangeQuery(it?.toString().orEmpty()) }
        binding.nameTextField.doAfterTextChanged { if (!mIsBinding) callback.onChangeName(it?.toString().orEmpty()) }
        binding.descriptionTextField.doAfterTextChanged { if (!mIsBinding) callback.onChangeDescription(it?.toString().orEmpty()) }
    }

    override fun bind(item: ChatInfoHeader) = with(binding) {
        mIsBinding = true
        avatar.update(item.imageUrl, item.name)
        chatName.text = item.name
        description.text = item.description
        chatName.isVisible = !item.isEditMode
        // The description label is hidden both while editing and when the description is empty.
        description.isVisible = !item.isEditMode && item.description.isNotEmpty()
        nameTextField.isVisible = item.isEditMode
        descriptionTextField.isVisible = item.isEditMode
        nameTextField.setIfChanged(item.name)
        descriptionTextField.setIfChanged(item.description)
        nameTextField.error = item.nameError
        descriptionTextField.error = item.descriptionError
        // The count serves both as the plural selector and as the format argument. For example, 1
        // picks the singular form and 5 a plural one, and both show the number.
        membersCount.text = root.resources.getQuantityString(R.plurals.Messaging_GroupChat_MembersCount, item.membersCount, item.membersCount)
        searchedCount.text = item.searchedCount.toString()
        // The found count appears only with search open and a non-empty query.
        searchedCount.isVisible = item.isSearchVisible && item.searchQuery.isNotEmpty()
        search.isVisible = item.isSearchVisible
        search.setIfChanged(item.searchQuery)
        searchButton.isVisible = !item.isSearchVisible
        closeSearchButton.isVisible = item.isSearchVisible
        // Adding members is offered only when isMy is true and the header is not in edit mode.
        addMembersItem.root.isVisible = item.isMy && !item.isEditMode
        mIsBinding = false
    }

    /**
     * Skipping an equal value keeps the cursor where the user left it, since setText moves the
     * selection to the start.
     */
    private fun EditText.setIfChanged(value: String) {
        if (text.toString() != value) setText(value)
    }
}
