/*
 * Runs a suspending block on the IO dispatcher inside viewModelScope and returns its Job, so the
 * work is cancelled when the view model is cleared.
 */
package com.obronia.ba.md

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 耗时操作,注意不要将长耗时放在launchOnUI扩展函数中
 */
fun BaseViewModel.launchOnIO(block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(Dispatchers.IO) {
        block.invoke(this)
    }
