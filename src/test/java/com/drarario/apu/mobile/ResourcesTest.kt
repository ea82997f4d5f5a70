package com.drarario.apu.mobile

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.NormalTheme)

    /** Every binding class in the build inflates its layout, and each view it binds is there. */
    @Test
    fun everyBindingInflatesWithItsViews() {
        val names = File("target/classes/com/drarario/apu/mobile/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        val fails = names.mapNotNull { name ->
            runCatching {
                val type = Class.forName("com.drarario.apu.mobile.databinding.$name")
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, LayoutInflater.from(context)) as ViewBinding
                type.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }.map { it.name }
            }.fold({ if (it.isEmpty()) null else "$name: null $it" }, { "$name: ${it.cause ?: it}" })
        }
        assertEquals(listOf<String>(), fails)
    }

    /** Every layout that app widgets draw applies as RemoteViews, which refuse views without @RemoteView. */
    @Test
    fun everyWidgetLayoutAppliesAsRemoteViews() {
        val fails = R.layout::class.java.fields.filter { it.name !in notWidgets }.mapNotNull { field ->
            runCatching { RemoteViews(context.packageName, field.getInt(null)).apply(context, FrameLayout(context)) }
                .exceptionOrNull()?.let { "${field.name}: $it" }
        }
        assertEquals(listOf<String>(), fails)
    }

    /** Layouts only activities and platform views inflate (xm_app_widget's layouts are in its own R). */
    private val notWidgets = setOf("activity_advertisement_page", "activity_lock_screen", "activity_main_test", "view_full_screen_video")
}
