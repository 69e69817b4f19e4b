/*
 * Lets the user withdraw coin: type an amount, pick a payout account, and submit it to the server.
 * The current coin balance from the user bean is shown and also caps the typed amount through the
 * text watcher. The account is chosen on another screen and reaches this one only through three
 * SpUtil keys, which getAccount re-reads on every resume and onDestroy clears. A submit needs both
 * a non-empty amount and an account; a reply carrying a new coin value updates the user bean,
 * posts it on the "coin_change" LiveEventBus channel and closes the screen.
 */
package com.draveno.main.spread.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.draveno.common.CommonAppConfig;
import com.draveno.common.HtmlConfig;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.activity.WebViewActivity;
import com.draveno.common.server.observer.DialogObserver;
import com.draveno.common.utils.CommonIconUtil;
import com.draveno.common.utils.RouteUtil;
import com.draveno.common.utils.SpUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.spread.api.SpreadAPI;

/**
 * 提取金币
 */

public class GetMoneyActivity extends BaseActivity implements View.OnClickListener {

    private TextView mGetName;
    private TextView mTip;
    private TextView mMoney;
    private EditText mEdit;
    private View mChooseTip;
    private View mAccountGroup;
    private ImageView mAccountIcon;
    private TextView mAccount;
    private View mBtnCash;
    /**
     * Id of the selected payout account, or null when none is selected; cash() refuses to submit
     * while it is empty.
     */
    private String mAccountID;
    private String mVotesName;
    private double mRate;
    /**
     * Filled from the coin balance in loadData; the text watcher never lets the box hold more than
     * this.
     */
    private double mMaxCanMoney;//最大可提金额

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GetMoneyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void init() {
        mGetName = findViewById(R.id.get_name);
        mTip = findViewById(R.id.tip);
        mMoney = findViewById(R.id.money);
        mEdit = findViewById(R.id.edit);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box disables the cash button. Any other text is parsed as a decimal
                // amount; a start that is no number yet, such as ".", counts as 0.
                if (s.length() > 0) {
                    double cash = 0;
                    try {
                        cash = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                    }
                    // Example: the balance is 50.0 and the user types 80, so the box is replaced
                    // with "50.0". setText fires this watcher again with "50.0", which is not
                    // above the cap, so it does not loop. setSelection puts the cursor back at the
                    // end after the text is replaced.
                    if (cash > mMaxCanMoney) {
                        cash = mMaxCanMoney;
                        String money = String.valueOf(mMaxCanMoney);
                        mEdit.setText(money);
                        mEdit.setSelection(money.length());

                    }
                    if (cash > 0) {
                        mBtnCash.setEnabled(true);
                    }
                } else {
                    mBtnCash.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Shows the balance string from the user bean as it is, prefixed with the yuan sign.
        mMoney.setText("￥" + CommonAppConfig.getUserBean().getCoin());

        mVotesName = CommonAppConfig.getVotesName();
        mGetName.setText("输入要提现金额");

        mBtnCash = findViewById(R.id.btn_cash);
        mBtnCash.setOnClickListener(this);
        findViewById(R.id.btn_choose_account).setOnClickListener(this);
        findViewById(R.id.btn_cash_record).setOnClickListener(this);
        mChooseTip = findViewById(R.id.choose_tip);
        mAccountGroup = findViewById(R.id.account_group);
        mAccountIcon = findViewById(R.id.account_icon);
        mAccount = findViewById(R.id.account);
        // Reads the balance again, this time as a number for the cap.
        loadData();
    }

    private void loadData() {
        // Example: a coin string of "120.5" gives a cap of 120.5. A non-numeric string throws
        // NumberFormatException here.
        mMaxCanMoney = Double.parseDouble(CommonAppConfig.getUserBean().getCoin());
        mRate = 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cash) {
            cash();
        } else if (id == R.id.btn_choose_account) {
            chooseAccount();
        } else if (id == R.id.btn_cash_record) {
            cashRecord();
        }
    }

    /**
     * 提现记录
     */
    private void cashRecord() {
        WebViewActivity.forward(mContext, HtmlConfig.CASH_RECORD);
    }

    /**
     * 提现
     */
    private void cash() {
        String moneyVal = mEdit.getText().toString().trim();
        // The empty-amount message has the votes name formatted into it.
        if (TextUtils.isEmpty(moneyVal)) {
            ToastUtil.show(String.format(WordUtil.getString(R.string.profit_coin_empty), mVotesName));
            return;
        }
        if (TextUtils.isEmpty(mAccountID)) {
            ToastUtil.show(R.string.profit_choose_account);
            return;
        }
        // Sends the trimmed text from the box, not the parsed double. bindToLifecycle ties the
        // request to this activity's lifecycle.
        SpreadAPI.doCash(moneyVal, mAccountID).compose(bindToLifecycle()).subscribe(new DialogObserver<JSONObject>(this) {
            @Override
            public void onNextTo(JSONObject object) {
                String coin = object.getString("coin");
                // The balance is stored, broadcast and the screen closed only when the reply has a
                // non-empty coin value; otherwise the screen stays open.
                if (!TextUtils.isEmpty(coin)) {
                    CommonAppConfig.getUserBean().setCoin(coin);
                    LiveEventBus.get("coin_change", String.class).post(coin);
                    GetMoneyActivity.this.finish();
                }
            }
        });
    }

    /**
     * 选择提现账户
     */
    private void chooseAccount() {
        // Passes the current selection, which may be null; the account picked there comes back
        // only through the SpUtil keys that getAccount reads.
        RouteUtil.forwardCashAccount(mAccountID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, both on first show and on return from the account chooser, so the
        // shown account always matches SpUtil.
        getAccount();
    }

    /**
     * 获取已选择的提现账户信息
     */
    private void getAccount() {
        String[] accounts = SpUtil.getInstance().getMultiStringValue(
                "cashAccountID",
                "cashAccount",
                "cashAccountType"
        );
        // All three values must be present and non-empty. Otherwise it falls through to the reset
        // below, which hides the account row, shows the choose tip and clears mAccountID.
        if (accounts != null && accounts.length == 3) {
            String id = accounts[0];
            String account = accounts[1];
            String type = accounts[2];
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(type)) {
                if (mChooseTip.getVisibility() == View.VISIBLE) {
                    mChooseTip.setVisibility(View.INVISIBLE);
                }
                if (mAccountGroup.getVisibility() != View.VISIBLE) {
                    mAccountGroup.setVisibility(View.VISIBLE);
                }
                mAccountID = id;
                // The stored type is parsed as an int to pick the icon; a non-numeric type throws
                // NumberFormatException.
                mAccountIcon.setImageResource(CommonIconUtil.getCashTypeIcon(Integer.parseInt(type)));
                mAccount.setText(account);
                return;
            }
        }
        if (mAccountGroup.getVisibility() == View.VISIBLE) {
            mAccountGroup.setVisibility(View.INVISIBLE);
        }
        if (mChooseTip.getVisibility() != View.VISIBLE) {
            mChooseTip.setVisibility(View.VISIBLE);
        }
        mAccountID = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the keys means the next visit starts with no account selected.
        SpUtil.getInstance().removeValue(
                "cashAccountID",
                "cashAccount",
                "cashAccountType"
        );

    }
}
