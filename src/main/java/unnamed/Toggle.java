/*
 * Mutable holder pairing a string value, which starts empty, with a flag that starts false.
 */
package unnamed;

public class Toggle {
    public String value = "";
    public boolean enabled = false;

}
