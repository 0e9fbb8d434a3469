/*
 * Application subclass that stores itself as the process-wide instance when created, then attaches
 * the lifecycle observer, installs a global RxJava error handler and opens the Room database. The
 * companion's app, context, assets and resources getters read that stored instance. If onCreate
 * has not run yet, they ask ActivityThread by reflection instead, so these getters work without a
 * Context being passed in.
 */
package com.obronia.ba

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import androidx.lifecycle.LifecycleObserver
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.util.SPUtils
import io.reactivex.plugins.RxJavaPlugins
import java.lang.reflect.InvocationTargetException

/**
 * @属性: 应用Application
 */
open class KApplication : Application(), LifecycleObserver {

    override fun onCreate() {
        super.onCreate()
        // Stored first, so AppDatabase.init below, which reads KApplication.context, finds this
        // instance.
        mApp = this

        AppLifecycleObserver.obs()

        //全局错误回调
        // The flag outlives the process but the Rx handler does not: set it again at each start so
        // the first OLibrary.creator call of this process registers its handler.
        SPUtils.put(KConstants.key_use_anapp, true)
        // Errors RxJava cannot deliver reach this handler, so they are logged rather than passed
        // to the thread's uncaught-exception handler; each one sets the flag again, prints the
        // trace and logs the error class followed by its message.
        RxJavaPlugins.setErrorHandler { error ->
            SPUtils.put(KConstants.key_use_anapp, true)
            error.printStackTrace()
            HttpLogger.d(KApplication::class.java, "${error::class.java}${error.message}")

        }

        //初始化数据库
        AppDatabase.init()

    }


    companion object {
        private var mApp: KApplication? = null

        @SuppressLint("PrivateApi")
        private fun reflectApp(): Application {
            try {
                val atClass = Class.forName("android.app.ActivityThread")
                val currentActivityThreadMethod =
                    atClass.getMethod("currentActivityThread")
                val currentActivityThread =
                    currentActivityThreadMethod.invoke(null)
                val getApplicationMethod = atClass.getMethod("getApplication")
                return getApplicationMethod.invoke(currentActivityThread) as Application?
                    ?: throw NullPointerException("u should init first")
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            throw NullPointerException("u should init first")
        }

        val app: Application get() {
            return mApp ?: reflectApp()
        }


        val context: Context get() = app.applicationContext

        val assets: AssetManager get() = app.assets

        val resources: Resources get() = app.resources


        /**
         * app状态 关闭态
         */
        const val APP_STATUS_KILLED = 0

        /**
         * app状态 正常态
         */
        const val APP_STATUS_NORMAL = 1

        var APP_STATUS = APP_STATUS_KILLED
    }
}
