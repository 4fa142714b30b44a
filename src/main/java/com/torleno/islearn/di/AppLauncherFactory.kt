/*
 * Builds an ActivityData from the intent's extras, its data string and the task-root state, then
 * lets the chosen launcher start this activity; a null intent passes nulls.
 */
package com.torleno.islearn.di

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.torleno.islearn.domain.ActivityData

fun AppCompatActivity.launchApp(intent: Intent?) {
    AppComponent.get().appLauncherFactory.get(
        activityData = ActivityData(
            pushNotificationData = intent?.extras,
            link = intent?.dataString,
            isTaskRoot = isTaskRoot
        )
    ).launchApp(this)
}
