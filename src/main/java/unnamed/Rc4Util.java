/*
 * Decrypts byte arrays with RC4 keyed by a fixed embedded string. initState runs key scheduling
 * over a 256-entry permutation, and applyRc4 generates the keystream and XORs it into the data in
 * place. Rc4State carries the permutation and both stream indices, so reusing one state continues
 * a single stream.
 */
package unnamed;

/**
 * 类名: Rc4Util
 * 功能描述: 使用 RC4 算法解密数据
 */
public class Rc4Util {

    // ================== RC4 状态内部类 ==================
    public static class Rc4State {
        public int index;
        public int offset;
        public int[] state = new int[256];
    }

    /**
     * 解密方法
     * @param data RC4 加密后的字节数组
     * @return 解密后的字节数组，失败返回 null
     */
    public static byte[] decrypt(byte[] data) {
        if (data == null) return null;
        final String key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";

        // A fresh state is built on every call, so each decrypt restarts the keystream from its
        // start.
        Rc4State state = initState(key);

        return state != null ? applyRc4(data, state) : null;
    }

    // ================== 初始化 RC4 状态 ==================
    public static Rc4State initState(String key) {
        if (key == null) return null;

        Rc4State s = new Rc4State();
        int i = 0, j = 0;
        int keyIndex = 0;

        for (i = 0; i < 256; i++) {
            s.state[i] = i;
        }
        s.index = 0;
        s.offset = 0;

        try {
            for (i = 0; i < 256; i++) {
                char c = key.charAt(keyIndex);
                // Key characters are cycled, and j mixes each character's UTF-16 value into a
                // permutation index kept within 0..255.
                j = (c + s.state[i] + j) % 256;

                int temp = s.state[i];
                s.state[i] = s.state[j];
                s.state[j] = temp;

                keyIndex++;
                keyIndex %= key.length();
            }
        } catch (Exception e) {
            // An empty key makes charAt throw, which yields null instead of a state.
            return null;
        }

        return s;
    }

    // ================== 应用 RC4 ==================
    public static byte[] applyRc4(byte[] data, Rc4State state) {
        if (data == null || state == null) return null;

        int x = state.index;
        int y = state.offset;

        for (int i = 0; i < data.length; i++) {
            x = (x + 1) % 256;
            y = (state.state[x] + y) % 256;

            int temp = state.state[x];
            state.state[x] = state.state[y];
            state.state[y] = temp;

            int k = (state.state[x] + state.state[y]) % 256;
            // Overwrites the input; the returned array is the same object as data.
            data[i] = (byte) (data[i] ^ state.state[k]);
        }

        // Storing the indices lets a later call on this state continue the keystream.
        state.index = x;
        state.offset = y;
        return data;
    }
}
