package com.torleno.islearn

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.torleno.islearn.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun `a layout from res keeps its committed id and inflates into its binding`() {
        assertEquals(2131558429, R.layout.activity_main)
        val binding = ActivityMainBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(com.torleno.islearn.core_navigation.R.id.rootAppFragmentContainer,
            binding.root.getChildAt(1).id)
    }
}
