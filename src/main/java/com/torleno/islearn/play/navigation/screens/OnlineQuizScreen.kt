/*
 * Navigation target that opens OnlineQuizFragment for one OnlineQuizData value.
 */
package com.torleno.islearn.play.navigation.screens

import androidx.fragment.app.Fragment

import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment

data class OnlineQuizScreen(val data: OnlineQuizData) : IAppFragmentScreen {

    /**
     * The getter builds a new lambda on each read, and each call of that lambda creates a new
     * fragment from data.
     */
    override val fragmentFactory: () -> Fragment
        get() = { OnlineQuizFragment.newInstance(data) }

}
