package com.torleno.islearn.feature_messaging_legacy.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_legacy.ui.conversation.ConversationFragment

/**
 * The older (v1) conversation with an employee: one opened from the mentors' list (expertUser), or
 * a question to a course's expert (courseConversation), which carries the course.
 */
data class ConversationScreen(
    val expertUser: Employee? = null,
    val courseConversation: CourseConversation? = null,
    val isFromListMentor: Boolean = false,
    val isFromCourse: Boolean = false,
    override val clearContainer: Boolean = false,
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { ConversationFragment.newInstance(expertUser, courseConversation) }
}
