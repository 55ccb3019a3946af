/*
 * Stored once as a RowScope content lambda, which is the shape a button's content slot takes.
 */
package dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DialogComposables {
    /** Label of the default cancel button. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }
}
