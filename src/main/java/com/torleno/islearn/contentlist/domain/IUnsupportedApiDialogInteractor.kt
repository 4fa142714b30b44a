/*
 * Single hook for closing the unsupported-API dialog; LogoutDialogInteractor implements it.
 */
package com.torleno.islearn.contentlist.domain

interface IUnsupportedApiDialogInteractor {
    fun onCloseDialog()
}
