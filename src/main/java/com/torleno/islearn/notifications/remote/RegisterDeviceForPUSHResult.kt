/*
 * Holds the server's numeric reply code; only code 1 counts as success.
 */
package com.torleno.islearn.notifications.remote

data class RegisterDeviceForPUSHResult(val code: Int) {

    companion object {
        private const val SUCCESS = 1
    }

    fun isSuccess() = code == SUCCESS
}
