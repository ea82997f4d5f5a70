/*
 * Wraps one MMKV store, opened in multi-process mode under a fixed ID, as a key-value helper.
 * Scalars go through the matching typed put, and any other value is serialized to JSON with Gson
 * and stored as a string. The typed getters read back with either a caller default or a zero-like
 * one. The inline generic helpers read a JSON string, parse it into an object, list or map, and
 * write it back. A key that has no string is parsed from "{}" or "[]", and that empty result is
 * stored, so first access seeds the key.
 */
package com.drarario.apu.mobile.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object SpHelper {

    /**
     * Fallback JSON for a key with no stored string: this one parses to an empty object or map,
     * and EMPTY_LIST_DATA to an empty list.
     */
    const val EMPTY_DATA = "{}"
    const val EMPTY_LIST_DATA = "[]"
    private const val SP_PATH = "drarario.mobile.startup"


    /**
     * MULTI_PROCESS_MODE lets several processes of the app share this store under SP_PATH.
     */
    private val sp: MMKV = MMKV.mmkvWithID(SP_PATH, MMKV.MULTI_PROCESS_MODE)

    /**
     * Chooses the store method by runtime type. A null value writes nothing and leaves any
     * existing entry in place. Types not listed, Double included, fall through to a Gson JSON
     * string; for example, listOf(1, 2) is stored as "[1,2]".
     */
    fun putData(key: String, value: Any?) {
        when (value) {
            null -> {

            }
            is Int -> {
                sp.putInt(key, value)
            }
            is Long -> {
                sp.putLong(key, value)
            }
            is Float -> {
                sp.putFloat(key, value)
            }
            is Boolean -> {
                sp.putBoolean(key, value)
            }
            is String -> {
                sp.putString(key, value)
            }
            else -> {
                sp.putString(key, Gson().toJson(value))
            }
        }

    }

    // Lets the caller fill a map, then stores every entry
    fun putData(data: (MutableMap<String, Any?>) -> Unit) {
        // Entries are written only after the lambda returns, each through the single-value
        // putData, so null values are skipped.
        val map = mutableMapOf<String, Any?>()
        data.invoke(map)
        for ((key, value) in map) {
            putData(key, value)
        }
    }

    fun getString(key: String): String {
        // A missing key reads as an empty string, which the JSON helpers below use to detect
        // absence.
        return sp.getString(key, "") ?: ""
    }

    fun getString(key: String, defaultValue: String): String {
        // If the store yields null despite the default, an empty string is returned rather than
        // defaultValue.
        return sp.getString(key, defaultValue) ?: ""
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sp.getInt(key, defaultValue)
    }
    fun getFloat(key: String): Float {
        return sp.getFloat(key, 0.0f)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp.getFloat(key, defaultValue)
    }

    fun getLong(key: String): Long {
        return sp.getLong(key, 0L)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key, defaultValue)
    }

    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    fun clear() {
        sp.clear()
    }

    fun remove(key: String) {
        sp.remove(key)
    }

    /**
     * Parses the stored JSON into T, or an empty object when the key has none, lets block mutate
     * that instance in place, then writes it back. T::class.java carries no generic arguments, and
     * a stored string that is not valid JSON for T makes Gson throw.
     */
    inline fun <reified T> modify(key: String, block: (data: T) -> Unit) {
        val content = getString(key)
        val data = Gson().fromJson(
            content.ifEmpty { EMPTY_DATA },
            T::class.java
        )
        if (content.isEmpty()) {
            putData(key, data)
        }
        block.invoke(data)
        putData(key, data)    }

    inline fun <reified T> modifyList(key: String, block: (data: ArrayList<T>) -> Unit) {
        val content = getString(key)
        val data = Gson().fromJson<ArrayList<T>>(
            content.ifEmpty { EMPTY_LIST_DATA },
            object : TypeToken<ArrayList<T>>() {}.type
        )
        if (content.isEmpty()) {
            putData(key, data)
        }
        block.invoke(data)
        putData(key, data)
    }

    inline fun <reified K, reified V> modifyMap(
        key: String,
        block: (data: HashMap<K, V>) -> Unit
    ) {
        val content = getString(key)
        val data = Gson().fromJson<HashMap<K, V>>(
            content.ifEmpty { EMPTY_DATA },
            object : TypeToken<HashMap<K, V>>() {}.type
        )
        if (content.isEmpty()) {
            putData(key, data)
        }
        block(data)
        putData(key, data)
    }

    /**
     * Follows the same read-and-seed path as modify, without a callback. An absent key is stored
     * as the parsed empty object, and that object is returned, so later reads find the key
     * present.
     */
    inline fun <reified T> getData(key: String): T {
        val content = getString(key)
        val data =
            Gson().fromJson(content.ifEmpty { EMPTY_DATA }, T::class.java)
        if (content.isEmpty()) {
            putData(key, data)
        }
        return data
    }

    /**
     * The list counterpart of getData: an absent key yields an empty ArrayList that is stored
     * before it is returned.
     */
    inline fun <reified T> getListData(key: String): ArrayList<T> {
        val content = getString(key)
        val data = Gson().fromJson<ArrayList<T>>(
            content.ifEmpty { EMPTY_LIST_DATA },
            object : TypeToken<ArrayList<T>>() {}.type
        )
        if (content.isEmpty()) {
            putData(key, data)
        }
        return data
    }

    /**
     * The map counterpart of getData: an absent key is parsed from "{}" into an empty HashMap,
     * which is stored and returned.
     */
    inline fun <reified K, reified V> getMapData(key: String): HashMap<K, V> {
        val content = getString(key)
        val data = Gson().fromJson<HashMap<K, V>>(
            content.ifEmpty { EMPTY_DATA },
            object : TypeToken<HashMap<K, V>>() {}.type
        )
        if (content.isEmpty()) {
            putData(key, data)
        }
        return data
    }

}
