/*
 * Reads and writes the system clipboard, looking up the ClipboardManager through the application
 * context on every access. copy uses the text as both the clip's label and its content; readText
 * coerces only the first item to text.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.App

object Clipboard {
    private val manager: ClipboardManager
        get() = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun copy(text: String) {
        manager.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** The text of the primary clip, or "" when there is none. */
    @JvmStatic
    fun readText(): String {
        val clip = manager.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(App.context).toString()
    }
}
