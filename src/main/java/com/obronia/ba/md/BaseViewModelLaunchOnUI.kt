/*
 * Runs a suspending block on the Main dispatcher inside viewModelScope and returns its Job, so it
 * stops when the view model is cleared.
 */
package com.obronia.ba.md

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 与界面交互
 */
fun BaseViewModel.launchOnUI(block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(Dispatchers.Main) {
        block.invoke(this)
    }
