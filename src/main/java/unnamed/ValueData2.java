/*
 * A value and code whose expiry time is set at construction.
 */
package unnamed;

public class ValueData2 {
    public String value;
    public int code;

    public long expiresAt;

    public ValueData2(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day after creation.
        expiresAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + value + '\'' + ", code=" + code + ", expired=" + expiresAt + '}';
    }
}
