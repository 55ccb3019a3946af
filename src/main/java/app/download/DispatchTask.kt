package app.download

import Q0.W_2
import Q0.X_2
import Q0.Y_2
import S.A_2
import S4.I_2
import S4.d0_2
import a.a_2
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewParent
import androidx.lifecycle.H_2
import app.theme.appColorScheme
import com.google.android.gms.internal.measurement.x1_2
import g5.y_2
import g5.z_2
import io.ktor.utils.io.L_2

// One callable object for several small actions; kind selects which one runs on payload.
class DispatchTask(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {

    /**
     * Each branch casts payload to the type it expects, so a kind paired with the wrong payload
     * throws ClassCastException. Any kind outside 0 to 12 falls to the last branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            a_2.q(payload as String)
            Unit
        }
        1 -> {
            val view = payload as View
            // If the view's context is not an Activity, nothing is changed.
            if (view.context is Activity) {
                // Tint the system bars and set the appearance of their icons.
                val window = (view.context as Activity).window
                val colors = appColorScheme
                window.statusBarColor = A_2.o(colors.p)
                window.navigationBarColor = A_2.o(colors.p)
                val sdkInt = Build.VERSION.SDK_INT
                // The controller is chosen by SDK level: 35 and up, 30 to 34, and below 30 each
                // get their own implementation.
                val controller: J4.a_2 = if (sdkInt >= 35) {
                    Y_2(window)
                } else if (sdkInt >= 30) {
                    X_2(window)
                } else {
                    W_2(window)
                }
                controller.w(true)
                controller.v(false)
            }
            Unit
        }
        2 -> {
            val requesterHolder = payload as d0_2
            requesterHolder.o0()
            Unit
        }
        3 -> (payload as I3.d_2).a()
        4 -> {
            val viewModel = payload as I3.b_2
            L_2.F(S4.W_2.r, I_2.b, I3.a_2(viewModel.c, viewModel, null), 2)
        }
        // Kinds 5 and 6 only cast the payload and return it.
        5 -> payload as io.ktor.utils.io.p_2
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
        8 -> H_2.f(payload as c.l_2)
        9 -> {
            val descriptor = payload as f5.e
            z_2.d(descriptor, descriptor.f)
        }
        10 -> x1_2.g("kotlin.Unit", arrayOf<f5.d_2>(), B3.g_2(11, payload as y_2))
        11 -> a5.j_2(100)
        12 -> H4.j_2.g(payload as Array<*>)
        else -> {
            (payload as androidx.lifecycle.t_2).d().a(u2.b_2(0, payload))
            Unit
        }
    }
}
