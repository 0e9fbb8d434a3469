/*
 * Returns the result of ObserverManager.create() each time this function object is invoked.
 */
package com.obronia.ba.md

import com.obronia.ba.net.ObserverManager

internal object BaseViewModelObserverManagerInit : () -> ObserverManager {
    override fun invoke(): ObserverManager = ObserverManager.create()
}
