/*
 * Contract for setting up an activity's view through a separate delegate.
 */
package com.torleno.islearn.corefeature.ui

import androidx.appcompat.app.AppCompatActivity

@Deprecated(message = "Странное решение")
interface IActivityDelegate {
  fun onSetupView(activity: AppCompatActivity)
}
