/*
 * Every call looks the preferences up again through App.context, so that context must be set
 * before the first call. Each write ends in apply(), which changes the in-memory values at once
 * and writes the file in the background.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.App

/**
 * The app's key-value settings (one SharedPreferences file).
 */
object PrefsStore {
    private const val FILE = "app_prefs"

    private val prefs: SharedPreferences
        get() = App.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /**
     * The elvis keeps the result non-null; with the default defValue, a missing key reads as "".
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String = prefs.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Stores an Int, Boolean, Long or Float as itself and anything else as its text. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // Int is tested before Long, so 5 is stored as an int and 5L as a long. A Double such as
        // 0.5 falls to the text branch as "0.5", and null goes to putString with null.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }
}
