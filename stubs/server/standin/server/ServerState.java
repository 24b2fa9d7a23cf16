// Stand-in for the app's own server (not available): its in-memory state.
package standin.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The server's data: its settings (which home the config chooses) and the users, one per device.
 */
public final class ServerState {

    /** One user, created for a new device id. */
    public static final class User {
        public final String uid;
        public final String deviceId;
        /** 1 until the user's second config request. */
        public int isNew = 1;
        public int configRequests;
        /** The idiom game's level the user plays now (1-based). */
        public int idiomLevel = 1;
        /** Ids of the idioms the user collected. */
        public final java.util.Set<Integer> collectedIdioms = new java.util.HashSet<>();
        /** Index of the couplet last given to the user (-1: none yet). */
        public int coupletIndex = -1;
        /** The bound WeChat account (openid, nickname), null until bound. */
        public String wechatOpenId;
        public String wechatNickname;
        /** The bound Alipay account's user id, null until bound. */
        public String alipayUserId;
        /** The target user's one-off withdrawal has been paid. */
        public boolean targetWithdrawn;
        /** Red-envelope coupons (红包券); 10000 make one yuan. */
        public int coupons;
        /** The cash balance in yuan, withdrawable to the bound Alipay account. */
        public double money;
        /** The phone number passed the one-click check. */
        public boolean phoneVerified;
        /** The red-envelope group as this user sees it. */
        public final RedEnvelopeGroup redGroup = new RedEnvelopeGroup();

        User(String uid, String deviceId) {
            this.uid = uid;
            this.deviceId = deviceId;
        }
    }

    /** A user's red-envelope group (RedEnvelopeRoutes) and the state of its envelopes and withdrawal. */
    public static final class RedEnvelopeGroup {
        /** The group's entries, oldest first: members' messages (type 2), envelopes (type 1), the user's messages (type 3). */
        public final java.util.List<Map<String, Object>> entries = new java.util.ArrayList<>();
        /** The window of entries the app holds: [first, last). */
        public int first;
        public int last;
        public final Set<String> opened = new HashSet<>();
        public final Set<String> doubled = new HashSet<>();
        /** The amount step 1 of the withdrawal checked, null when none waits. */
        public String checkedWithdraw;
        public boolean captchaPassed;
        public int captchaFailures;
    }

    /** The config's toolSwitch: 1 opens the tool home, 0 the reward home. */
    public int toolSwitch = 1;
    /** Whether the config turns the splash ads on (storeKpSwitch / xxlKpSwitch). */
    public boolean splashAds = true;
    public final Map<String, User> users = new HashMap<>();
    /** The amount of the target user's one-off withdrawal. */
    public String targetWithdrawMoney = "1.00";
    /** WeChat: the codes already exchanged, and the openid of each access token given out. */
    public final java.util.Set<String> usedWechatCodes = new java.util.HashSet<>();
    public final Map<String, String> wechatTokens = new HashMap<>();
    /** Captcha validate tokens and one-click phone tokens already used (each counts once). */
    public final Set<String> usedCaptchaTokens = new HashSet<>();
    public final Set<String> usedPhoneTokens = new HashSet<>();
    private final Map<String, String> uidByDevice = new HashMap<>();
    private int nextUid = 100001;

    /** The user of this device, made on the device's first request. */
    public User userForDevice(String deviceId) {
        String uid = uidByDevice.get(deviceId);
        if (uid == null) {
            uid = String.valueOf(nextUid++);
            uidByDevice.put(deviceId, uid);
            users.put(uid, new User(uid, deviceId));
        }
        return users.get(uid);
    }

    /** The newest published version of the app, which the version check answers. */
    public int latestVersionCode = 101;
    public String latestVersionName = "1.0.1";
    /** Devices whose user deleted the account: their config requests are refused (11005). */
    public final Set<String> deletedDevices = new HashSet<>();

    /** Deletes the user's account: the user goes and the device is remembered as deleted. */
    public void removeUser(User user) {
        users.remove(user.uid);
        uidByDevice.remove(user.deviceId);
        deletedDevices.add(user.deviceId);
    }
}
