/*
 * Runs BaseViewModel.request end to end against a local DoctorStub server. Before each test, the
 * library is pointed at the stub, initApi rebuilds the service, the view model gets the app, and
 * toast events are collected in a list. The tests cover a typed page reaching both the callback
 * and the view model's type bus, lookup of the method by argument type, suspend service methods
 * answering on the main thread, error codes turned into error events and toasts, excluded paths
 * passing the raw response through, a closed server giving 504, and the headers and cookie a
 * request carries. Each check first waits with awaitMain until its result variable is set.
 */
package com.obronia.ba.md

import com.dravevan.demo.DemoApp
import com.obronia.ba.DoctorStub
import com.obronia.ba.awaitMain
import com.obronia.ba.ee.ToastEvent
import com.obronia.ol.OLibrary
import android.os.Looper
import mode.DoctorQuery
import mode.DoctorRes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * BaseViewModel.request -> ServiceCreator's Retrofit/OkHttp -> the stand-in doctor server (stubs/).
 */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelRequestTest {

    private lateinit var stub: DoctorStub
    private val vm = BaseViewModel()
    private val toasts = mutableListOf<ToastEvent>()

    @Before
    fun pointAtStub() {
        val app = RuntimeEnvironment.getApplication() as DemoApp
        // The versionName given to Robolectric's package info here is the value the header test
        // expects in the version header.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0.0"
        stub = DoctorStub()
        // The stub's base URL is set before initApi, which builds the API the view model then
        // calls.
        OLibrary.setBaseUrl(stub.baseUrl)
        app.initApi()
        vm.setApp(app)
        // Toasts are collected instead of shown, so the error tests can read their text.
        vm._toastEvent = { toasts.add(it) }
    }

    @After
    fun stop() = stub.close()

    /**
     * Builds the request body for one page. The default hospital id is one the stub answers with
     * doctors; the error tests pass 99 to get an error answer.
     */
    private fun query(page: Int, hospitalId: String = "1472856590365970432") =
        DoctorQuery(page, workId = "HID0101", hospitalId = hospitalId)

    @Test
    fun requestDeliversDoctorsPageByPage() {
        var page0: List<DoctorRes>? = null
        var bus: List<*>? = null
        // Subscribes to List on the view model's bus, so the test can check that the request's
        // result is also published there by its class.
        vm.of(List::class.java).subscribe { bus = it }
        // In this form the first argument names the service method; page 0 comes back with five
        // doctors.
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0))) { page0 = it }
        awaitMain { page0 != null }
        assertEquals(5, page0!!.size)
        assertEquals("王芳", page0!![2].name)
        assertEquals(page0, bus)

        // without a path the method is found by its parameter; the refresh flag ends the refresh
        var page1: List<DoctorRes>? = null
        vm.request<List<DoctorRes>>(arrayOf(query(1)), pullToRefresh = true) { page1 = it }
        awaitMain { page1 != null }
        assertEquals("黄敏", page1!![2].name)
        assertEquals(true, vm._finishRefresh.value)
    }

    /**
     * A Retrofit service whose method for the same path is a suspend function; it replaces the
     * app's API so the test can check that request also handles suspend methods.
     */
    interface SuspendApi {
        @POST("doctor/getDoctor4LevelDeptHomePage")
        suspend fun getDoctor4LevelDeptHomePage(@Body query: DoctorQuery): BaseResponse<List<DoctorRes>>
    }

    @Test
    fun suspendApiAnswersOnTheMainThread() {
        OLibrary.initApi(OLibrary.creator(SuspendApi::class.java))
        var onMain: Boolean? = null
        var page0: List<DoctorRes>? = null
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0))) {
            // This is recorded inside the callback, so it shows which thread the view model
            // delivers the result on.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            page0 = it
        }
        awaitMain { onMain != null }
        assertEquals(true, onMain)
        assertEquals(5, page0!!.size)
    }

    @Test
    fun errorCodeGivesTheError() {
        // No callback is passed, so the failure can only be seen through _errorEvent and the
        // toast.
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0, hospitalId = "99")))
        awaitMain { vm._errorEvent.value != null }
        val error = vm._errorEvent.value!!
        // The stub's error answer carries code 0, which arrives as errCode together with the
        // request name and the server's message.
        assertEquals(0, error.errCode)
        assertEquals("getDoctor4LevelDeptHomePage", error.reqName)
        assertEquals("医院不存在：99", error.message)
        awaitMain { toasts.isNotEmpty() }
        assertEquals("医院不存在：99", toasts[0].content)
    }

    @Test
    fun excludedApiPassesTheErrorResponseThrough() {
        // Paths added here skip the error handling, so the callback's type is the raw BaseResponse
        // with its code "0"; as the check below shows, the toast is still shown.
        OLibrary.addExcludeApi("/doctor/getDoctor4LevelDeptHomePage")
        var response: BaseResponse<*>? = null
        vm.request<BaseResponse<*>>("getDoctor4LevelDeptHomePage", arrayOf(query(0, hospitalId = "99"))) { response = it }
        awaitMain { response != null }
        assertEquals("0", response!!.code)
        awaitMain { toasts.isNotEmpty() }
        assertEquals("医院不存在：99", toasts[0].content)
    }

    @Test
    fun stoppedServerGivesConnectError() {
        // The server is closed before the request, so the connection fails and the view model
        // reports 504 rather than a server code.
        stub.close()
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0)))
        awaitMain { vm._errorEvent.value != null }
        assertEquals(504, vm._errorEvent.value!!.errCode)
    }

    @Test
    fun headersTokenAndCookieReachTheServer() {
        // The token and the extra header are set once and are expected on the requests that
        // follow.
        OLibrary.setToken("token-42")
        OLibrary.addHeader("X-Demo", "yes")
        var done = 0
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0))) { done++ }
        // The test waits for the first answer before sending the second request, so the cookie
        // that answer set is stored by then.
        awaitMain { done == 1 }
        vm.request<List<DoctorRes>>("getDoctor4LevelDeptHomePage", arrayOf(query(0))) { done++ }
        awaitMain { done == 2 }
        val headers = stub.headers()
        // The expected lines are in the lowercase form the stub records. They are: the token under
        // two header names, the custom header, the fixed channel and app codes, and the version
        // set in pointAtStub.
        for (h in listOf("hdr token: token-42", "hdr accesstoken: token-42", "hdr x-demo: yes",
                "hdr channelcode: ol_android", "hdr appcode: olapp", "hdr version: 2.0.0")) {
            assertTrue("$h in $headers", headers.contains(h))
        }
        // the first answer's cookie comes back with the second request
        assertTrue(headers.toString(), headers.contains("hdr cookie: sid=s1"))
    }
}
