/*
 * Application subclass that, after the base onCreate, creates the DemoApi service through OLibrary
 * and registers it.
 */
package com.dravevan.demo

import com.obronia.ba.KApplication
import com.obronia.ol.OLibrary

/**
 * 演示应用：注册接口
 */
class DemoApp : KApplication() {

    override fun onCreate() {
        super.onCreate()
        initApi()
    }

    /**
     * 以已保存的 baseUrl（OLibrary.setBaseUrl）创建接口
     */
    fun initApi() {
        OLibrary.initApi(OLibrary.creator(DemoApi::class.java))
    }
}
