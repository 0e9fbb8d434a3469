package com.dravevan.demo.activity.http

import com.obronia.ba.md.BaseViewModel
import livedata.ResultLiveData
import mode.DoctorQuery
import mode.DoctorRes

class HttpVm : BaseViewModel() {

    val resultLiveData = ResultLiveData<Pair<Boolean, List<DoctorRes>?>>()

    fun refresh(pullToRefresh: Boolean?) {
        val doctorQuery = DoctorQuery(1, workId = "HID0101", hospitalId = "1472856590365970432")
        // pullToRefresh must not be null, or the !! throws before the request is sent.
        request<List<DoctorRes>>(arrayOf(doctorQuery), pullToRefresh = pullToRefresh!!) {
            // The flag is true for a non-empty list; a null result throws at !!.
            resultLiveData.postValue(Pair(it?.isNotEmpty()!!, it))
        }
    }

}
