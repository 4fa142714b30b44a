/*
 * Shows the messaging conversation list. It connects the toolbar, the list adapter and the search
 * box to a lazily created view model, then turns that view model's observed streams into
 * empty-state views, dialogs, toasts and navigation. Search text is lowercased and forwarded only
 * while the fragment is resumed. Opening the participant list or a conversation depends on the
 * layout: phones use this fragment's child manager or the view model, while tablets show a dialog
 * or replace the parent's containerMessaging. Dialogs live in fields so onDestroy can dismiss
 * them, and back presses go to nested participant-list and conversation fragments first.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversationList

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.di.getConversationListViewModel
import com.torleno.islearn.feature_messaging_impl.ui.conversation.ConversationFragment
import com.torleno.islearn.feature_messaging_impl.ui.participants.ParticipantListFragment
import kotlinx.android.synthetic.main.fragment_conversation_list.*

class ConversationListFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_conversation_list

    // Created on first access. Its adapter outlives the view, which is why onDestroyView detaches
    // it from the list.
    internal val mViewModel by lazy { getConversationListViewModel() }
    private var mConversationContextDialog: AlertDialog? = null
    // Built in onAttach with the attached context and dismissed in onDestroy, so it stays null
    // only before the first attach.
    private var mWaitPleaseDialog: WaitPleaseDialog? = null
    private var mConfirmDeletingConversationDialog: AlertDialog? = null

    companion object {
        private const val ARG_HAS_NAVIGATION_ICON = "has_navigation_icon"
        private const val CONVERSATION_FRAGMENT = "conversation_fragment"
        private const val PARTICIPANT_LIST_FRAGMENT = "participant_list_fragment"
        private const val FIRST_RECYCLER_VIEW_POSITION = 0

        /**
         * The flag is read in initToolbar. The default false leaves the toolbar without a back
         * icon and at its normal height.
         */
        fun newInstance(hasNavigationIcon: Boolean = false): ConversationListFragment {
            val fragment = ConversationListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_HAS_NAVIGATION_ICON, hasNavigationIcon)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, before onViewCreated registers the observers that call start on it.
        mWaitPleaseDialog = WaitPleaseDialog(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initRecyclerView()
        initSearchView()
        // Runs after the adapter and search listener are set, so an observed value that arrives at
        // once finds the list and search box ready.
        subscribeToViewModel()
        initFindParticipantButton()
    }

    override fun onResume() {
        super.onResume()
        // Drops focus and the keyboard whenever the screen returns, so the search box does not
        // come back in an editing state.
        hideKeyboard(searchView)
        searchView.clearFocus()
    }

    override fun onDestroyView() {
        // The adapter belongs to the view model, so clearing it here lets the old RecyclerView be
        // released while the adapter lives on.
        conversationList.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed in onDestroy, not onDestroyView, so a dialog can still be showing while the
        // view is rebuilt.
        mConversationContextDialog?.dismissOnDestroy()
        mWaitPleaseDialog?.dismiss()
        mConfirmDeletingConversationDialog?.dismissOnDestroy()
    }

    private fun initToolbar() {
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        collapsingToolbar.setTitle(resources.getString(R.string.messaging))
        val marginHeader = resources.getDimensionPixelSize(R.dimen.main_grid_margin_messaging)
        collapsingToolbar.setExpandedTitleMarginStart(marginHeader)
        collapsingToolbar.setHeaderPadding(marginHeader, marginHeader)
        // Only a true argument adds the back icon, which forwards to the activity's back handling,
        // and switches to the taller layout height.
        arguments?.let { bundle ->
            if (bundle.getBoolean(ARG_HAS_NAVIGATION_ICON)) {
                collapsingToolbar.toolbar.apply {
                    setNavigationIcon(R.drawable.ic_toolbar_back_dark)
                    setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                    // A zero inset keeps the title right next to the navigation icon.
                    setContentInsetStartWithNavigation(0)
                }
                collapsingToolbar.layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.collapsing_layout_height_with_navigation_icon)
            }
        }
    }

    private fun initRecyclerView() {
        conversationList.adapter = mViewModel.conversationListAdapter
        conversationList.setHasFixedSize(true)
    }

    private fun initSearchView() {
        val onQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Changes that occur while the fragment is not resumed are ignored, so the view
                // model only receives queries from the resumed screen.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Lowercased with the default locale, for example "Anna" becomes "anna" before
                    // filtering.
                    mViewModel.onSearchQueryChanged(query.toLowerCase())
                    appBarLayout.setExpanded(true)
                    // Posting defers the scroll until the current change handling has returned, so
                    // the jump to the top runs after the new query is handed over.
                    conversationList.post {
                        conversationList.scrollToPosition(FIRST_RECYCLER_VIEW_POSITION)
                    }
                }
                // Returning false leaves the default SearchView handling in place for both
                // callbacks.
                return false
            }
        }

        searchView.setOnQueryTextListener(onQueryTextListener)
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.openConversationEvent, ::openConversation)
        viewObserveWith(mViewModel.isEmptyViewVisible, ::renderEmptyView)
        viewObserveWith(mViewModel.isNoSuchUsersViewVisible, ::renderNoSuchUserView)
        viewObserveWith(mViewModel.showConversationContextDialog, ::showConversationContextDialog)
        viewObserveWith(mViewModel.showWaitPleaseDialog) { showWaitPleaseDialog ->
            mWaitPleaseDialog?.start(showWaitPleaseDialog)
        }
        viewObserveWith(
            mViewModel.showConfirmDeletingConversationDialog,
            ::showConfirmDeletingConversationDialog
        )
        viewObserveWith(mViewModel.showDeleteConversationResult, ::showDeleteConversationResult)
    }

    private fun renderEmptyView(isVisible: Boolean) {
        emptyView.visibleIfOrGone(isVisible)
        // The image is refreshed on every render, whether or not the empty view is visible.
        setEmptyListImage(emptyListImage, R.drawable.ic_no_dialogs)
    }

    private fun renderNoSuchUserView(isVisible: Boolean) {
        noSuchUsersView.visibleIfOrGone(isVisible)
        setEmptyListImage(noSuchUsersImage, R.drawable.ic_no_such_users)
    }

    // When the toggle is off, the image is hidden and its resource is left unchanged. When it is
    // on, the image is shown and set to resId.
    private fun setEmptyListImage(imageView: ImageView, @DrawableRes resId: Int) {
        val isEnabled = mViewModel.emptyListImageFeatureToggle.isEnabled
        imageView.visibility = if (isEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isEnabled) imageView.setImageResource(resId)
    }

    private fun initFindParticipantButton() {
        findParticipantButton.setOnClickListener {
            hideKeyboard(searchView)
            searchView.clearFocus()
            // Each open method also re-checks the layout and returns early, so a mismatch opens
            // nothing.
            if (isPhoneLayout()) {
                openParticipantListPhoneFragment()
            } else {
                openParticipantListTabletFragment()
            }
        }
    }

    private fun openParticipantListPhoneFragment() {
        if (isTabletLayout()) return
        // The tag lookup stops repeated taps from stacking a second list. The back-stack entry
        // lets onBackPressed remove the list with popBackStack.
        childFragmentManager.findFragmentByTag(PARTICIPANT_LIST_FRAGMENT) ?: childFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                ParticipantListFragment.newInstance(),
                PARTICIPANT_LIST_FRAGMENT
            )
            .addToBackStack(PARTICIPANT_LIST_FRAGMENT)
            .commit()
    }

    private fun openParticipantListTabletFragment() {
        if (isPhoneLayout()) return
        // On tablet the list is shown through show with the same tag, so the same duplicate check
        // applies.
        childFragmentManager.findFragmentByTag(PARTICIPANT_LIST_FRAGMENT) ?: ParticipantListFragment
            .newInstance()
            .show(childFragmentManager, PARTICIPANT_LIST_FRAGMENT)
    }

    private fun openConversation(participant: ParticipantInfo) {
        // Returns early when this fragment's own child manager already holds a fragment tagged as
        // the conversation.
        childFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT)?.let { return }
        hideKeyboard(searchView)
        searchView.clearFocus()
        val isPhoneLayout = isPhoneLayout()
        if (isPhoneLayout) {
            // On phone, opening the screen is left entirely to the view model.
            mViewModel.onOpenConversationScreen(participant)
        } else if (!isPhoneLayout) {
            // Replaces whatever the parent shows in containerMessaging. The named back-stack entry
            // lets closeDeletedConversationOnTablet and onBackPressed pop it inclusively. Without
            // a parent fragment, nothing is opened.
            parentFragment
                ?.childFragmentManager
                ?.beginTransaction()
                ?.replace(
                    R.id.containerMessaging,
                    ConversationFragment.newInstance(
                        participant,
                        isPhoneLayout = this.isPhoneLayout()
                    ),
                    CONVERSATION_FRAGMENT
                )
                ?.addToBackStack(CONVERSATION_FRAGMENT)
                ?.commit()
        }
    }

    private fun showConversationContextDialog(conversation: ConversationSummary) {
        // Inflated with no parent, so its final size comes from the setLayout call after show.
        val dialogView = View.inflate(context, R.layout.lay_convercation_context_dialog, null)
        // Stays null when the fragment has no context. The later show and setLayout calls then do
        // nothing, although the view is still filled in.
        mConversationContextDialog = context
            ?.let { context ->
                AlertDialog.Builder(context)
                    .setView(dialogView)
                    .setOnDismissListener {
                        // Fires on every dismissal, including the one triggered by the delete
                        // click below.
                        mViewModel.onContextDialogDismissed()
                    }
                    .create()
            }
        dialogView.findViewById<TextView>(R.id.participantName).apply {
            text = conversation.name
        }

        dialogView.findViewById<FrameLayout>(R.id.deleteConversationClickableArea)
            .setOnClickListener {
                // The view model is told to confirm deletion before the dismiss, which then also
                // reports onContextDialogDismissed.
                mViewModel.onShowConfirmDeletingConversationDialog(conversation)
                mConversationContextDialog?.dismiss()
            }

        mConversationContextDialog?.show()
        // Sized after show, with the width fixed to width_context_menu and the height wrapping the
        // content.
        mConversationContextDialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.width_context_menu),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun showConfirmDeletingConversationDialog(conversation: ConversationSummary) {
        val context = context
        // Follows the same null-context pattern as the context dialog: without a context nothing
        // is built or shown.
        mConfirmDeletingConversationDialog = if (context != null) AlertDialog.Builder(context)
            .setTitle(conversation.name)
            .setMessage(R.string.delete_conversation_message)
            .setOnDismissListener {
                // AlertDialog buttons dismiss the dialog, so this fires after delete, after cancel
                // and after an outside dismissal alike.
                mViewModel.onDismissConfirmDeletingConversationDialog()
            }
            .setPositiveButton(R.string.conversation_action_detele) { _, _ ->
                mViewModel.deleteConversation(conversation)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        else null

        mConfirmDeletingConversationDialog?.show()
    }

    private fun showDeleteConversationResult(result: DeleteConversationResult) {
        // Success shows no toast. It only closes the open conversation when that applies on
        // tablet.
        if (result is DeleteConversationResult.Success) {
            closeDeletedConversationOnTablet()
            return
        }

        // Any result type not listed here, apart from Success, falls back to unknown_error.
        @StringRes val messageStringResId = when (result) {
            is DeleteConversationResult.ErrorConnection -> R.string.no_connection_to_server
            is DeleteConversationResult.MessagingIsDisabled -> R.string.messaging_is_disabled
            is DeleteConversationResult.ConversationNotFound -> R.string.conversation_not_found
            else -> R.string.unknown_error
        }

        Toast.makeText(requireActivity(), messageStringResId, Toast.LENGTH_SHORT).show()
    }

    private fun closeDeletedConversationOnTablet() {
        // Acts only on tablet layout, and only when the view model reports that the deleted
        // conversation was the selected one.
        if (isPhoneLayout() || !mViewModel.isDeletedConversationIsSelected) return
        parentFragment
            ?.childFragmentManager
            ?.findFragmentByTag(CONVERSATION_FRAGMENT)
            ?.let {
                // Pops the conversation entry and everything above it from the parent's back
                // stack.
                parentFragment
                    ?.childFragmentManager
                    ?.popBackStack(CONVERSATION_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
    }

    // Returns true when the press was consumed here, so the caller skips its own handling.
    override fun onBackPressed(): Boolean {
        val participantListFragment =
            childFragmentManager.findFragmentByTag(PARTICIPANT_LIST_FRAGMENT)
                as ParticipantListFragment?
        if (participantListFragment != null && participantListFragment.onBackPressed()) {
            childFragmentManager.popBackStack()
            return true
        }
        val conversationFragmentManager = getFragmentManagerWithConversationFragment()
        val conversationFragment = conversationFragmentManager
            ?.findFragmentByTag(CONVERSATION_FRAGMENT) as ConversationFragment?
        if (conversationFragment != null && conversationFragment.onBackPressed()) {
            val fragmentManagerWithConversationFragment =
                getFragmentManagerWithConversationFragment()
            fragmentManagerWithConversationFragment?.popBackStack(
                CONVERSATION_FRAGMENT,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            // On tablet this returns false even after popping, so the caller still runs its own
            // back handling. On phone the press is consumed.
            return isPhoneLayout()
        }
        // Neither nested fragment handled the press.
        return false
    }

    // On tablets the conversation screen is hosted by the parent fragment
    private fun getFragmentManagerWithConversationFragment(): FragmentManager? {
        return if (isPhoneLayout()) {
            childFragmentManager
        } else {
            parentFragment?.childFragmentManager
        }
    }
}
