/*
 * Lets callers build an activity screen from a lambda that creates the Intent, with an optional
 * key and start options.
 */
package com.torleno.islearn.core_navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen

interface CustomActivityScreen : ActivityScreen {

    companion object {
        operator fun invoke(
            key: String? = null,
            startActivityOptions: Bundle? = null,
            intentCreator: (Context) -> Intent
        ): Screen {
            return object : CustomActivityScreen {
                override fun createIntent(context: Context): Intent {
                    return intentCreator.invoke(context)
                }

                /**
                 * Without an explicit key, the runtime class name of the creator lambda becomes
                 * the screen key.
                 */
                override val screenKey: String = key ?: intentCreator.javaClass.name

                override val startActivityOptions: Bundle? = startActivityOptions

            }
        }
    }
}
