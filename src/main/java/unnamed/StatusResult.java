/*
 * Holds a string code and message, readable either as public fields or through the getters and
 * setters.
 */
package unnamed;

public class StatusResult {
    public String code;
    public String message;


    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
