/*
 * Pairs a string key with a three-state Boolean, where null means not yet set; hasValue reports
 * that state. Callers compare keys through matchesKey.
 */
package unnamed;

import android.text.TextUtils;

class KeyedFlag {
    String key;
    Boolean value;
    void setKey(String key) {
        this.key = key;
    }

    boolean hasValue() {
        return value != null;
    }

    void setValue(boolean value) {
        this.value = value;
    }

    /**
     * 判断传入的key与自身的key是否一致，空key不匹配。
     */
    boolean matchesKey(String right) {
        if (TextUtils.isEmpty(right)) return false;
        return TextUtils.equals(key, right);
    }

    /**
     * 返回保存的值，未设置时为false
     */
    boolean getValue() {
        if (value != null) return value;
        return false;
    }
}
