/*
 * String-building helpers plus a one-line SharedPreferences string write.
 */
package unnamed;

import android.content.SharedPreferences;

public class TextUtil {

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String appendStrings(StringBuilder stringBuilder, String text, String text1) {
        stringBuilder.append(text);
        stringBuilder.append(text1);
        return stringBuilder.toString();
    }

    public static void putStringPref(SharedPreferences sharedPreferences, String name, String value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // reporting no result.
        sharedPreferences.edit().putString(name, value).apply();
    }
}
