/*
 * Hosts the messaging tab: the chat list lives in its own child container, driven by a feature
 * navigator built for that container, and on tablets a second container shows a chat beside the
 * list. Dependencies are injected in onAttach, before any view exists. The navigator is created
 * and attached for each new view and detached when that view is destroyed. The back-button flag
 * travels from newInstance through the arguments to the chat-list screen.
 */
package com.torleno.islearn.feature_messaging_impl.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.AppNavigatorFragmentAdapter
import com.torleno.islearn.core_navigation.FeatureNavigator
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.ui.chatList.ChatListFragment
import javax.inject.Inject

/**
 * The messaging tab: the chat list in its own navigation container; on a tablet a chat opens
 * beside it.
 */
class MessagingFragment : BaseFragment(R.layout.fragment_messaging) {

    @Inject
    lateinit var featureNavigatorFactory: IFeatureNavigatorFactory

    @Inject
    lateinit var directChatScreenProvider: IDirectChatScreenProvider

    private lateinit var mNavigator: FeatureNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IMessagingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The side container is visible only on tablets; on a phone it stays hidden, so a chat
        // placed there by openChat is not shown.
        view.findViewById<View>(R.id.commonContainer).isVisible = DeviceTypeProvider(requireContext()).isTablet
        // A new navigator is built for each view, bound to containerMessaging through this
        // fragment's adapter.
        mNavigator = featureNavigatorFactory.get(AppNavigatorFragmentAdapter(this, R.id.containerMessaging))
        mNavigator.attach()
        // After recreation the child fragment manager restores whatever was in containerMessaging,
        // so the list is set as root only when the container is empty; otherwise the restored
        // stack would be thrown away.
        if (childFragmentManager.findFragmentById(R.id.containerMessaging) == null) {
            mNavigator.clear()
            // requireArguments throws when the fragment was not built through newInstance.
            mNavigator.openAsRoot(ChatListScreen(requireArguments().getBoolean(HAS_BACK_BUTTON)))
        }
    }

    /** Shows [chatType]'s chat beside the list (on a tablet). */
    fun openChat(chatId: String?, chatType: ChatType) {
        // Each call builds a new chat fragment from the screen's factory.
        val fragment = ChatScreen(chatId, chatType).fragmentFactory()
        // replace drops any chat already shown, and without addToBackStack, back does not return
        // to the earlier chat.
        childFragmentManager.beginTransaction().replace(R.id.commonContainer, fragment).commit()
    }

    override fun onDestroyView() {
        // Detaches before the view goes away, matching the attach made in onViewCreated.
        mNavigator.detach()
        super.onDestroyView()
    }

    /**
     * Being a data class, two screens with the same flag compare equal; the getter hands out a
     * lambda that makes a new ChatListFragment each time it runs.
     */
    private data class ChatListScreen(val hasBackButton: Boolean) : IAppFragmentScreen {
        override val fragmentFactory: () -> Fragment get() = { ChatListFragment.newInstance(hasBackButton) }
    }

    companion object {
        private const val HAS_BACK_BUTTON = "has_back_button"

        /**
         * The flag is stored under HAS_BACK_BUTTON, which onViewCreated reads back for the
         * chat-list screen.
         */
        fun newInstance(showNavigationIcon: Boolean) = MessagingFragment().apply {
            arguments = bundleOf(HAS_BACK_BUTTON to showNavigationIcon)
        }
    }
}
