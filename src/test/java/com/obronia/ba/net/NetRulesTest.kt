/*
 * Tests the network rules, mostly without a real server. A service built by
 * ServiceCreator.newApiService gets one extra interceptor that records each outgoing request and
 * answers {"code":1} itself. Through it, the tests check where the token goes on GET, form and
 * multipart requests. Separately, they check ApiResultCall's 404 from DoctorStub, the lenient Gson
 * adapter, and ObserverManager.dispose.
 */
package com.obronia.ba.net

import com.google.gson.GsonBuilder
import com.obronia.ba.DoctorStub
import com.obronia.ba.db.AppDatabase
import com.obronia.ol.OLibrary
import io.reactivex.functions.Consumer
import mode.DoctorRes
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The network layer's rules: what the token interceptor of ServiceCreator's client sends, the
 * HTTP error of ApiResultCall, the lenient Gson adapter and the event bus's wrappers.
 */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    /**
     * There is one call per body kind: no body, a URL-encoded form and a multipart part.
     */
    interface SentApi {
        @GET("files/a")
        fun get(): Call<ResponseBody>

        @FormUrlEncoded
        @POST("form")
        fun form(@Field("name") name: String): Call<ResponseBody>

        @Multipart
        @POST("upload")
        fun upload(@Part part: MultipartBody.Part): Call<ResponseBody>
    }

    /**
     * Requests as the recording interceptor saw them, in call order, so sent[0] is the first call
     * made in a test.
     */
    private val sent = mutableListOf<Request>()
    private lateinit var api: SentApi

    @Before
    fun client() {
        OLibrary.setBaseUrl("http://127.0.0.1:1/")
        // the last interceptor sees the request as it would leave, and answers it
        api = ServiceCreator.newApiService(SentApi::class.java, listOf(Interceptor { chain ->
            sent.add(chain.request())
            // A fixed 200 answer with body {"code":1}. OkHttp's Response.Builder needs the
            // request, protocol, code and message set before build().
            okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{\"code\":1}".toResponseBody()).build()
        }))
    }

    @Test
    fun getSendsTheTokenAsAHeaderAndNotInTheUrl() {
        // The token appears in both the token and accessToken headers, and the URL has no query
        // string, so nothing was appended to it.
        OLibrary.setToken("token-7")
        api.get().execute()
        assertEquals("token-7", sent[0].header("token"))
        assertEquals("token-7", sent[0].header("accessToken"))
        assertNull(sent[0].url.query)
    }

    @Test
    fun formAndMultipartPostsSignedOutKeepTheirKindAndAnEmptyToken() {
        // Clearing the stored app token puts the client in a signed-out state for the form check.
        AppDatabase.update(AppDatabase.get().apply { appToken = null })
        api.form("x").execute()
        val form = sent[0].body as okhttp3.FormBody
        // The form is expected to carry version and token after the caller's own field, in that
        // order, with the token field present but empty when signed out.
        assertEquals(listOf("name", "version", "token"), (0 until form.size).map { form.name(it) })
        assertEquals("", form.value(2))

        api.upload(MultipartBody.Part.createFormData("name", "x")).execute()
        // The multipart body keeps its form type instead of being turned into a URL-encoded form.
        assertEquals(MultipartBody.FORM, (sent[1].body as MultipartBody).type)
    }

    @Test
    fun httpErrorKeepsItsStatus() {
        // This is a plain Retrofit client without ServiceCreator's interceptors. The stub answers
        // this POST with 404, which ApiResultCall must deliver as a Failure through onResponse,
        // not onFailure.
        DoctorStub().use { stub ->
            val call = Retrofit.Builder().baseUrl(stub.baseUrl).build().create(SentApi::class.java).form("x")
            var result: ApiResult<ResponseBody>? = null
            val done = CountDownLatch(1)
            ApiResultCall(call).enqueue(object : Callback<ApiResult<ResponseBody>> {
                override fun onResponse(call: Call<ApiResult<ResponseBody>>, response: Response<ApiResult<ResponseBody>>) {
                    result = response.body()
                    done.countDown()
                }

                // It also counts down on failure, so the wait does not run its full 20 seconds;
                // result then stays null and the cast below fails the test.
                override fun onFailure(call: Call<ApiResult<ResponseBody>>, t: Throwable) = done.countDown()
            })
            done.await(20, TimeUnit.SECONDS)
            assertEquals(404, (result as ApiResult.Failure).error.errCode)
        }
    }

    @Test
    fun lenientGsonNullsAMalformedFieldAndReadsTheRest() {
        val gson = GsonBuilder().registerTypeAdapterFactory(FactoryGsonAdapter()).create()
        // name holds an array where a string is expected. The adapter makes that field null and
        // still reads text, instead of failing the whole parse.
        assertEquals(DoctorRes(null, "t"), gson.fromJson("{\"name\":[\"a\",\"b\"],\"text\":\"t\"}", DoctorRes::class.java))
    }

    @Test
    fun disposeStopsEverySubscriberOfAType() {
        // Two subscribers for String both hear the first event; after dispose, neither hears the
        // second.
        val bus = ObserverManager.create()
        val heard = mutableListOf<String>()
        bus.of(String::class.java).subscribe(Consumer { heard.add("a$it") })
        bus.of(String::class.java).subscribe(Consumer { heard.add("b$it") })
        bus.onNext("1")
        bus.dispose()
        bus.onNext("2")
        assertEquals(listOf("a1", "b1"), heard)
    }
}
