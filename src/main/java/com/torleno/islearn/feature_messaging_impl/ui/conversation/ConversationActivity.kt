/*
 * Shows one conversation: the participant is read from the ScreenConversation this activity was
 * opened with and handed to a ConversationFragment, which also receives forwarded activity
 * results.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.content.Intent
import android.os.Bundle
import com.torleno.islearn.corefeature.ui.CompositeActivity
import com.torleno.islearn.corefeature.ui.screen
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.navigation.ScreenConversation

class ConversationActivity: CompositeActivity(R.layout.activity_conversation) {

    override fun setupView(savedInstanceState: Bundle?) {
        super.setupView(savedInstanceState)
        // Runs only on first creation, because after recreation the fragment manager brings back
        // the tagged fragment itself. The cast throws if the screen is not a ScreenConversation.
        if (savedInstanceState == null) {
            val participant = (screen as ScreenConversation).participant

            supportFragmentManager.beginTransaction()
                .add(R.id.conversationContainer, ConversationFragment.newInstance(participant), FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val conversationFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // Does nothing if no fragment is found under the tag.
        conversationFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val FRAGMENT_TAG = "conversation_fragment"
    }
}
