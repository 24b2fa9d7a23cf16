package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.brivalio.v.show.ui.fragment.AboutUsFragment

/**
 * The app's router over ARouter: its route groups (written by arouter-compiler) are registered at
 * start, and every navigation goes straight to its target (the app has no route interceptors).
 */
object RouterProvider {
    private const val ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$appkt"

    fun init(app: Application) {
        ARouter.init(app)
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName(ROOT).getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getDeclaredConstructor().newInstance()) }
        // arouter-compiler 1.5.2 takes @Route on support-library fragments only, so the androidx
        // fragment pages are routed here.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas[ABOUT_US] = RouteMeta.build(RouteType.FRAGMENT, AboutUsFragment::class.java, ABOUT_US, "b_video_show", null, -1, Int.MIN_VALUE)
        }
    }

    private const val ABOUT_US = "/b_video_show/AboutUsFragment"

    fun instance(): Router = Router

    object Router {
        fun build(path: String): Postcard = ARouter.getInstance().build(path).greenChannel()
    }
}
