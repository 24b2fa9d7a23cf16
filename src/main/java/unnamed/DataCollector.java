package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds some fields to a report header. The two flags tell whether the fields are needed and
 * whether they may change between reports.
 */
public abstract class DataCollector {
    protected final boolean required;
    protected final boolean volatileValue;

    public DataCollector(boolean required, boolean volatileValue) {
        this.required = required;
        this.volatileValue = volatileValue;
    }

    /** Puts the fields into json; false when they could not be collected. */
    public abstract boolean collect(JSONObject json) throws JSONException;
}
