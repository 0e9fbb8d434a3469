/*
 * Returns a new LiveryDbImpl built on KApplication.app each time it is invoked.
 */
package com.obronia.ba.md

import com.obronia.ba.KApplication
import com.obronia.ba.db.LiveryDbImpl

internal object BaseViewModelDaoInit : () -> LiveryDbImpl {
    override fun invoke(): LiveryDbImpl = LiveryDbImpl(KApplication.app)
}
