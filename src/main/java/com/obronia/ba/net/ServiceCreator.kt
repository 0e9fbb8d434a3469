/*
 * Builds Retrofit API services on a shared OkHttp setup and adds app and login data to outgoing
 * GET and POST requests. newApiService assembles a Gson instance, calls builder for the OkHttp
 * client (token interceptor, logger, error interceptor, cookie jar, then the caller's
 * interceptors), adds TokenAuthenticator and binds the base URL read from AppDatabase. On each
 * request the token interceptor reads channel code, app code, token and authorization from
 * AppDatabase and stores them in the object-wide headers map through addHeader. It then copies
 * that whole map onto GET and POST requests. The headers map, the token-expired listener and the
 * stored api and apiClass live on this singleton, so every service and caller shares them.
 * addPlatformInterceptor picks a new host or URL from a "node" field in a JSON body and the
 * platform list in AppData.
 */
package com.obronia.ba.net

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.obronia.ba.KApplication
import com.obronia.ba.db.AppDatabase
import com.obronia.ba.help.BuglyHelper
import com.obronia.ba.md.PlatformData
import com.obronia.ba.net.cooki.PersistentCookieJar
import com.obronia.ba.net.cooki.cache.SetCookieCache
import com.obronia.ba.net.cooki.persist.SharedPrefsCookiePersistor
import com.obronia.ba.net.interce.ErrorInterceptor
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.net.interce.TokenAuthenticator
import com.obronia.ba.of.AppData
import com.obronia.ba.of.notNull
import com.obronia.ba.util.PackageUtils
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * ================================================
 * Retrofit 服务创建
 * ================================================
 */
object ServiceCreator {

    /**
     * Holds whatever setApi was given; newApiService does not assign it.
     */
    internal var api: Any? = null
    private var apiClass: Any? = null
    /**
     * Header entries that the token interceptor copies onto every GET and POST request. An entry
     * stays until addHeader overwrites the same key or setHeaders swaps in another map, so a key
     * stored on an earlier request keeps being sent after AppDatabase stops supplying its value.
     */
    private var headers = HashMap<String, String>()
    /**
     * Callback kept for other classes, which read it through getTokenExpired; nothing in this
     * object calls it.
     */
    private var tokenExpiredListener: (() -> Unit)? = null
    /**
     * One logger instance is shared by every client built here; builder resets its level on each
     * call.
     */
    private val mLogger = HttpLoggingInterceptor(HttpLogger())

    /**
     * 请求配置
     */
    private fun builder(interceptorList: List<Interceptor>?): OkHttpClient.Builder {
        // With level NONE the logging interceptor passes requests through without writing
        // anything.
        mLogger.level = HttpLoggingInterceptor.Level.NONE

        // Interceptors run in the order they are added. The token interceptor goes in first, so
        // the logger and the error interceptor see the request after headers and form fields have
        // been added.
        val build = OkHttpClient.Builder()
        // 缓存区
        val cookieJar =
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(KApplication.context)
            )
        //添加令牌
        addToken(build)
        // Each connect, read and write step gets two seconds before OkHttp fails the call with a
        // timeout. Cookies go through an in-memory SetCookieCache backed by
        // SharedPrefsCookiePersistor.
        build.addInterceptor(mLogger)//日志拦截器
            .addInterceptor(ErrorInterceptor())//异常拦截器
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .cookieJar(cookieJar)

        //对操作的拦截
        if (interceptorList != null && interceptorList.isNotEmpty()) {
            // Caller interceptors are appended after the logger and error interceptor, so they
            // receive the request with the stored headers and added form fields already in place.
            for (interceptor in interceptorList) {
                build.addInterceptor(interceptor)
            }
        }

        return build
    }

    /**
     * Reads the base URL from AppDatabase when it runs, so a later change of baseUrl only affects
     * services created afterwards. Every call builds a new OkHttpClient with its own cookie jar
     * and connection pool.
     */
    fun <T> newApiService(apiClass: Class<T>, interceptorList: List<Interceptor>?): T {
        ServiceCreator.apiClass = apiClass

        //String类Gson转换处理
        val builder = GsonBuilder()
        // Strings are read and written through StringConverter, so a JSON number or boolean in a
        // String field arrives as its text, e.g. 12 becomes "12".
        builder.registerTypeAdapter(String::class.java, StringConverter())
        val gson = builder.create()
        //加个请求去鉴权
        val clientBuilder = builder(interceptorList)
            .authenticator(TokenAuthenticator())

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that supplies a converter, so the Gson with StringConverter is tried before the one with
        // FactoryGsonAdapter. RxJava2CallAdapterFactory lets interface methods return RxJava 2
        // types.
        return Retrofit.Builder()
            .baseUrl(AppDatabase.get().baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().registerTypeAdapterFactory(FactoryGsonAdapter()).create())
            )
            .client(clientBuilder.build())
            .build()
            .create(apiClass)
    }

    /**
     * Gson adapter for String values, registered only on the gson built in newApiService.
     */
    class StringConverter : JsonDeserializer<String?>, JsonSerializer<String?> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): String {
            // A JSON object or array here fails in asJsonPrimitive, which aborts parsing of the
            // whole response.
            return json.asJsonPrimitive.asString
        }

        override fun serialize(
            src: String?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // An empty or null src that reaches this method is written as the empty string
            // primitive; any other value is written as itself.
            return if (TextUtils.isEmpty(src)) JsonPrimitive("") else JsonPrimitive(
                java.lang.String.valueOf(
                    src
                )
            )
        }
    }


    /**
     * 路线优化系列接口
     */
    private fun addPlatformInterceptor(
        clientBuilder: OkHttpClient.Builder,
        gson: Gson,
        appData: AppData
    ) {
        // Steps, in order: read the JSON body and its "node" value, find the matching
        // PlatformData, then choose a new host or a whole new URL. On any exception it falls back
        // to a host taken from AppDatabase. The original headers are set again on the final
        // request.
        clientBuilder.addInterceptor { chain: Interceptor.Chain ->
            var request = chain.request()
            val url = request.url
            val oldFullHttpUrl = url.toUrl().toString()
            val headers = request.headers
            var platformData: PlatformData? = null
            var isChangeUrl = false
            var newUrl: HttpUrl? = null
            val urlBuilder = url.newBuilder()
            var newPaths: List<String>? = null
            val requestBody = request.body as RequestBody
            try {
                // 1.获取 newNode（nodeName）
                val buffer = Buffer()
                // Writing into an okio Buffer gives the body text. A body that is not a JSON
                // object makes JSONObject throw and sends control to the catch block.
                requestBody.writeTo(buffer)
                val old = buffer.readUtf8()
                val jsonObject = JSONObject(old)
                // optString returns an empty string when "node" is absent, which leads into the
                // default-route branch below.
                val newNode = jsonObject.optString("node")
                // 2.获取所有 platformData
                val platformList: List<PlatformData>? = if (appData.platform.notNull()) {
                    val type = object : TypeToken<List<PlatformData>>() {}.type
                    // appData.platform holds a JSON array of PlatformData.
                    gson.fromJson<List<PlatformData>>(appData.platform, type)
                } else null
                // 3.判断 config Platform
                if (!platformList.isNullOrEmpty()) {
                    // The loop does not stop at a match, so when several entries share the node
                    // the last one wins.
                    for (dat in platformList) {
                        if (newNode == dat.node) {
                            platformData = dat
                        }
                    }
                }
                if (!newNode.notNull() || newNode == "ol" || newNode == "default") {
                    // 如果 newNode 为空或者 node 为ol 或者 node = default 走 default config 全局路线
                    //  Host 地址修改新的线路
                    for (i in url.pathSegments.indices) {
                        // 4.URL修改为带标识的域名
                        // 修改域名path
                        if (!TextUtils.isEmpty(url.pathSegments[i])) {
                            val strs = oldFullHttpUrl.split(url.pathSegments[i])
                            // humanCode is lowercased; when it is empty, the lowercased node is
                            // used instead.
                            var humanCode = platformData?.humanCode?.lowercase(Locale.ROOT)
                            if (TextUtils.isEmpty(humanCode)) {
                                humanCode = platformData?.node?.lowercase(Locale.ROOT) // 如果为空，取默认 node
                            }
                            if (!TextUtils.isEmpty(url.pathSegments[i])) {
                                val humanCodePath =
                                    platformData?.url + humanCode + "/" + url.pathSegments[i] + strs[1]
                                HttpLogger.e(ServiceCreator::class.java, "httpLog", "request url -> $humanCodePath")
                                newUrl = humanCodePath.toHttpUrl()
                                newPaths = newUrl.pathSegments
                                isChangeUrl = true
                            }
                        }
                        // Re-applies segment i from the freshly parsed URL, together with that
                        // URL's own query, host and path.
                        if (newUrl != null) {
                            newUrl =
                                newUrl.newBuilder().setPathSegment(i, newPaths!![i])
                                    .encodedQuery(newUrl.encodedQuery).host(newUrl.host)
                                    .encodedPath(newUrl.encodedPath).build()
                        }
                    }
                } else {
                    // 如果 newNode 是非ol node。
                    if (newNode == appData.node) {
                        // For the app's own node only the host changes; path and query stay as
                        // they were.
                        if (!TextUtils.isEmpty(appData.host)) {
                            urlBuilder.host(appData.host!!) // 修改域名制定业务 host
                        }
                    } else if (newNode == appData.humanCode) {
                    } else {
                        // A node found in the platform list uses that entry's host, and any other
                        // unknown node uses appData.host. A node equal to appData.humanCode leaves
                        // the URL unchanged.
                        if (null != platformData) { // 如果 platform 中可以匹配到 node
                            if (!TextUtils.isEmpty(platformData.host)) {
                                urlBuilder.host(platformData.host!!) // 修改域名制定业务 host
                            }
                        } else { // 找不到走主线路ol
                            if (!TextUtils.isEmpty(appData.host)) {
                                urlBuilder.host(appData.host!!) // 修改域名制定业务 host
                            }
                        }
                    }
                }
                // 移除body多余 node
                jsonObject.remove("node")
                val mediaType: MediaType? = "application/json;charset=UTF-8".toMediaTypeOrNull()
                val jsonBody =
                    jsonObject.toString().toRequestBody(mediaType)
                request.newBuilder().post(jsonBody)
            } catch (e: Exception) {
                // In the fallback, the request's "node" header decides the host, or
                // AppDatabase.node when that header is absent. A non-empty value selects
                // AppDatabase.host, otherwise the fixed fallback host is used.
                val node = request.header("node")
                val outHost =
                    if ((if (node == null) AppDatabase.get().node else node).notNull()) AppDatabase.get().host else "oss.fallback.example"
                HttpLogger.e(ServiceCreator::class.java, "网络请求.http", "R.string.exception_ol_setplatform")
                BuglyHelper.e(ServiceCreator::class.java.simpleName, "网络请求.http")
                // outHost!! throws if AppDatabase.host is null while the node check passed.
                urlBuilder.host(outHost!!)
            }

            // The host change from urlBuilder is applied first; newUrl, when set, then replaces
            // the whole URL.
            request = request.newBuilder().url(urlBuilder.build()).build()
            request = if (isChangeUrl) {
                // The saved headers are set again, replacing the request's current header list.
                request.newBuilder().headers(headers).url(newUrl!!).build()
            } else {
                request.newBuilder().headers(headers).build()
            }

            chain.proceed(request)
        }
    }

    /**
     * 添加鉴权
     */
    private fun addToken(clientBuilder: OkHttpClient.Builder) {
        // Runs for each request. It refreshes the shared headers map from AppDatabase, then copies
        // the map onto GET and POST requests.
        clientBuilder.addInterceptor { chain: Interceptor.Chain ->
            var request = chain.request()
            val token = AppDatabase.get().appToken
            if (!TextUtils.isEmpty(AppDatabase.get().channelCode)) {
                addHeader("channelCode", AppDatabase.get().channelCode!!)
            }
            if (!TextUtils.isEmpty(AppDatabase.get().appCode)) {
                addHeader("appCode", AppDatabase.get().appCode!!)
            }
            // version is stored on every request; versionName!! throws when PackageUtils has no
            // version name.
            addHeader("version", PackageUtils.versionName!!)
            if (!TextUtils.isEmpty(token)) {
                // The same token is sent under both token and accessToken.
                addHeader("token", token!!)
                addHeader("accessToken", token)
            }
            if (!TextUtils.isEmpty(AppDatabase.get().authorization)) {
                addHeader("authorization", AppDatabase.get().authorization!!)
            }
            val method = request.method
            // Headers.Builder.add appends rather than replaces, so a name the request already
            // carries ends up listed twice.
            val addHeaders = request.headers.newBuilder()
            // GET and POST requests get all stored entries as headers (the token stays out of the
            // URL). Methods other than GET and POST are passed through unchanged.
            if ("GET" == method) {
                for ((key, value) in headers) {
                    addHeaders.add(key, value)
                }
                request = request.newBuilder().headers(addHeaders.build()).build()
            } else if ("POST" == method) {
                for ((key, value) in headers) {
                    addHeaders.add(key, value)
                }
                if (request.body is FormBody) {
                    // The form is rebuilt with its original fields first, then version and token
                    // (empty when signed out) are appended.
                    val bodyBuilder = FormBody.Builder()
                    val formBody = request.body as FormBody
                    //把原来的参数添加到新的構造器
                    for (i in 0 until formBody.size) {
                        // Example: a form a=1 becomes a=1, version=<versionName>, token=<token>.
                        bodyBuilder.add(formBody.name(i), formBody.value(i))
                    }
                    bodyBuilder.add("version", PackageUtils.versionName!!)
                    bodyBuilder.add("token", token ?: "")
                    val newFormBody = bodyBuilder.build()
                    request = request.newBuilder().headers(addHeaders.build()).post(newFormBody).build()
                } else if (request.body is MultipartBody) {
                    val list = (request.body as MultipartBody).parts
                    //重新创建一个multipartBody
                    val bodyBuilder = MultipartBody.Builder()
                    // The rebuilt multipart body keeps the original body's type (form-data for a
                    // form). Existing parts are copied in their original order.
                    bodyBuilder.setType((request.body as MultipartBody).type)
                    for (part in list) {
                        bodyBuilder.addPart(part)
                    }
                    // Version and token go in as two new form-data parts after the copied ones.
                    bodyBuilder.addFormDataPart("version", PackageUtils.versionName!!)
                    bodyBuilder.addFormDataPart("token", token ?: "")
                    val newBody: RequestBody = bodyBuilder.build()
                    request = request.newBuilder().headers(addHeaders.build()).post(newBody).build()
                } else {
                    // Any other POST body, such as JSON, is kept as it is and only gets the
                    // headers.
                    request = request.newBuilder().method(method,request.body).headers(addHeaders.build()).build()
                }
            }

            chain.proceed(request)
        }
    }

    /**
     * 添加请求头
     */
    fun addHeader(key: String, value: String) {
        // Overwrites an earlier value under the same key. The entry is sent on later GET and POST
        // requests until it is replaced.
        headers[key] = value
    }

    /**
     * 添加 token 过期监听
     */
    fun addTokenExpiredListener(listener: (() -> Unit)?) {
        // Only one listener is kept; a new call replaces the previous one, and null clears it.
        tokenExpiredListener = listener
    }

    fun getTokenExpired(): (() -> Unit)? {
        return tokenExpiredListener
    }

    fun setApi(api: Any) {
        this.api = api
    }

    fun setHeaders(headers: HashMap<String, String>) {
        // Replaces the whole map, dropping entries added earlier through addHeader. The token
        // interceptor stores its own keys again on the next request.
        ServiceCreator.headers = headers
    }

    internal fun getApiClass(): Any? {
        return apiClass
    }

    internal fun setApiClass(apiClass: Any?) {
        this.apiClass = apiClass
    }
}
