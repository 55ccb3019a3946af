package app.download

import android.app.Activity
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.theme.appColorScheme
import app.util.Clipboard
import io.ktor.utils.io.ByteReadChannel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

// One callable object for several small actions; kind selects which one runs on payload.
class DispatchTask(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    /**
     * Each branch casts payload to the type it expects, so a kind paired with the wrong payload
     * throws ClassCastException. Any kind without its own branch falls to the last one.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            Clipboard.copy(payload as String)
            Unit
        }
        1 -> {
            val view = payload as View
            // If the view's context is not an Activity, nothing is changed.
            if (view.context is Activity) {
                // Tint the system bars and set the appearance of their icons.
                val window = (view.context as Activity).window
                val colors = appColorScheme
                window.statusBarColor = colors.surface.toArgb()
                window.navigationBarColor = colors.surface.toArgb()
                // WindowCompat picks the controller implementation by SDK level.
                val controller = WindowCompat.getInsetsController(window, view)
                controller.isAppearanceLightStatusBars = true
                controller.isAppearanceLightNavigationBars = false
            }
            Unit
        }
        // Kinds 5 and 6 only cast the payload and return it.
        5 -> payload as ByteReadChannel
        6 -> payload as ViewParent
        7 -> {
            // Drop a blank first line and a blank last line.
            val values = payload as ArrayList<*>
            if (values.isEmpty()) {
                emptyList<Any?>()
            } else {
                // A blank first element is skipped only when more than one element exists.
                // Examples: ["", "a", ""] gives ["a"], [""] gives [], and ["", ""] gives [].
                values.subList(
                    if ((values.first() as CharSequence).isEmpty() && values.size > 1) 1 else 0,
                    if ((values.last() as CharSequence).isEmpty()) values.lastIndex
                    else values.lastIndex + 1,
                )
            }
        }
        9 -> {
            val descriptor = payload as SerialDescriptor
            descriptor.hashCode()
        }
        10 -> Unit.serializer().descriptor
        12 -> (payload as Array<*>).iterator()
        else -> Unit
    }
}
