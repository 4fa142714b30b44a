/*
 * Extension helpers read an activity's current Alligator screen through the shared navigator; the
 * caller's expected type picks TScreen, unchecked here.
 */
package com.torleno.islearn.corefeature.ui

import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.corefeature.di.CoreFeatureDICompanion
import me.aartikov.alligator.Screen

@Suppress("UNCHECKED_CAST")
fun <TScreen : Screen> CompositeActivity.getScreen(): TScreen {
    return CoreFeatureDICompanion.navigator.getScreen(this)
}

/**
 * Covers any AppCompatActivity; for a CompositeActivity receiver, Kotlin resolves to the more
 * specific overload above.
 */
@Suppress("UNCHECKED_CAST")
fun <TScreen : Screen> AppCompatActivity.getScreen(): TScreen {
    return CoreFeatureDICompanion.navigator.getScreen(this)
}
