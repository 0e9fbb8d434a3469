package com.obronia.ol

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.obronia.ba.KApplication
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.help.BuglyHelper
import com.obronia.ba.net.ServiceCreator
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.of.notNull
import com.obronia.ba.util.JsonUtils
import com.obronia.ba.util.SPUtils
import com.obronia.ol.of.BuildOf
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.Interceptor

open class OLibrary : BuildOf<OLibrary>() {

    companion object {
        /**
         * Shared by the companion forwarders and created on first use. The creator overloads build
         * fresh OLibrary objects instead, which works because the members they call keep nothing
         * in the object itself.
         */
        private val instance by lazy { OLibrary() }

        /**
         * 初始化构造service
         * @param baseUrl 服务器baseUrl
         * @param interceptors 拦截器
         * @return T 返回网络请求服务类
         **/
       fun <T> creator(
            service: Class<T>,
            baseUrl: String = "https://oss.default.example/",
            interceptors: List<Interceptor>
        ): T {
            // Stores the URL in the database record and under the "baseUrl" preference before
            // newApiService runs.
            OLibrary().setBaseUrl(baseUrl) //set base url
            // "use_anapp" defaults to true, KApplication sets it to true at each start and
            // addErrorHandler stores it as false. So the handler is registered on the first
            // creator call of each process.
            if (SPUtils.getBoolean("use_anapp", true)) {
                OLibrary().addErrorHandler()  //Set anapp handler
            }
            // Only this overload hands interceptors to ServiceCreator; the other two pass null.
            return ServiceCreator.newApiService(
                service,
                interceptors
            )
        }

        /**
         * 初始化构造service
         * @param baseUrl 服务器baseUrl
         * @return
         **/
        fun <T> creator(service: Class<T>, baseUrl: String): T {
            OLibrary().setBaseUrl(baseUrl) //set base url
            if (SPUtils.getBoolean("use_anapp", true)) {
                OLibrary().addErrorHandler()  //Set anapp handler
            }
            return ServiceCreator.newApiService(
                service,
                null
            )
        }

        /**
         * Sets no base URL, so the stored one is left as it was.
         */
        fun <T> creator(service: Class<T>): T {
            if (SPUtils.getBoolean("use_anapp", true)) {
                OLibrary().addErrorHandler()  //Set anapp handler
            }
            return ServiceCreator.newApiService(
                service,
                null
            )
        }

        fun addHeader(key: String, value: String): OLibrary {
            instance.addHeader(key, value)
            return instance
        }

        fun addHeaders(headers: HashMap<String, String>): OLibrary {
            instance.addHeaders(headers)
            return instance
        }

        fun setHeaders(headers: HashMap<String, String>): OLibrary {
            instance.setHeaders(headers)
            return instance
        }

        fun initBugly(buglyId: String): OLibrary {
            instance.initBugly(buglyId)
            return instance
        }

        fun setToken(token: String): OLibrary {
            instance.setToken(token)
            return instance
        }

        val token: String?
            get() = instance.token

        fun setBaseUrl(baseUrl: String): OLibrary {
            instance.setBaseUrl(baseUrl)
            return instance
        }

        fun setDbName(dbName: String): OLibrary {
            instance.setDbName(dbName)
            return instance
        }

        /**
         * Touches no OLibrary state; the object goes directly to ServiceCreator.setApi.
         */
        fun initApi(api: Any): OLibrary {
            ServiceCreator.setApi(api)
            return instance
        }

        fun addErrorHandler(): OLibrary {
            instance.addErrorHandler()
            return instance
        }

        fun addTokenExpiredListener(listener: (() -> Unit)?): OLibrary {
            instance.addTokenExpiredListener(listener)
            return instance
        }

        fun addExcludeApi(api: String): OLibrary {
            instance.addExcludeApi(api)
            return instance
        }

        /**
         * Goes through the token getter, so a token kept only in the database record still counts
         * when the preference is empty.
         */
        fun isLogin(): Boolean = token.notNull()
    }


    /**
     * <pre>
     * 初始化Rxjavaerrorhandler，以便于捕获Rxjava中的异常
     * </pre>
     */
    fun addErrorHandler(): OLibrary {
        // The flag is stored before the callback is registered. The creator overloads check this
        // flag, so they will not register again in this process.
        SPUtils.put("use_anapp", false)
        // RxJavaPlugins keeps a single handler, so this replaces any handler set before. Errors
        // that reach it are logged by message only and are not rethrown.
        RxJavaPlugins.setErrorHandler { err -> HttpLogger.e(err.message) }
        return this
    }


    /**
     * <pre>
     * 新增排除接口
     * </pre>
     */
    fun addExcludeApi(api: String): OLibrary {
        // Appends to the JSON list of excluded APIs in the database record. A null or empty field
        // starts a new list, e.g. stored ["a"] plus "b" is saved as ["a","b"]. No duplicate check
        // is made, so adding "a" again stores it twice.
        val database = AppDatabase.get()
        var exapi: ArrayList<String> = ArrayList()
        if (database.excludeApi != null && !TextUtils.isEmpty(database.excludeApi)) {
            exapi = JsonUtils.gson
                .fromJson(database.excludeApi, object : TypeToken<ArrayList<String>>() {}.type)
        }
        exapi.add(api)
        database.excludeApi = JsonUtils.gson.toJson(exapi)
        AppDatabase.update(database)
        return this
    }


    /**
     * 设置BaseUrl
     */
    fun setBaseUrl(baseUrl: String): OLibrary {
        val database = AppDatabase.get()
        // Skips the database write when the URL is unchanged, but the preference is rewritten on
        // every call.
        if (baseUrl != database.baseUrl) {
            database.baseUrl = baseUrl
            AppDatabase.update(database)
        }
        SPUtils.put("baseUrl", baseUrl)
        return this
    }

    /**
     * <pre>
     * 设置渠道
     * </pre>
     */
    fun setChannel(channelId: String, channelName: String): OLibrary {
        val database = AppDatabase.get()
        // Only a new id triggers the database update. Calling again with the same id and another
        // name leaves the stored name unchanged, while both preferences are always overwritten.
        if (channelId != database.channelId) {
            database.channelId = channelId
            database.channelName = channelName
            AppDatabase.update(database)
        }
        SPUtils.put("ol_channelId", channelId)
        SPUtils.put("ol_channel_name", channelName)
        return this
    }

    /**
     * 添加http请求头
     *
     * @param headers request http headers
     */
    fun addHeaders(headers: HashMap<String, String>): OLibrary {
        for ((key, value) in headers) {
            ServiceCreator.addHeader(key, value)
        }
        return this
    }

    /**
     * 添加http请求头
     *
     * @param key   named key
     * @param value named value
     */
    fun addHeader(key: String, value: String): OLibrary {
        ServiceCreator.addHeader(key, value)
        return this
    }

    /**
     * 设置http头部
     *
     * @param headers request http headers
     */
    fun setHeaders(headers: HashMap<String, String>): OLibrary {
        ServiceCreator.setHeaders(headers)
        return this
    }

    /**
     * 初始化BUGLY
     * Bugly crash report id
     *
     * @param buglyId String
     */
    fun initBugly(buglyId: String): OLibrary {
        // BuglyHelper.init runs on every call, even when the id matches the stored one; only the
        // database write is skipped then.
        BuglyHelper.init(buglyId)
        val database = AppDatabase.get()
        if (buglyId != database.buglyId) {
            database.buglyId = buglyId
            AppDatabase.update(database)
        }
        SPUtils.put("buglyId", buglyId)
        return this
    }

    private val token: String?
        get() {
            // Checks the preference first. A null or empty "token" preference falls back to
            // appToken in the database record, e.g. preference "" and record "abc" give "abc".
            val token = SPUtils.getString("token")
            return if (token == null || TextUtils.isEmpty(token)) AppDatabase.get().appToken else token
        }

    /**
     * 设置登录token
     */
    fun setToken(token: String): OLibrary {
        val db = AppDatabase.get()
        if (token != db.appToken) {
            db.appToken = token
            AppDatabase.update(db)
        }
        SPUtils.put("token", token)
        // The token is also copied into BuildOf's app data, and buildAppData's result is returned
        // rather than this.
        getAppData().appToken = token
        return buildAppData()
    }

    /**
     * 设置数据库名称,默认为"包名_of.db"
     */
    fun setDbName(dbName: String? = null): OLibrary {
        // A null name gives the package name plus "_of.db", e.g. com.example.app becomes
        // com.example.app_of.db; here the name is only stored under "db_root".
        SPUtils.put("db_root", dbName ?: "${KApplication.context.packageName}_of.db")
        return this
    }

    fun addTokenExpiredListener(listener: (() -> Unit)?): OLibrary {
        ServiceCreator.addTokenExpiredListener(listener)
        return this
    }

    /**
     * <pre>
     * 设置版权信息
     * </pre>
     */
    fun setCopyRight(author: String?, des: String?): OLibrary {
        // getConfig is called once per field. When it returns null, both assignments are skipped
        // but buildConfig still runs.
        getConfig()?.copyRightAuthor = author
        getConfig()?.copyRightDes = des
        return buildConfig()
    }

    /**
     * <pre>
     * 是否隐藏版权信息
     * </pre>
     */
    fun hideCopyRight(hide: Boolean): OLibrary {
        getConfig()?.hideCopyRightAuthor = hide
        return buildConfig()
    }

    fun showCopyRightLink(show: Boolean): OLibrary {
        getConfig()?.showCopyRightLink = show
        return buildConfig()
    }
}
