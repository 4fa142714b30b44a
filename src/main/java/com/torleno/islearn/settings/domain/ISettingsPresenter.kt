/*
 * Callbacks to show a busy state, open login, and render settings.
 */
package com.torleno.islearn.settings.domain

interface ISettingsPresenter {
    fun wait(isWait: Boolean)
    fun openLogin()
    fun initView(state: SettingsState)
}
