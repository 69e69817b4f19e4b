/*
 * Shows a poster from Fissionposter.getPoster and lets the user view the reward, save the poster
 * to the album or share it. init reads type and id from the launching Intent and requests the
 * poster. On success the image is loaded, the money value is formatted into mPrice, the tip text
 * is highlighted and the reward button is made visible. The reward dialog reads mPrice, and
 * sharing saves first so that mSavePath points at a local file. mSavePath is set once and reused
 * by later saves and shares.
 */
package com.draveno.main.spread.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.glide.ImgLoader;
import com.draveno.common.mob.MobBean;
import com.draveno.common.mob.MobCallback;
import com.draveno.common.mob.MobShareUtil;
import com.draveno.common.mob.ShareData;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.ImageUtil;
import com.draveno.common.utils.ResourceUtil;
import com.draveno.common.utils.ViewUtil;
import com.draveno.inside.busniess.ui.UIFactory;
import com.draveno.inside.pop.SharePop;
import com.draveno.main.R;
import com.draveno.main.R2;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.view.pop.FissionRewardPop;

import java.util.List;

/**
 * 裂变海报
 */
public class FissionSpillActivity extends BaseActivity {

    @BindView(R2.id.tv_reward)
    TextView mTvReward;
    @BindView(R2.id.img_thumb)
    ImageView mImgThumb;
    @BindView(R2.id.btn_reward)
    LinearLayout mBtnReward;
    private FissionRewardPop mFissionRewardPop;
    /**
     * Formatted reward amount; null until the poster request succeeds, then used by both the tip
     * text and the reward dialog.
     */
    private String mPrice;
    private MobShareUtil mMobShareUtil;
    private SharePop mSharePop;
    /**
     * Album path of the saved poster; the first save sets it and later saves and shares reuse it
     * rather than writing another file.
     */
    private String mSavePath;

    @Override
    public void init() {
        setTabTitle("分享海报");
        Intent intent = getIntent();
        // Missing extras fall back to type 0 and a null id, which getPoster sends on as is.
        getData(intent.getIntExtra("type", 0), intent.getStringExtra("id"));
    }

    private void getData(int type, String id) {
        SpreadAPI.getPoster(type, id)
                .compose(bindToLifecycle())
                .subscribe(new DialogObserver<JSONObject>(this) {
                    @Override
                    public void onNextTo(JSONObject obj) {
                        String thumb = obj.getString("thumb");
                        ImgLoader.display(FissionSpillActivity.this,thumb,mImgThumb);

                        String money = obj.getString("money");
                        // mPrice has to be assigned before setTipText runs, because the tip is
                        // built from it.
                        mPrice = UIFactory.appendUnit(money);
                        setTipText();
                        ViewUtil.setVisibility(mBtnReward,View.VISIBLE);
                    }
                });
    }

    private void setTipText() {
        String reward = getString(R.string.fission_tip1, mPrice);
        String text = getString(R.string.fission_tip0, reward);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // Finds the reward phrase inside the full sentence, so only that part gets the global
        // colour; if reward is 5 characters long and starts at index 10, the span covers 10 to 15.
        int start = text.indexOf(reward);
        int end = start + reward.length();
        builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.global)),
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mTvReward.setText(builder);
    }

    @OnClick(R2.id.btn_reward)
    public void openRewardDialog(){
        // A popup that is still showing is left as it is, so repeated taps do not stack dialogs;
        // otherwise a new popup is built each time.
        if(mFissionRewardPop != null && mFissionRewardPop.isShow()) return;
        mFissionRewardPop = new FissionRewardPop(this);
        mFissionRewardPop.setRewardPrice(mPrice);
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(mFissionRewardPop)
                .show();
    }

    @OnClick(R2.id.btn_share)
    public void openShare(){
        if(mSharePop != null && mSharePop.isShow()) return;
        mSharePop = new SharePop(this);
        mSharePop.setActionListener(new SharePop.ActionListener() {
            @Override
            public void onItemClick(String tag) {
                share(tag);
            }

            @Override
            public void modify(List<MobBean> mobBeans) {
                // Removes the last share target from the list SharePop passes in, so the poster
                // share offers one fewer option.
                mobBeans.remove(mobBeans.size()-1);
            }
        });
        mSharePop.setTitleTip("分享海报");
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(mSharePop)
                .show();
    }

    private void share(String type) {
        // Saving first ensures mSavePath is set before it is copied into ShareData, which carries
        // only that local path.
        save();
        if(mMobShareUtil == null){
            mMobShareUtil = new MobShareUtil();
        }
        ShareData shareData = new ShareData();
        shareData.setLocalPath(mSavePath);
        // Every outcome is ignored, so nothing is shown to the user after sharing succeeds, fails
        // or is cancelled.
        mMobShareUtil.execute(type, shareData, new MobCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R2.id.btn_save)
    public void save(){
        // Only the first call draws and stores the image; the file name is the current millisecond
        // count followed by _certicate.jpg, so saves from separate launches do not collide.
        if(mSavePath == null){
            // Captures the ImageView as it is drawn at this moment, so the saved file holds
            // whatever poster is currently displayed.
            Bitmap bitmap = ImageUtil.convertViewToBitmap2(mImgThumb);
            mSavePath = ImageUtil.saveAlbum(this, bitmap, System.currentTimeMillis() + "_certicate.jpg");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fission_spill;
    }
}
