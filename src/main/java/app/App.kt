/*
 * Exposes the Application as a static Context, assigned once in onCreate, for code that has none
 * at hand.
 */
package app

import android.app.Application
import android.content.Context

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
            private set
    }
}
