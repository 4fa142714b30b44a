/*
 * Shows a full-screen modal bottom sheet whose look comes entirely from the caller's content. A
 * Box paints the overlay colour behind a Material3 sheet that has a transparent container and
 * scrim, square corners and no drag handle. The content gets a close callback and the sheet's
 * current offset. Closing through that callback first animates the sheet away and reports
 * dismissal only once it is hidden. Back presses, outside taps and swipes reach onDismiss directly
 * through onDismissRequest.
 */
package com.torleno.islearn.core_ui_kit.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.RectangleShape

import com.torleno.islearn.core_ui_kit.compose.tokens.Color

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseBottomSheet(
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.(
        onClose: () -> Unit,
        sheetOffset: Float?,
    ) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state leaves only expanded and hidden, so the sheet opens
    // fully and one hide closes it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Overlay_Modal),
        contentAlignment = Alignment.TopStart
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = Transparent,
            scrimColor = Transparent,
            dragHandle = null,
            contentWindowInsets = { WindowInsets.safeDrawing },
        ) {
            // requireOffset throws until the sheet has been measured, so runCatching hands the
            // content null on early compositions instead of crashing.
            val sheetOffset = runCatching { sheetState.requireOffset() }.getOrNull()
            content(
                {
                    onClose(scope, sheetState, onDismiss)
                },
                sheetOffset
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun onClose(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // invokeOnCompletion also runs when the hide is cancelled, for example by a drag, and the
    // visibility check then keeps onDismiss from firing while the sheet is still on screen.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}
