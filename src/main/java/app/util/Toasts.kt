/*
 * Each call posts to a new Handler on the main looper, so the toast appears only once the main
 * thread runs the posted block.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.App

object Toasts {
    /** Shows [text] as a short toast; callable from any thread. */
    @JvmStatic
    fun show(text: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
