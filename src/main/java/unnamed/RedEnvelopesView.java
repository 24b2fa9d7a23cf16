/*
 * Builds and drives a chat-style list of red envelopes and messages inside a host activity.
 * createView inflates the layout, wires the views and asks the callback for a first load. Results
 * arrive through updateList, whose position code picks full replace (100), prepend on pull refresh
 * (101) or append (102). Failures arrive through onLoadError. The shared items list backs the
 * MultiTypeAdapter and is also edited by SendMessageListener and markRedEnvelopeDone, while
 * showFingerOnLatest flags the newest unfinished envelope for a finger hint. Clicks pass through
 * an aspect before onClickBody handles them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.redenvelope.HongBaoBean;
import com.garrilix.common.bean.redenvelope.HongBaoBeanList;
import com.garrilix.common.bean.redenvelope.HongBaoMessage1Bean;
import com.garrilix.common.bean.redenvelope.HongBaoMessage2Bean;
import com.garrilix.common.manager.XLinearLayoutManager;
import com.garrilix.common.widget.PullRefreshLayout;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.activity.RedEnvelopesActivity;
import com.brivalio.v.show.plays.dialog.ChatInputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.drakeet.multitype.MultiTypeAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RedEnvelopesView implements View.OnClickListener, PullRefreshLayout.OnRefreshListener {

    /**
     * Static join point for onClick, built once in the static initializer and reused by every join
     * point made in onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private Activity activity;
    /**
     * Package-visible so SendMessageListener can reach callback, adapter, recyclerView, items and
     * redEnvelopeList.
     */
    RedEnvelopeCallback callback;
    RecyclerView recyclerView;
    private PullRefreshLayout refreshLayout;
    private TextView emptyView;
    private ProgressBar loadingBar;
    MultiTypeAdapter adapter;
    /**
     * The adapter uses this single list; updates change it in place and then pass the same list to
     * setItems.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Last payload from a 100 or 101 update. SendMessageListener uses its picture as a fallback
     * avatar.
     */
    HongBaoBeanList redEnvelopeList;
    private LinearLayout bottomBar;
    private XLinearLayoutManager layoutManager;
    private ImageView refreshButton;
    private RelativeLayout rootView;
    private ImageView finishButton;
    private TextView titleView;
    private RedEnvelopeConfig config;
    private String TAG = "ToolRedEnvelopesView";

    static {
        initStaticParts();
    }

    public RedEnvelopesView(Activity activity, RedEnvelopeCallback callback, RedEnvelopeConfig config) {
        this.activity = activity;
        this.callback = callback;
        this.config = config;
    }

    // 创建 onClick 的切面连接点
    private static void initStaticParts() {
        Factory factory = new Factory("RedEnvelopesView.java", RedEnvelopesView.class);
        // Registers a method-execution join point for onClick(View) with the AspectJ runtime
        // factory.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.view.RedEnvelopesView",
                        "android.view.View", "v", "", "void"), 136);
    }

    /**
     * Does nothing when no activity was given, in which case getView keeps returning null.
     */
    public void createView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // Inflated with a null parent, so whoever calls getView must attach the view.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.red_envelopes_view, null);
        initViews();
    }

    /**
     * 初始化控件并配置
     */
    private void initViews() {
        bottomBar = rootView.findViewById(R.id.ll_bottom);
        refreshButton = rootView.findViewById(R.id.tool_red_Refresh);
        recyclerView = rootView.findViewById(R.id.tool_red_recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        finishButton = rootView.findViewById(R.id.iv_red_finish);
        titleView = rootView.findViewById(R.id.tv_title);
        PageTrackerKt.setStatusBarPadding((FrameLayout) rootView.findViewById(R.id.fl_status_bar),
                PageTracker.getStatusBarHeight(activity));
        // The close button is kept only when the host is RedEnvelopesActivity; clicking it
        // finishes the activity.
        if (!(activity instanceof RedEnvelopesActivity)) {
            finishButton.setVisibility(View.GONE);
        }
        bottomBar.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        finishButton.setOnClickListener(this);
        this.adapter = new MultiTypeAdapter();
        // Rows are typed by item class: plain messages, locally sent messages and envelopes each
        // get their own binder.
        adapter.register(HongBaoMessage1Bean.class, new MessageBinder1());
        adapter.register(HongBaoMessage2Bean.class, new MessageBinder2());
        adapter.register(HongBaoBean.class, new RedEnvelopeBinder(config));
        this.layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The first load uses code 100, a full replacement of the list.
        loadData(100);
    }

    // onClick 的实际处理逻辑，由切面通过闭包调用
    static final void onClickBody(RedEnvelopesView host, View v, JoinPoint joinPoint) {
        if (v == null || !ClickUtil.canEnableClick()) {
            return;
        }
        if (v.getId() == R.id.ll_bottom) {
            ChatInputDialog dialog = new ChatInputDialog();
            dialog.setOnSendListener(new SendMessageListener(host));
            // The cast requires the host activity to be a FragmentActivity, since the dialog is
            // shown through its support fragment manager.
            dialog.show(((FragmentActivity) host.activity).getSupportFragmentManager(), "chatInputDialog");
        } else if (v.getId() == R.id.empty_view) {
            // Tapping the empty view or the refresh button both reload with a full replace.
            host.loadData(100);
        } else if (v.getId() == R.id.tool_red_Refresh) {
            host.loadData(100);
        } else if (v.getId() == R.id.iv_red_finish) {
            host.activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The click is not handled here. The join point and arguments go to VoiceAspect, and
        // onClickBody is reached through OnClickClosure.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        VoiceAspect aspect = new VoiceAspect();
        Object[] args = {this, v, joinPoint};
        aspect.aroundJoinPoint(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    @SuppressLint("SetTextI18n")
    public void updateList(HongBaoBeanList list, int position) {
        if (isActivityDead()) {
            return;
        }
        // A payload with no list is ignored entirely, leaving the loading and refresh indicators
        // as they are.
        if (list.getList() == null) {
            return;
        }
        if (null == items || adapter == null || recyclerView == null) {
            return;
        }
        // Only code 101 changes this; it marks the row to scroll to after prepending.
        int scrollIndex = 0;
        if (refreshButton.getVisibility() != View.VISIBLE) {
            refreshButton.setVisibility(View.VISIBLE);
        }
        // The app config can hide the input bar; otherwise it is shown.
        if (AppConfigManager.appConfig.isHide_red_qun_input()) {
            bottomBar.setVisibility(View.GONE);
        } else {
            if (bottomBar.getVisibility() != View.VISIBLE) {
                bottomBar.setVisibility(View.VISIBLE);
            }
        }
        hideLoading();
        hideEmptyView();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Codes 100 and 101 carry header data, so their payload is kept; code 102 only adds rows.
        if (position == 100 || position == 101) {
            redEnvelopeList = list;
        }
        if (position == 100) {
            // The member count is shown in brackets only when positive, e.g. 8 shows (8) after the
            // city, while 0 shows no brackets.
            int people = list.getPeople_num();
            if (people <= 0) {
                titleView.setText(list.getCity() + "同城红包群");
            } else {
                titleView.setText(list.getCity() + "同城红包群(" + people + ")");
            }
            // Full replace: old rows are dropped before the new payload is converted.
            items.clear();
            List<HongBaoBean> hongBaoBeanArrayList = list.getList();
            if (hongBaoBeanArrayList != null) {
                for (int i = 0; i < hongBaoBeanArrayList.size(); i++) {
                    HongBaoBean hongBaoBean = hongBaoBeanArrayList.get(i);
                    if (hongBaoBean != null) {
                        // Type 1 rows become envelopes and keep their id so markRedEnvelopeDone
                        // can find them. Other types become plain message rows without an id.
                        // Fresh objects are built, so the payload's done and showFinger values are
                        // not copied.
                        if (hongBaoBean.getType() == 1) {
                            HongBaoBean bean = new HongBaoBean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            bean.setHongbao_id(hongBaoBean.getHongbao_id());
                            items.add(bean);
                        } else {
                            HongBaoMessage1Bean bean = new HongBaoMessage1Bean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            items.add(bean);
                        }
                    }
                }
            }
        } else if (position == 101) {
            int people = list.getPeople_num();
            if (people <= 0) {
                titleView.setText(list.getCity() + "同城红包群");
            } else {
                titleView.setText(list.getCity() + "同城红包群(" + people + ")");
            }
            // Pull refresh: converted rows go in front of the existing ones, in payload order.
            List<Object> news = new ArrayList<>();
            List<HongBaoBean> hongBaoBeanArrayList = list.getList();
            if (hongBaoBeanArrayList != null) {
                for (int i = 0; i < hongBaoBeanArrayList.size(); i++) {
                    HongBaoBean hongBaoBean = hongBaoBeanArrayList.get(i);
                    if (hongBaoBean != null) {
                        if (hongBaoBean.getType() == 1) {
                            HongBaoBean bean = new HongBaoBean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            bean.setHongbao_id(hongBaoBean.getHongbao_id());
                            news.add(bean);
                        } else {
                            HongBaoMessage1Bean bean = new HongBaoMessage1Bean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            news.add(bean);
                        }
                    }
                }
            }
            if (news.size() > 0) {
                // The scroll target is the last prepended row. For example, 3 new rows fill rows 0
                // to 2 and the list scrolls to 2, next to the row that was on top before.
                scrollIndex = news.size() - 1;
                items.addAll(0, news);
            }
        } else if (position == 102) {
            // Append code: new rows go after the existing ones and the title is left unchanged.
            List<HongBaoBean> hongBaoBeanArrayList = list.getList();
            if (hongBaoBeanArrayList != null) {
                for (int i = 0; i < hongBaoBeanArrayList.size(); i++) {
                    HongBaoBean hongBaoBean = hongBaoBeanArrayList.get(i);
                    if (hongBaoBean != null) {
                        if (hongBaoBean.getType() == 1) {
                            HongBaoBean bean = new HongBaoBean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            bean.setHongbao_id(hongBaoBean.getHongbao_id());
                            items.add(bean);
                        } else {
                            HongBaoMessage1Bean bean = new HongBaoMessage1Bean();
                            bean.setMsg(hongBaoBean.getMsg());
                            bean.setName(hongBaoBean.getName());
                            bean.setTouxiang(hongBaoBean.getTouxiang());
                            bean.setType(hongBaoBean.getType());
                            items.add(bean);
                        }
                    }
                }
            }
        }
        // setItems receives the same list instance each time, followed by a full refresh.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Full replace and append jump to the newest row at the bottom.
        if (position == 100 || position == 102) {
            recyclerView.scrollToPosition(items.size() - 1);
        } else if (position == 101) {
            recyclerView.scrollToPosition(scrollIndex);
        }
        // After code 100 or 101, if no envelope carries the finger flag, the newest unfinished one
        // gets it. Appends leave the flag alone.
        if (position != 102) {
            List<Object> redEnvelopes = items.stream()
                    .filter(e -> e instanceof HongBaoBean && ((HongBaoBean) e).isShowFinger())
                    .collect(Collectors.toList());
            if (redEnvelopes.isEmpty()) {
                showFingerOnLatest();
            }
        }
        Logger.d(TAG, "position" + " = " + scrollIndex);
    }

    public void onLoadError(int action, String msg) {
        // action is not used; every failure is handled the same way.
        showError(msg);
    }

    public void showError(String msg) {
        // activity对象已经为空或者已经销毁，则直接返回
        if (isActivityDead()) {
            return;
        }
        Logger.e(TAG, msg);
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // A failed load keeps the rows already shown. The empty view, which reloads on tap,
        // appears only when the list is empty.
        if (adapter != null) {
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                hideEmptyView();
            } else {
                showEmptyView();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for code 101, whose rows are prepended.
        loadData(101);
    }

    public View getView() {
        return rootView;
    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    /**
     * 标记此红包为已完成
     * @param id 红包id
     */
    public void markRedEnvelopeDone(String id) {
        // Empty ids are ignored. Each envelope row with a matching id is marked done and loses its
        // finger, then the finger moves to the newest unfinished envelope.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (items == null || adapter == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object message = items.get(i);
            if (message == null) {
                continue;
            }
            if (message instanceof HongBaoBean) {
                HongBaoBean data = (HongBaoBean) message;
                if (id.equals(data.getHongbao_id())) {
                    data.setDone(true);
                    data.setShowFinger(false);
                    showFingerOnLatest();
                }
            }
        }
    }

    /**
     * Walks up from the bottom to the first envelope not yet done and flags it; flags already set
     * on other rows are not cleared here. The whole list is redrawn even when nothing was flagged.
     */
    private void showFingerOnLatest() {
        int index = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof HongBaoBean) {
                if (!((HongBaoBean) items.get(i)).isDone()) {
                    index = i;
                    ((HongBaoBean) items.get(i)).setShowFinger(true);
                    items.set(i, items.get(i));
                    break;
                }
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (index != - 1) {
            // Scrolls one row above the flagged envelope so the row before it stays in view, e.g.
            // index 6 scrolls to 5, while index 0 scrolls to 0.
            int position = index - 1;
            if (position < 0) {
                position = index;
            }
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * True when there is no activity or it is finishing or destroyed; view updates return early in
     * that case.
     */
    public boolean isActivityDead() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    // 显示加载视图
    private void showLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    // 关闭加载视图
    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    // 显示空视图
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // 关闭空视图
    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载列表数据
     */
    public void loadData(int model) {
        // model is the action code that updateList later receives: 100 for the first load and
        // reload clicks, 101 for pull refresh. The loading bar is shown before the callback check.
        showLoading();
        hideEmptyView();
        if (callback == null) {
            return;
        }
        callback.load(model);
    }
}
