/*
 * Shows a centered popup confirming that drama episodes were unlocked, with gold and yb rewards
 * and a progress bar taken from a DramaRedBean. onCreate binds the layout through data binding,
 * attaches a ClickHandler and the btn_scale_anim animation to the confirm button, then fills in
 * the text. Both buttons dismiss the popup and then report to onUnlock, with true for confirm and
 * false for cancel.
 */
package com.brivalio.v.show.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.garrilix.common.bean.drama.DramaRedBean;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.DialogUnlockSuccessBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("ViewConstructor")
public final class DramaUnlockSuccessDialog extends BaseCenterPopup {

    private Activity activity;
    private DialogUnlockSuccessBinding binding;
    /**
     * Given to the constructor; both handlers call it without a null check.
     */
    private Function1<Boolean, Unit> onUnlock;
    private DramaRedBean dramaRedBean;

    public DramaUnlockSuccessDialog(Activity activity, DramaRedBean dramaRedBean, Function1<Boolean, Unit> onUnlock) {
        super(activity, null);
        this.activity = activity;
        this.dramaRedBean = dramaRedBean;
        this.onUnlock = onUnlock;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_unlock_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // If bind yields null, no handler or animation is set and bindData returns without filling
        // anything.
        binding = DataBindingUtil.bind(getPopupImplView());
        if (binding != null) {
            binding.setClickHandler(new ClickHandler());
            Animation btnScaleAnim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim);
            binding.confirmButton.setAnimation(btnScaleAnim);
        }
        bindData();
    }

    @SuppressLint("SetTextI18n")
    private void bindData() {
        DialogUnlockSuccessBinding binding1 = binding;
        if (binding1 == null) return;
        DialogUnlockSuccessBinding binding = binding1;
        // A null bean is concatenated as the text null, so a label reads "+null". With unlockCount
        // 3 this line reads "成功解锁3集剧情并获得".
        binding.unlockCountText.setText("成功解锁" + (dramaRedBean != null ? dramaRedBean.getUnlockCount() : null) + "集剧情并获得");
        binding.goldText.setText("+" + (dramaRedBean != null ? dramaRedBean.getGold() : null));
        binding.ybText.setText("+" + (dramaRedBean != null ? dramaRedBean.getYb() : null));
        binding.descText.setText(Html.fromHtml(dramaRedBean != null ? dramaRedBean.getStr() : null, Html.FROM_HTML_MODE_COMPACT));
        // End defaults to 0 when missing. Start is a string parsed as a float and truncated, so
        // start "12.7" with end 30 sets progress to 12 while the label shows "12.7/30". A start
        // that is not numeric throws NumberFormatException.
        binding.progressBar.setMax(dramaRedBean != null && dramaRedBean.getEnd() != null ? dramaRedBean.getEnd() : 0);
        binding.progressBar.setProgress((int) Float.parseFloat(dramaRedBean != null && dramaRedBean.getStart() != null ? dramaRedBean.getStart() : "0"));
        binding.progressText.setText((dramaRedBean != null && dramaRedBean.getStart() != null ? dramaRedBean.getStart() : "0") + "/" + (dramaRedBean != null && dramaRedBean.getEnd() != null ? dramaRedBean.getEnd() : 0));
    }

    /**
     * Set as the binding's clickHandler variable. Both methods call dismiss before onUnlock, so
     * the popup is already closing when the callback runs.
     */
    public final class ClickHandler {
        public void onConfirm() {
            dismiss();
            onUnlock.invoke(true);
        }

        public void onCancel() {
            dismiss();
            onUnlock.invoke(false);
        }
    }
}
