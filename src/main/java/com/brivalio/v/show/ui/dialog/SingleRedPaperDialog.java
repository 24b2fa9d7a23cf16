/*
 * A centered XPopup view that inflates the single red-packet layout and keeps references to its
 * background image, red-packet image and amount text. onCreate fills them from
 * centerPopupContainer, and the getters expose them to callers; the setters replace only the
 * stored references and leave the layout as it is.
 */
package com.brivalio.v.show.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.brivalio.v.show.R;

public final class SingleRedPaperDialog extends CenterPopupView {

    private ImageView redPaperBg;

    private ImageView redPaper;

    private TextView yuanText;


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_single_hongbao_jiaoli;
    }


    public final ImageView getIvRedPaperBg() {
        return this.redPaperBg;
    }

    public final void setIvRedPaperBg(ImageView redPaperBg) {
        this.redPaperBg = redPaperBg;
    }

    public final ImageView getIvRedPaper() {
        return this.redPaper;
    }

    public final void setIvRedPaper(ImageView redPaper) {
        this.redPaper = redPaper;
    }

    public final TextView getTvYuan() {
        return this.yuanText;
    }

    public final void setTvYuan(TextView yuanText) {
        this.yuanText = yuanText;
    }

    /**
     * The views are assigned only here, so each getter returns null until the popup has run
     * onCreate.
     */
    @Override
    protected void onCreate() {
        this.redPaper = centerPopupContainer.findViewById(R.id.ivRedPaper);
        this.redPaperBg = centerPopupContainer.findViewById(R.id.iv_red_paper_bg);
        this.yuanText = centerPopupContainer.findViewById(R.id.tvYuan);
    }

    /**
     * Only the context is passed on to CenterPopupView.
     */
    public SingleRedPaperDialog(Context context) {
        super(context);
    }

}
