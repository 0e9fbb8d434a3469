/*
 * Retrofit service declaring one POST call that sends a DoctorQuery as the request body and emits
 * a BaseResponse holding a list of DoctorRes.
 */
package com.dravevan.demo

import com.obronia.ba.md.BaseResponse
import io.reactivex.Observable
import mode.DoctorQuery
import mode.DoctorRes
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 演示接口，BaseViewModel.request 以方法名调用
 */
interface DemoApi {

    @POST("doctor/getDoctor4LevelDeptHomePage")
    fun getDoctor4LevelDeptHomePage(@Body query: DoctorQuery): Observable<BaseResponse<List<DoctorRes>>>
}
