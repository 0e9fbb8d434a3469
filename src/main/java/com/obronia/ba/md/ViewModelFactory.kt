/*
 * Supplies ViewModelProvider with one prebuilt BaseViewModel, returned by an unchecked cast
 * whatever modelClass is requested.
 */
package com.obronia.ba.md

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 获取viewModel
 */
class ViewModelFactory(val viewModel: BaseViewModel): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }
}
