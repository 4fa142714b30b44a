/*
 * Holds the blank-page URL constant, visible only within this module.
 */
package com.torleno.islearn.play.consts

internal object WebConst {
    const val EMPTY_PAGE: String = "about:blank"
}
