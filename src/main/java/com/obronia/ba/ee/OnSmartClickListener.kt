/*
 * Generic single-method callback that is handed one item of type T.
 */
package com.obronia.ba.ee

interface OnSmartClickListener<T> {
    fun invoke(item: T)
}
