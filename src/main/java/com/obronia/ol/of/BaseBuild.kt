/*
 * Collects request parameters in a string-keyed map that subclasses fill through chained calls,
 * each returning the concrete builder type T. App data and config objects are each read from
 * SPUtils on first use, cached, replaced by defaults when absent, and can be saved back under
 * fixed keys.
 */
package com.obronia.ol.of

import com.obronia.ba.of.AppData
import com.obronia.ba.util.SPUtils
import com.obronia.ol.md.OlData

open class BaseBuild<T: BaseBuild<T>>: HashMap<String,Any?>() {

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = super.entries
    override val keys: MutableSet<String>
        get() = super.keys
    override val values: MutableCollection<Any?>
        get() = super.values
    override val size: Int
        get() = super.size
    override fun containsKey(key: String): Boolean = super.containsKey(key)
    override fun get(key: String): Any? = super.get(key)
    override fun getOrDefault(key: String, defaultValue: Any?): Any? = super.getOrDefault(key, defaultValue)
    override fun remove(key: String): Any? = super.remove(key)
    override fun remove(key: String, value: Any?): Boolean = super.remove(key, value)

    /**
     * 以key/value的方式添加参数
     */
    fun build(key: String,value: Any?): T {
        this[key] = value
        // This unchecked cast holds only when T is the subclass itself, as the bound T:
        // BaseBuild<T> expects.
        return this as T
    }

    /**
     * 应用数据，保存在SPUtils中
     */
    private var appDataCache: AppData? = null
     fun buildAppData(): T {
        // Writes the cached or default app data to SPUtils and adds nothing to the map.
        SPUtils.save("req_key_obj", getAppData())
        return this as T
    }
    fun getAppData(): AppData {
        // Calls the companion explicitly, because the bare name resolves to this method. A stored
        // value that is not an AppData makes the cast throw.
        if (appDataCache == null) appDataCache = Companion.getAppData()
        if (appDataCache == null) appDataCache = AppData()
        return appDataCache!!
    }

    /**
     * 配置数据，保存在SPUtils中
     */
     private var configCache: OlData? = null
     fun buildConfig(): T {
        SPUtils.save("livery_rops_key", getConfig()!!)
        return this as T
    }
    fun getConfig(): OlData? {
        if (configCache == null) configCache = Companion.getConfig()
        // The fallback config has null first fields, 0 and showCopyRightLink false.
        if (configCache == null) configCache = OlData(null, null, 0, showCopyRightLink = false)
        return configCache
    }

    companion object {
        private fun getAppData(): AppData? { return SPUtils.getAny("req_key_obj") as AppData? }
        private fun getConfig(): OlData? { return SPUtils.getAny("livery_rops_key") as OlData? }
    }
}
