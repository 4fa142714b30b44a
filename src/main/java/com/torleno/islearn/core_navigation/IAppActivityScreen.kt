/*
 * Describes a screen opened as an Activity. It builds a view Intent for activityClass with the
 * single-top flag, and puts this screen, serialized, into the extras under EXTRA so the started
 * Activity can read it back.
 */
package com.torleno.islearn.core_navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Screen
import java.io.Serializable

interface IAppActivityScreen : Serializable, IAppScreen {

    /**
     * The key is the class's simple name, so all instances of one class share a key.
     */
    override val key get() = this::class.simpleName.toString()

    override val value: Screen
        get() = CustomActivityScreen {
            Intent(it, activityClass).apply {
                action = Intent.ACTION_VIEW
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

                val bundle = Bundle()
                bundle.putSerializable(EXTRA, this@IAppActivityScreen)
                putExtras(bundle)
            }
        }

    val activityClass: Class<out Activity>

    companion object {
        const val EXTRA = "extra"
    }
}
