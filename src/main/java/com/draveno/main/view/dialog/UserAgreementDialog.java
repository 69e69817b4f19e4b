/*
 * Shows a centered, fixed-size dialog with an agreement summary. In that summary, each occurrence
 * of two bracketed titles becomes a blue, tappable link that opens its page through
 * WebViewActivity. init binds the views, then styles the text through two chained calls to
 * setTextViewColorAndSize that share one SpannableStringBuilder, and puts the result in mContent.
 * Tapping agree saves a "userAgree" flag through SpUtil and dismisses the dialog; tapping disagree
 * ends the process.
 */
package com.draveno.main.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draveno.common.HtmlConfig;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.dialog.AbsDialogFragment;
import com.draveno.common.utils.DpUtil;
import com.draveno.common.utils.SpUtil;
import com.draveno.main.R;

public class UserAgreementDialog extends AbsDialogFragment {
    @BindView(3757)
    TextView mContent;
    /**
     * Set only by the Activity constructor; the no-argument constructor leaves it null.
     */
    Context mContext;
    boolean isShow;

    public UserAgreementDialog() {
       
    }
    public UserAgreementDialog(Activity context) {
        mContext=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    public void init() {
        super.init();
        // Binding must come first: mContent stays null until ButterKnife fills it from mRootView,
        // and the next line uses it.
        ButterKnife.bind(this, mRootView);
        // LinkMovementMethod is what delivers taps to the ClickableSpans added below; without it
        // the links would show but do nothing.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The first call passes null so a new builder is made from the text, and the second call
        // adds spans to that same builder. Both calls must therefore pass identical text, or the
        // second call's match offsets would point at the wrong characters.
        SpannableStringBuilder stringBuilder= setTextViewColorAndSize(null,"我们可能收集的信息\n" +
                "我们可能如何使用信息\n" +
                "您如何访问和控制自己的个人信息我们可能分享的信息\n" +
                "信息安全\n" +
                "广告服务\n" +
                "未成年，人信息的保护\n" +
                "如果您同意《用户协议》和《隐私政策》请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。\"","《用户协议》",Color.BLUE,35,false, HtmlConfig.LOGIN_PRIVCAY_SERVICE);
        setTextViewColorAndSize(stringBuilder,"我们可能收集的信息\n" +
                "我们可能如何使用信息\n" +
                "您如何访问和控制自己的个人信息我们可能分享的信息\n" +
                "信息安全\n" +
                "广告服务\n" +
                "未成年，人信息的保护\n" +
                "如果您同意《用户协议》和《隐私政策》请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。\"","《隐私政策》",Color.BLUE,35,false,HtmlConfig.LOGIN_PRIVCAY_PRIVACY);
        mContent.setText(stringBuilder);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(com.draveno.homework.R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes()   ;
        // Sizes are given in dp and converted to pixels, so the 290 by 400 dp box keeps its
        // physical size on any screen density.
        params.width = DpUtil.dp2px(290);
        params.height = DpUtil.dp2px(400) ;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

    }
    /**
     * 给 allStr 中每处 textStr 设置颜色、字号和粗细，并在点击时打开 url
     */
    public SpannableStringBuilder setTextViewColorAndSize(SpannableStringBuilder stringBuilder, String allStr, String textStr, int textColor, int textSize, boolean isBlod,String url) {
       if (stringBuilder==null){
           stringBuilder= new SpannableStringBuilder(allStr);
       }
        if (TextUtils.isEmpty(allStr)) {
            return stringBuilder;
        }

        // Every start index is tried, so each occurrence is styled, overlapping ones included. For
        // example, allStr "ab《x》ab" with textStr "ab" gets spans on [0,2) and [5,7). textStr must
        // be non-null because its length is read here.
        for (int i = 0; i < allStr.length(); i++) {
            if (i+textStr.length()<=allStr.length()){
                String str = (String) allStr.subSequence(i, i+textStr.length());
                if(str.equals(textStr)){
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                    // The single-argument constructor takes pixels, so the caller's 35 means 35px
                    // whatever the density.
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
                    //StyleSpan
                    StyleSpan styleSpan=new StyleSpan(isBlod?Typeface.BOLD:Typeface.NORMAL);
                    stringBuilder.setSpan(sizeSpan, i, i + textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(styleSpan, i, i + textStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    stringBuilder.setSpan(colorSpan, i, i + textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Each span captures the url passed with its title, so the two titles open
                    // different pages.
                    stringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            //点击事件处理
                            WebViewActivity.forward(widget.getContext(),url);

                        }
                    },i, i + textStr.length(), 0);
                }
            }}
        return stringBuilder;
    }

    @OnClick({3481,3804})
    public void onViewClicked(View view) {
        // Views are matched by R.id; the binding class attaches this method to those same agree
        // and disagree views.
        int id=view.getId();
        if (id==R.id.agree){
            SpUtil.getInstance().setBooleanValue("userAgree",true);
            dismiss();
        }
        if (id==R.id.disagree){
            // Ends the whole process rather than only closing the dialog.
            System.exit(0);
        }
    }

    @Override
    protected boolean canCancel() {
        return false;
    }
}
