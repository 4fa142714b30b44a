/*
 * Shows a searchable list of participants and passes the chosen one to the conversation list view
 * model. onViewCreated sets up the toolbar, search view and list, then subscribes to the view
 * model, so the adapter is in place before any list arrives. Typed queries go to the view model,
 * which sends back lists, errors, restored query text, empty-state flags and an open-conversation
 * event. On phone layouts the screen closes through the activity's back handling and shows an
 * avatar view. On other layouts it is a dialog sized to a fixed number of rows.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseDialogFragment
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.Error
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.di.getConversationListViewModel
import com.torleno.islearn.feature_messaging_impl.di.getViewModel
import kotlinx.android.synthetic.main.fragment_participant_list.*

class ParticipantListFragment(@LayoutRes override val layoutRes: Int = R.layout.fragment_participant_list) :
    BaseDialogFragment() {

    // Both view models are created lazily, on first access during onViewCreated, because
    // getViewModel needs the fragment instance.
    private val participantListViewModel by lazy { getViewModel(this) }
    private val conversationListViewModel by lazy { getConversationListViewModel(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initSearchView()
        initRecyclerView()
        subscribeToViewModel()
        hideKeyboard(searchView)
    }

    override fun onResume() {
        super.onResume()
        setupWindowSizeInDialog()
    }

    override fun onDestroyView() {
        // The adapter is held by the view model, so it is detached here before the view is torn
        // down.
        participantList.adapter = null
        super.onDestroyView()
    }

    private fun initToolbar() {
        searchUserToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        // A zero inset makes the title start right after the back icon.
        searchUserToolbar.contentInsetStartWithNavigation = 0
        searchUserToolbar.setNavigationOnClickListener { closeFragment() }
    }

    private fun initRecyclerView() {
        participantList.adapter = participantListViewModel.participantListAdapter
        participantList.setHasFixedSize(true)
    }

    private fun initSearchView() {

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Only text changes made while the fragment is resumed reach the view model.
                // Changes arriving before resume or after pause are dropped.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    participantListViewModel.handleQueryText.invoke(query)
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

        })
    }

    private fun subscribeToViewModel() {
        with(participantListViewModel) {
            // init() runs before any observer is attached.
            init()
            viewObserveWith(participantList, this@ParticipantListFragment::updateParticipantList)
            viewObserveWith(showError, this@ParticipantListFragment::showError)

            // Passing false for submit only puts the text back without submitting it. clearFocus
            // then takes focus off the field.
            viewObserveWith(setSearchView) {
                searchView.setQuery(it, false)
                searchView.clearFocus()
            }
            // The screen is closed before the selection is handed to the conversation list view
            // model.
            viewObserveWith(openConversationEvent) {
                closeFragment()
                conversationListViewModel.onParticipantSelected(it)
            }
            // The avatar observer and image loader are set up only on phone layouts.
            if (isPhoneLayout()) {
                viewObserveWith(avatarViewState, userAvatarView::update)
                userAvatarView?.setImageLoader(imageLoader)
            }
            viewObserveWith(emptyListTextVisible, this@ParticipantListFragment::renderEmptyListText)
        }

    }

    private fun updateParticipantList(newConversations: List<ParticipantInfo>) {
        // The scroll runs in the commit callback, so it happens only after the new list has been
        // applied.
        participantListViewModel.participantListAdapter.submitList(newConversations) {
            participantList.smoothScrollToPosition(FIRST_RECYCLER_VIEW_POSITION)
        }
    }

    private fun setupWindowSizeInDialog() {
        // Phone layouts keep the default window size.
        if (isPhoneLayout()) {
            return
        }
        dialog?.window?.let { dialogWindow ->
            val params = dialogWindow.attributes

            // The height is the toolbar height plus the item height times 7 rows in landscape or
            // 10 in portrait. For example, a 56px toolbar with 72px items in portrait gives 56 +
            // 720 = 776px.
            val height = resources.getDimensionPixelSize(R.dimen.toolbar_participant_height) +
                    resources.getDimensionPixelSize(R.dimen.participant_item_height) *
                    if (resources.isLandscape()) {
                        COUNT_TABLET_LANDSCAPE_VISIBLE_ITEM
                    } else {
                        COUNT_TABLET_PORTRAIT_VISIBLE_ITEM
                    }

            params.height = height
            params.width = resources.getDimensionPixelSize(R.dimen.dialog_participant_width)
            dialogWindow.attributes = params
        }
    }

    private fun closeFragment() {
        if (isPhoneLayout()) {
            // Phones go back through the activity. Dialogs are dismissed.
            activity?.onBackPressed()
        } else {
            dismiss()
        }
    }

    private fun showError(error: Error) {
        // ServerError and NoConnection show the same message.
        val message = when (error) {
            is Error.ServerError -> resources.getString(R.string.no_connection_to_server)
            is Error.NoConnection -> resources.getString(R.string.no_connection_to_server)
            is Error.ExceptionOccurred -> resources.getString(R.string.unknown_error)
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    private fun renderEmptyListText(state: LastQueryResultState) {
        if (state.isLastResultEmpty()) {
            emptyView.visible()
            // An empty last query means there are no users at all. A non-empty query means none
            // matched.
            emptyListText.text = when (state.isLastQueryEmpty()) {
                true -> resources.getString(R.string.no_one_users_text)

                false -> resources.getString(R.string.no_such_users_text)
            }
        } else if (!state.isLastResultEmpty()) {
            emptyView.gone()
        }

        renderEmptyListImage(state.isLastResultEmpty())
    }

    private fun renderEmptyListImage(isEmptyResult: Boolean) {
        // The image shows only when the view model enables it and the last result is empty.
        emptyListImage.visibility =
            if (participantListViewModel.isEmptyListImageEnabled() && isEmptyResult) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onBackPressed(): Boolean {
        // Returns true only while the fragment is resumed.
        return isResumed
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden again so it does not stay open after the screen stops.
        hideKeyboard(searchView)
    }

    companion object {
        fun newInstance() = ParticipantListFragment()

        /**
         * These row counts set the dialog height in setupWindowSizeInDialog.
         */
        private const val COUNT_TABLET_LANDSCAPE_VISIBLE_ITEM = 7
        private const val COUNT_TABLET_PORTRAIT_VISIBLE_ITEM = 10
        private const val FIRST_RECYCLER_VIEW_POSITION = 0

    }
}
