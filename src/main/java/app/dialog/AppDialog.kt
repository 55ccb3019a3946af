/*
 * Keeps dialogs as plain objects in one shared, insertion-ordered map and draws the open ones
 * through a single Compose host. show and dismiss change the map by id and then copy its values
 * into open, a snapshot-state list. Only that reassignment makes Host recompose, because the map
 * itself is not observed. Buttons are set up before showing: positiveButton and negativeButton
 * wrap their callback in a BackgroundTask tied to the dialog, and prepare installs the default
 * cancel button.
 */
package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.download.BackgroundTask
import app.download.ComposeLambda

/** A dialog shown by [Host] from [show] until [dismiss]. */
class AppDialog(val flags: Int, val title: String) {
    /**
     * Ids come from one counter shared by all dialogs, so two dialogs with the same title still
     * get separate map entries and separate key blocks in Host.
     */
    private val id = nextId++

    var content: @Composable () -> Unit = {}

    /** Handed to button callbacks; closes the dialog. */
    @JvmField
    var onDismiss: () -> Unit = { dismiss() }

    private var confirmButton: @Composable () -> Unit = {}
    private var dismissButton: (@Composable () -> Unit)? = null

    fun positiveButton(text: String, onClick: (dismiss: () -> Unit) -> Unit) {
        confirmButton = button(text, onClick)
    }

    fun negativeButton(text: String, onClick: (dismiss: () -> Unit) -> Unit) {
        dismissButton = button(text, onClick)
    }

    private fun button(text: String, onClick: (() -> Unit) -> Unit): @Composable () -> Unit {
        val click = BackgroundTask(1, onClick, this)
        return { TextButton({ click.invoke() }) { Text(text) } }
    }

    fun show() {
        dialogs[id] = this
        // Showing a dialog that is already shown keeps its place, since putting an existing key
        // again does not change a LinkedHashMap's order.
        open = dialogs.values.toList()
    }

    fun dismiss() {
        dialogs.remove(id)
        open = dialogs.values.toList()
    }

    @Composable
    private fun Show() {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = confirmButton,
            dismissButton = dismissButton,
            title = { ComposeLambda(1, title).invoke(currentComposer, 0) },
            text = { ComposeLambda(2, content).invoke(currentComposer, 0) },
        )
    }

    companion object {
        /** The dialogs shown now, by id, in the order they were shown. */
        @JvmField
        val dialogs = LinkedHashMap<Int, AppDialog>()
        private var nextId = 0
        private var open by mutableStateOf(emptyList<AppDialog>())

        /** Gives [dialog] the default cancel button. */
        @JvmStatic
        fun prepare(dialog: AppDialog) {
            // prepare writes dismissButton directly, so it replaces an earlier negativeButton, and
            // a later negativeButton replaces this default.
            dialog.dismissButton = { ComposeLambda(3, dialog.onDismiss).invoke(currentComposer, 0) }
        }

        /** Shows the open dialogs; placed once on the screen. */
        @Composable
        fun Host() {
            for (dialog in open) {
                key(dialog.id) { dialog.Show() }
            }
        }
    }
}
