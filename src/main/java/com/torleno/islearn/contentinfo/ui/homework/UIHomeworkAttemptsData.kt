/*
 * Pairs a homework's last attempt with its attempt count.
 */
package com.torleno.islearn.contentinfo.ui.homework

class UIHomeworkAttemptsData(
    val last: AttemptUIData,
    val count: Int
)
