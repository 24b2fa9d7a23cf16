// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// A drama as the callers read it: public fields (id, title, coverImage, status, current, total,
// scriptName) plus the chained setters the detail page uses. It is Serializable (it travels in a
// Bundle) and has a no-arg constructor (the app stores it as JSON with Gson and reads it back).
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Drama id. */
    public long id;
    /** Drama title. */
    public String title;
    /** Cover image URL; may be empty. */
    public String coverImage;
    /** 0 = finished (all episodes out), 1 = still updating. */
    public int status;
    /** Current (last watched) episode, 1-based. */
    public int current;
    /** Total number of episodes. */
    public int total;
    /** Script / series name shown by the player; the app clears it. */
    public String scriptName;

    public DPDrama() {
    }

    public DPDrama id(long id) {
        this.id = id;
        return this;
    }

    public DPDrama title(String title) {
        this.title = title;
        return this;
    }

    public DPDrama coverImage(String coverImage) {
        this.coverImage = coverImage;
        return this;
    }

    public DPDrama status(int status) {
        this.status = status;
        return this;
    }

    public DPDrama current(int current) {
        this.current = current;
        return this;
    }

    /** Field-by-field copy, so widgets never change a caller's instance. */
    DPDrama copy() {
        DPDrama d = new DPDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.status = status;
        d.current = current;
        d.total = total;
        d.scriptName = scriptName;
        return d;
    }

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", current=" + current + ", total=" + total
                + ", status=" + status + "}";
    }
}
