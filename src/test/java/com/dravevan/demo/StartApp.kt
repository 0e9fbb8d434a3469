package com.dravevan.demo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.obronia.ol.OLibrary
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start, as a host does it: the application, then the launcher activity, the clock run through
 * the splash; prints the screen shown with its visible texts and writes a screenshot.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dtoken=...] [-DbaseUrl=...] [-Dshot=start.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The providers that the manifest declares (androidx.startup starts the process lifecycle)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravevan.demo.androidx-startup")
        // Empty or missing properties are skipped, so the stored token stays.
        System.getProperty("token")?.takeIf { it.isNotEmpty() }?.let { OLibrary.setToken(it) }
        // A saved base URL, as the app's start reads it: the setting, then the API that DemoApp creates from it
        System.getProperty("baseUrl")?.takeIf { it.isNotEmpty() }?.let { OLibrary.setBaseUrl(it); (app as DemoApp).initApi() }
        // The launcher is read from the manifest, so the run follows whatever activity the
        // manifest marks as launcher.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Three seconds of looper time carries the launcher through its delayed hand-off.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Each started activity is built in turn until none is queued, so `activity` ends as the
        // last one. A chain of starts that loops would never end.
        while (true) {
            intent = shadowOf(app).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        // Images load on background threads and are shown through the main looper, as on a device.
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finished)" else ""}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        // Measured and laid out by hand at exactly 1080×1920, so the screenshot size is fixed.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path resolves against the working directory, which is the project root under
        // mvn.
        val file = File(System.getProperty("shot") ?: "target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    /**
     * isShown is false if the view or any ancestor is hidden, so hidden subtrees add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
