/*
 * Owns an inflated add-account view that stays detached until addToParent is called. The radio
 * group keeps mType in step with the chosen type and shows the bank field only for bank cards, and
 * confirm sends the form through SpreadAPI.addCashAccount. onDestroy cancels a pending request.
 */
package com.draveno.main.spread.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.draveno.common.http.HttpCallback;
import com.draveno.common.utils.CommonIconUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.CashAccountBean;
import com.draveno.main.spread.view.activity.BaseAccount;

/**
 * 添加提现账户的面板，盖在页面上：选类型（支付宝、微信、银行卡），填账号、姓名（银行卡还要开户行），
 * 提交成功后交给页面（BaseAccount）并关闭。
 */
public class CashAccountViewHolder {
    private final Context mContext;
    private final ViewGroup mParent;
    private final View mContentView;
    private final EditText mEditAccount;
    private final EditText mEditName;
    private final EditText mEditBank;
    /**
     * Starts as CASH_TYPE_ALI, so a commit made before any radio change sends that type.
     */
    private int mType = CommonIconUtil.CASH_TYPE_ALI;

    public CashAccountViewHolder(Context context, ViewGroup parent) {
        mContext = context;
        mParent = parent;
        mContentView = LayoutInflater.from(context).inflate(R.layout.view_cash_account_add, parent, false);
        mEditAccount = mContentView.findViewById(R.id.edit_account);
        mEditName = mContentView.findViewById(R.id.edit_name);
        mEditBank = mContentView.findViewById(R.id.edit_bank);
        RadioGroup group = mContentView.findViewById(R.id.radio_group);
        // Any checked id other than btn_wx and btn_bank falls back to CASH_TYPE_ALI.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            if (checkedId == R.id.btn_wx) {
                mType = CommonIconUtil.CASH_TYPE_WX;
            } else if (checkedId == R.id.btn_bank) {
                mType = CommonIconUtil.CASH_TYPE_BANK;
            } else {
                mType = CommonIconUtil.CASH_TYPE_ALI;
            }
            mEditBank.setVisibility(mType == CommonIconUtil.CASH_TYPE_BANK ? View.VISIBLE : View.GONE);
        });
        mContentView.findViewById(R.id.btn_confirm).setOnClickListener(v -> commit());
    }

    private void commit() {
        // The bank field is read only for bank cards; for other types an empty string is sent,
        // even if the hidden field still holds text from an earlier pick.
        String bank = mType == CommonIconUtil.CASH_TYPE_BANK ? mEditBank.getText().toString().trim() : "";
        SpreadAPI.addCashAccount(mEditAccount.getText().toString().trim(), mEditName.getText().toString().trim(),
                bank, mType, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ToastUtil.show(msg);
                        // Only code 0 counts as success; any other code just shows the message and
                        // leaves the panel open for edits.
                        if (code == 0) {
                            // The new account is parsed from the first info entry; an empty info
                            // array hands null to the page.
                            CashAccountBean bean = info.length > 0 ? JSON.parseObject(info[0], CashAccountBean.class) : null;
                            // The page is reached through the context, so the account is passed on
                            // only when the panel was built with a BaseAccount activity.
                            if (mContext instanceof BaseAccount) {
                                ((BaseAccount) mContext).insertAccount(bean);
                            }
                            removeFromParent();
                        }
                    }
                });
    }

    public void addToParent() {
        // ViewGroup.addView throws if the view already has a parent, so repeated calls while the
        // panel is showing are ignored.
        if (mContentView.getParent() == null) {
            mParent.addView(mContentView);
        }
    }

    public void removeFromParent() {
        // Removes the view from whichever parent holds it, which need not be mParent.
        if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
    }

    public boolean isShowed() {
        return mContentView.getParent() != null;
    }

    public void onDestroy() {
        // Only the add-account request is cancelled, by its ADD_CASH_ACCOUNT tag; the view is not
        // removed here.
        SpreadAPI.cancle(SpreadAPI.ADD_CASH_ACCOUNT);
    }
}
