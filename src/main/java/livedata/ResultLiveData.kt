package livedata

import androidx.lifecycle.MutableLiveData

/**
 * 请求结果
 */
class ResultLiveData<T> : MutableLiveData<T>()
