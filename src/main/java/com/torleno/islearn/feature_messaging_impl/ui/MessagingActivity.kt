/*
 * Hosts the root MessagingFragment under a fixed tag, then finds it by that tag again to route
 * back presses and activity results to it.
 */
package com.torleno.islearn.feature_messaging_impl.ui

import android.content.Intent
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.feature_messaging_impl.R

class MessagingActivity: CompositeActivity(R.layout.activity_messaging) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val messagingFragment = MessagingFragment.newInstance(isRoot = true)
        // The fragment manager restores tagged fragments after recreation, so adding only when the
        // tag is absent avoids a second copy; otherwise the instance built above goes unused.
        if (supportFragmentManager.findFragmentByTag(TAG_MESSAGING_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.rootContainer, messagingFragment, TAG_MESSAGING_FRAGMENT)
                .commit()
        }
    }

    /**
     * Returns false when no MessagingFragment is found under the tag.
     */
    override fun onBackPressedImpl(): Boolean {
        val messagingFragment = supportFragmentManager.findFragmentByTag(TAG_MESSAGING_FRAGMENT) as? MessagingFragment
        return messagingFragment?.onBackPressed() ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val messagingFragment = supportFragmentManager.findFragmentByTag(TAG_MESSAGING_FRAGMENT)

        // Results go two levels down, to the fragment tagged as the conversation inside
        // MessagingFragment's child manager; if either fragment is missing, nothing receives them.
        messagingFragment?.childFragmentManager
            ?.findFragmentByTag(CONVERSATION_FRAGMENT_TAG)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG_MESSAGING_FRAGMENT = "messaging_fragment"
        private const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
    }
}
