/*
 * Wraps SharedPreferences. put writes scalars into a named file and the getters read them back.
 * save and getAny store whole objects as a tagged Base64 string under a key in the default file.
 * getAny reads the tag to choose Parcel or Java deserialization, so it reads back only values
 * written by save.
 */
package com.obronia.ba.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.obronia.ba.KApplication
import com.obronia.ba.KConstants
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * @属性: SharedPreferences 存取，默认文件 KConstants.SP_NAME，第三个参数指定其它文件
 */
object SPUtils {

    private fun sp(spName: String = KConstants.SP_NAME): SharedPreferences =
        KApplication.context.getSharedPreferences(spName, Context.MODE_PRIVATE)

    /**
     * Int is kept as Long, so getLong reads what put(key, Int) wrote.
     */
    @JvmStatic
    @JvmOverloads
    fun put(key: String, value: Any, spName: String = KConstants.SP_NAME) {
        val editor = sp(spName).edit()
        // Types without a branch, such as Double, are stored as their toString text and must be
        // read back with getString.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putLong(key, value.toLong())
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously, but the next read sees the new value at once.
        editor.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String? = sp().getString(key, default)

    /**
     * 从指定文件读取
     */
    @JvmStatic
    fun gotString(key: String, spName: String): String? = sp(spName).getString(key, null)

    @JvmStatic
    fun getLong(key: String, default: Long): Long? = sp().getLong(key, default)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = sp().getBoolean(key, default)

    /**
     * 保存对象：Serializable 或 Parcelable，以 Base64 存放
     */
    @JvmStatic
    fun save(key: String, value: Any) {
        // Parcelable is checked first, so an object that is both goes through Parcel. Anything
        // else must be Serializable, or the cast throws ClassCastException.
        val bytes = if (value is Parcelable) {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(value, 0)
            parcel.marshall().also { parcel.recycle() }
        } else {
            val out = ByteArrayOutputStream()
            ObjectOutputStream(out).use { it.writeObject(value as Serializable) }
            out.toByteArray()
        }
        val kind = if (value is Parcelable) "p:" else "s:"
        put(key, kind + Base64.encodeToString(bytes, Base64.NO_WRAP))
    }

    @JvmStatic
    fun getAny(key: String): Any? {
        val text = getString(key)
        if (text.isNullOrEmpty()) return null
        // The first two characters are the p: or s: tag and are skipped before decoding.
        val bytes = Base64.decode(text.substring(2), Base64.NO_WRAP)
        if (text.startsWith("p:")) {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // writeParcelable stored the class name with the data, and the class is resolved
            // through this class's loader.
            return parcel.readParcelable<Parcelable>(SPUtils::class.java.classLoader).also { parcel.recycle() }
        }
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}
