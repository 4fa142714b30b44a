/*
 * Lets callers obtain the Fragment that shows a given CourseConversation without depending on the
 * class that builds it.
 */
package com.torleno.islearn.feature_messaging_api.presentation

import androidx.fragment.app.Fragment

import com.torleno.islearn.feature_messaging_api.CourseConversation

interface IConversationFragmentProvider {
    fun getConversationFragment(conversation: CourseConversation): Fragment
}
