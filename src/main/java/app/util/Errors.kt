/*
 * report logs the throwable, then builds and shows a dialog whose body comes from ComposeLambda
 * kind 4, with the default cancel button from prepare.
 */
package app.util

import android.util.Log
import androidx.compose.runtime.currentComposer
import app.dialog.AppDialog
import app.download.ComposeLambda

object Errors {
    /** Logs [error] and shows it in a dialog titled with its class name. */
    @JvmStatic
    fun report(error: Throwable) {
        Log.e("App", "error", error)
        val dialog = AppDialog(14, error.javaClass.name)
        dialog.content = { ComposeLambda(4, error).invoke(currentComposer, 0) }
        AppDialog.prepare(dialog)
        dialog.show()
    }
}
