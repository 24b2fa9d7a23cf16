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
        /** 1 through the user's first start, until it takes the new-user red packet (HomeRoutes). */
        public int isNew = 1;
        /** The user has made a request under its uid: its next config request begins a later start. */
        public boolean usedApp;
        /** The idiom game's level the user plays now (1-based). */
        public int idiomLevel = 1;
        /** Ids of the idioms the user collected. */
        public final java.util.Set<Integer> collectedIdioms = new java.util.HashSet<>();
        /** Index of the couplet last given to the user (-1: none yet). */
        public int coupletIndex = -1;
        /** The bound WeChat account (openid, nickname, avatar), null until bound. */
        public String wechatOpenId;
        public String wechatNickname;
        public String wechatAvatar;
        /** The bound Alipay account's user id, null until bound. */
        public String alipayUserId;
        /** The target user's one-off withdrawal has been paid. */
        public boolean targetWithdrawn;
        /** Withdrawals, newest first. */
        public final java.util.List<Withdrawal> withdrawals = new java.util.ArrayList<>();
        /** The withdraw page's red paper on offer (null: none yet), and how many were taken on pageRedDay. */
        public String pageRedId;
        public String pageRedDay;
        public int pageRedsToday;
        /** The phone an SMS code was last sent to and that code; the phone bound with a code. */
        public String smsPhone;
        public String smsCode;
        public String boundPhone;
        /** Quiz tab: coins (10000 make 1 yuan) and yuanbao earned there. */
        public int quizCoins;
        public int quizYb;
        /** Right answers toward the next lottery chance, and the feed items already answered. */
        public int quizProgress;
        public final Set<String> quizAnswered = new HashSet<>();
        /** Small red packets given, double reward packets claimed. */
        public int quizSmallReds;
        public int quizRedsClaimed;
        /** Double reward packets offered and not yet claimed: red id -> {coins, yuanbao}. */
        public final Map<String, int[]> quizReds = new HashMap<>();
        /** Lottery: draws the user may still make, draws made, and won amounts (withdraw id -> yuan) not yet withdrawn. */
        public int lotteryChances;
        public int lotteryDraws;
        public final Map<String, String> lotteryPrizes = new HashMap<>();
        /** YiDun: a captcha passed, and the phone number the one-click check confirmed (null until then). */
        public boolean captchaPassed;
        public int captchaFailures;
        public String verifiedPhone;

        /** The day (yyyy-MM-dd) the daily counters below count for; a new day starts them again. */
        public String taskDay = "";
        /** Reward videos the ad network reported as watched to the end today. */
        public int videosToday;
        /** Yuanbao claims taken today. */
        public int ybClaimsToday;
        /** Tasks whose red packet was taken today, and the packet (red id) each opened task holds. */
        public final java.util.Set<Integer> tasksClaimed = new java.util.HashSet<>();
        public final Map<Integer, String> openTaskReds = new HashMap<>();
        /** Days (yyyy-MM-dd) the check-in reward was taken, in order. */
        public final java.util.List<String> clockInDays = new java.util.ArrayList<>();
        /** Days (yyyy-MM-dd) of the seven-day sign-in that were signed and paid out, in order. */
        public final java.util.List<String> signInDays = new java.util.ArrayList<>();
        /** Reward balances: red-paper gold in coins (10000 make 1 yuan) and yuanbao. */
        public int gold;
        public int yuanbao;
        /** The home feed's rewards (ring, red packet offers, yuanbao offer, new-user red packet). */
        public final HomeRoutes.Feed feed = new HomeRoutes.Feed();

        /** Red-envelope coupons (红包券); 10000 make one yuan. */
        public int coupons;
        /** The red-envelope group as this user sees it. */
        public final RedEnvelopeGroup redGroup = new RedEnvelopeGroup();

        /** Short dramas: the episodes unlocked per drama id, and the episode last started. */
        public final Map<Long, Set<Integer>> unlockedEpisodes = new HashMap<>();
        public final Map<Long, Integer> playingEpisode = new HashMap<>();
        /** Short dramas: red packets opened (first step) and not claimed yet, red id -> type. */
        public final Map<String, String> openRedPackets = new HashMap<>();
        /** Short dramas: circle red packets claimed, and the content SDK's ad events reported. */
        public int circleReds;
        public int adEvents;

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
    }

    /**
     * One withdrawal: type 1 red paper, 2 yuanbao (the withdraw tab's), 3 the seven-day sign-in's payout,
     * 4 the red-envelope group's; payType 1 WeChat, 2 Alipay; money in yuan.
     */
    public static final class Withdrawal {
        public int type;
        public int payType;
        public String money;
        public String time;
        public String status;
    }

    /** The config's toolSwitch: 1 opens the tool home, 0 the reward home. */
    public int toolSwitch = 1;
    /** Whether the config offers both sign-in options (WeChat and Alipay), which send a new user to the login screen. */
    public boolean signInOptions;
    /** The config's nuser_ad_switch: the new-user red packet is taken after a reward video. */
    public boolean newUserAdSwitch;
    /** Whether the config turns the splash ads on (storeKpSwitch / xxlKpSwitch). */
    public boolean splashAds = true;
    public final Map<String, User> users = new HashMap<>();
    /** The amount of the target user's one-off withdrawal. */
    public String targetWithdrawMoney = "1.00";
    /** WeChat: the codes already exchanged, and the openid of each access token given out. */
    public final java.util.Set<String> usedWechatCodes = new java.util.HashSet<>();
    public final Map<String, String> wechatTokens = new HashMap<>();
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
