/*
 * Holds the user id and a display id derived from it, in static fields backed by PrefsStore under
 * KEY_UID and KEY_SHOW_UID. setUid stores the id and derives the display id; getUid reads memory,
 * then preferences.
 */
package unnamed;

import android.text.TextUtils;

public class UidManager {

	private final String TAG = UidManager.class.getSimpleName();

	private static UidManager instance = null;

	private static String uid;

	private static String showUid;

	private UidManager() {
	}

	/**
	 * Reuses a stored display id if one exists. Otherwise it builds five random characters plus
	 * "k" plus the uid, so uid "42" gives something like "abcdek42".
	 */
	private void initShowUid(String uid) {
		String preUid = PrefsStore.INSTANCE.getString(
				"KEY_SHOW_UID", "");
		Logger.d(TAG, "preUid = " + preUid);
		if (!TextUtils.isEmpty(preUid)) {
			showUid = preUid;
		} else {
			showUid = StringUtils.randomString(5) + "k" + uid;
			PrefsStore.INSTANCE.putString("KEY_SHOW_UID", showUid);
		}
	}

	public static synchronized UidManager getInstance() {
		if (instance == null) {
			synchronized (UidManager.class) {
				if (instance == null) {
					instance = new UidManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Empties the in-memory uid and both stored keys.
	 */
	public void cleanUid() {
		uid = "";
		PrefsStore.INSTANCE.putString("KEY_UID", "");
		PrefsStore.INSTANCE.putString("KEY_SHOW_UID", "");
		Logger.d(TAG, "cleanUid ......");
	}

	public String getUid() {
		if (!TextUtils.isEmpty(uid)) {
			return uid;
		}
		// The value read here is not cached into uid, so each such call reads preferences again.
		String u = PrefsStore.INSTANCE.getString("KEY_UID", "");
		TextUtils.isEmpty(u);
		Logger.d(TAG, "readUid uid = " + u);
		return u;
	}

	public void setUid(String uid) {
		// Null or empty ids are ignored, leaving the current uid unchanged.
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		UidManager.uid = uid;
		PrefsStore.INSTANCE.putString("KEY_UID", uid);
		initShowUid(uid);
	}

}
