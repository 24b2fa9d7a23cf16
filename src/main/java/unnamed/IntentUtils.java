package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 功能描述：   Intent工具类，主要用于处理应用启动、URL打开、应用安装状态检测等
 */
public class IntentUtils {

    /**
     * 打开应用或 URL：
     * - 优先尝试通过 URL VIEW Intent 唤起（例如 H5、deeplink 等）；
     * - 若无法处理该 Intent，则尝试直接根据包名启动对应应用的首页 Activity。
     *
     * @param context    上下文
     * @param packageName 目标应用的包名
     * @param url        要处理的 URL 字符串
     */
    public static void openAppOrUrl(Context context, String packageName, String url) {
        if (null != context && !TextUtils.isEmpty(packageName)) {
            try {
                Intent intent = buildViewIntent(context, packageName, url);
                if (null != intent) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    launchApp(context, packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断指定包名的应用是否已安装。
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        if (null != context && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                installed = packageInfo != null;
            } catch (Exception ignored) {
                installed = false;
            }
        }
        return installed;
    }


    /**
     * 构建一个 VIEW Action 的 Intent，用于打开指定 URL。
     *
     * @param url 要打开的链接字符串
     * @return  构造好的 {@link Intent}；若构造失败则返回 null
     */
    private static Intent buildViewIntent(Context context, String packageName, String url) {
        if (null != context && !TextUtils.isEmpty(packageName)) {
            boolean canHandle;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            intent.setData(Uri.parse(url));
            canHandle = canHandleIntent(context, intent);
            return canHandle ? intent : null;
        } else {
            return null;
        }
    }

    /**
     * 判断给定 Intent 是否可以被当前系统解析并处理。
     * <p>
     * 使用 {@link PackageManager#queryIntentActivities} 查询当前系统注册的可处理该 Intent 的组件。
     * </p>
     *
     * @param intent 要检查的 Intent
     * @return true: 有可处理该 Intent 的组件；false: 没有找到或参数非法
     */
    private static boolean canHandleIntent(Context context, Intent intent) {
        boolean resolved = false;
        if (null != context && null != intent) {
            List<ResolveInfo> resolveInfo = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
            if (null != resolveInfo && resolveInfo.size() > 0) {
                resolved = true;
            }
        }
        return resolved;
    }

    /**
     * 根据包名直接启动指定应用的“启动 Activity”（带 LAUNCHER 分类的第一个 Activity）。
     * <p>
     * 流程: 先获取包信息判断应用是否安装；
     * 再构造带 LAUNCHER 分类的 MAIN Intent 查询该应用的首页信息；最后使用带 ComponentName 的显式 Intent 启动。
     * </p>
     *
     * @param packageName 目标应用包名
     */
    public static void launchApp(Context context, String packageName) {
        if (null != context && !TextUtils.isEmpty(packageName)) {
            /* 1. 先通过包名获取应用的 PackageInfo，以判断该包是否已安装 */
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            /* 2. 只有应用已安装时，才去解析应用的启动 Activity */
            if (packageInfo != null) {
                /* 2.1 构建 MAIN + LAUNCHER 的查询 Intent，限定在当前包名下查询首页  */
                Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                resolveIntent.setPackage(packageInfo.packageName);

                /* 2.2 查询具备首页能力(LAUNCHER 类别)的 Activity，并取出第一个结果 */
                List<ResolveInfo> resolveInfoList = context
                        .getPackageManager()
                        .queryIntentActivities(resolveIntent, 0);
                ResolveInfo resolveInfo = resolveInfoList.isEmpty() ? null : resolveInfoList.iterator().next();

                /* 2.3 若找到了合适的首页 Activity，则构造组件并启动 */
                if (resolveInfo != null) {
                    String pn = resolveInfo.activityInfo.packageName;
                    String cn = resolveInfo.activityInfo.name;

                    /* 构建一个新的 Intent，携带完整 ComponentName，指定具体的 Activity  */
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName componentName = new ComponentName(pn, cn);
                    intent.setComponent(componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }
}
