/*
 * A dialog button callback that starts a view intent for LINK from the application context, which
 * requires FLAG_ACTIVITY_NEW_TASK outside an activity, and then closes dialog through its own
 * dismiss.
 */
package app.download

import android.content.Intent
import android.net.Uri
import app.App
import app.dialog.AppDialog

/** Button of the open-link dialog: opens the link, then closes [dialog]. */
class DialogAction(val dialog: AppDialog, val kind: Int) : (() -> Unit) -> Unit {
    override fun invoke(dismiss: () -> Unit) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LINK))
        App.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dialog.dismiss()
    }

    companion object {
        /** The address of the parse screen's link text, which is "" as given. */
        const val LINK = ""
    }
}
