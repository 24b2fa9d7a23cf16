/*
 * Mutable holder for a byte payload under a string key, with expiry, version and timestamp fields
 * left for callers to set.
 */
package unnamed;

class CacheRecord {
    public long expireTime;
    public String key;
    public byte[] data;
    public int version;
    public long timestamp;

    public CacheRecord() {
        super();
    }


    public CacheRecord(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
