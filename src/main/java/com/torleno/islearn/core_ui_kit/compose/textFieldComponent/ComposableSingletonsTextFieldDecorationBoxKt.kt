/*
 * Holds one composable lambda that draws the close drawable as a 16 dp icon with an empty content
 * description.
 */
package com.torleno.islearn.core_ui_kit.compose.textFieldComponent

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.R

/**
 * Since lambda-1 is a val inside an object, the lambda is created once and the same instance is
 * returned on every access.
 */
object `ComposableSingletons$TextFieldDecorationBoxKt` {

    // Close icon shown by the text field decoration box
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_ds_close),
            contentDescription = "",
            modifier = Modifier.Companion.size(16.dp)
        )
    }
}
