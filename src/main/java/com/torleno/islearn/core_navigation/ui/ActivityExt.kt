/*
 * Extensions that read an activity's launch screen from its intent and close an activity while
 * clearing the root navigator's last screen.
 */
package com.torleno.islearn.core_navigation.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.core_navigation.IAppActivityScreen
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent

@Suppress("UNCHECKED_CAST")
fun <TScreen : IAppActivityScreen> AppCompatActivity.getScreen(): TScreen {
    return intent.extras?.getSerializable("extra") as TScreen
}

fun Activity.back() {
    finish()
    ICoreNavigationComponent.getInstance().rootNavigatorProvider.clearLastActivityScreen()
}
