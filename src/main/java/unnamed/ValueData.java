/*
 * Pairs a string value and integer code with an expiry time fixed when the object is created.
 */
package unnamed;

class ValueData {
    public String value;
    public int code;
    public long expiresAt;
    public ValueData(String value, int code) {
        this.value = value;
        this.code=code;
        // Set to 24 hours (86,400,000 ms) after the current wall-clock time.
        this.expiresAt =  System.currentTimeMillis() + (24 * 60 * 60 * 1000);;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
