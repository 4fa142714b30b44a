package com.torleno.islearn.ui.changeTheme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.databinding.ActivityChangeThemePlaceholderBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Covers the app with the picture of its screen while the activity under it recreates itself in the new theme, then
 * fades out, so the change shows without a flicker.
 */
class ChangeThemePlaceholderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmap = ChangeThemePlaceholderBitmapStorage.take()
        if (bitmap == null) {
            finishWithoutAnimation()
            return
        }
        val binding = ActivityChangeThemePlaceholderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.placeholder.setImageBitmap(bitmap)

        lifecycleScope.launch {
            delay(RECREATE_DURATION)
            binding.placeholder.animate()
                .alpha(0f)
                .setDuration(FADE_DURATION)
                .withEndAction(::finishWithoutAnimation)
                .start()
        }
    }

    @Suppress("DEPRECATION")
    private fun finishWithoutAnimation() {
        finish()
        overridePendingTransition(0, 0)
    }

    private companion object {
        const val RECREATE_DURATION = 300L
        const val FADE_DURATION = 200L
    }
}
