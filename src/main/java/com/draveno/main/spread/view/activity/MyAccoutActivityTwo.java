/*
 * Lists the user's withdrawal accounts for management: loadData fetches them from SpreadAPI and
 * shows a placeholder when none come back. The title-bar add button opens a CashAccountViewHolder
 * overlay, and insertAccount triggers a reload. Tapping a row toggles its checked flag and stays
 * on this screen. Deleting asks for confirmation, calls the server and removes the row locally.
 * The "cashAccountID" intent extra marks the account whose stored SpUtil keys are cleared if it is
 * deleted.
 */
package com.draveno.main.spread.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.activity.BaseActivity;
import com.draveno.common.http.HttpCallback;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.DialogUitl;
import com.draveno.common.utils.SpUtil;
import com.draveno.common.utils.ToastUtil;
import com.draveno.common.utils.WordUtil;
import com.draveno.main.R;
import com.draveno.main.spread.adapter.CashAccountAdapter;
import com.draveno.main.spread.api.SpreadAPI;
import com.draveno.main.spread.bean.CashAccountBean;
import com.draveno.main.spread.view.pop.CashAccountViewHolder;

import java.util.List;

/**
 * Serves as the add button's click listener, CashAccountAdapter's row listener and the BaseAccount
 * insert callback.
 */
public class MyAccoutActivityTwo extends BaseActivity implements View.OnClickListener, CashAccountAdapter.ActionListener, BaseAccount {
    private RecyclerView mRecyclerView;
    private CashAccountAdapter mAdapter;
    private CashAccountViewHolder mCashAccountViewHolder;
    /**
     * Set once from the intent and made "" when the extra is missing, so the equals check in
     * onItemDelete always has a non-null argument.
     */
    private String mCashAccountId;
    private int type;
    private View mNoAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cash_two;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mCashAccountId = intent.getStringExtra("cashAccountID");
        type = intent.getIntExtra("type", 0);
        setTabTitle("账号管理");
        if (mCashAccountId == null) {
            mCashAccountId = "";
        }
        TextView tvAdd = findViewById(R.id.tv_right_title);
        tvAdd.setText(R.string.add);
        tvAdd.setOnClickListener(this);
        mNoAccount = findViewById(R.id.no_account);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new CashAccountAdapter(mContext, mCashAccountId);
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        SpreadAPI.getCashAccountList().subscribe(new DefaultObserver<List<CashAccountBean>>() {
            @Override
            public void onNext(List<CashAccountBean> cashAccountBeans) {
                // On an empty response the placeholder is shown, and the adapter keeps whatever
                // rows it already had.
                if (cashAccountBeans.size() > 0) {
                    if (mNoAccount.getVisibility() == View.VISIBLE) {
                        mNoAccount.setVisibility(View.INVISIBLE);
                    }
                    mAdapter.setList(cashAccountBeans);
                } else {
                    if (mNoAccount.getVisibility() != View.VISIBLE) {
                        mNoAccount.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right_title) {
            addAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels, by tag, any add or delete request still running when the screen is destroyed.
        SpreadAPI.cancle(SpreadAPI.ADD_CASH_ACCOUNT);
        SpreadAPI.cancle(SpreadAPI.DEL_CASH_ACCOUNT);
    }
    
    private void addAccount() {
        // The overlay is created lazily on R.id.root. Its removeFromParent override destroys it
        // and nulls the field, so the next add builds a new one.
        if (mCashAccountViewHolder == null) {
            mCashAccountViewHolder = new CashAccountViewHolder(this, findViewById(R.id.root)) {
                @Override
                public void removeFromParent() {
                    super.removeFromParent();
                    mCashAccountViewHolder.onDestroy();
                    mCashAccountViewHolder = null;
                }
            };
        }
        mCashAccountViewHolder.addToParent();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open add overlay first; only otherwise does the activity finish.
        if (mCashAccountViewHolder != null && mCashAccountViewHolder.isShowed()) {
            mCashAccountViewHolder.removeFromParent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void insertAccount(CashAccountBean accountBean) {
        if (mAdapter != null) {
            // The placeholder is hidden immediately, before the reload's response arrives.
            if (mNoAccount.getVisibility() == View.VISIBLE) {
                mNoAccount.setVisibility(View.INVISIBLE);
            }
            loadData();
        }
    }
    
    @Override
    public void onItemClick(CashAccountBean cashAccountBean, int position) {
        // Only this bean's flag flips and no other flag is cleared, so several rows can be checked
        // at once. The whole list is then redrawn.
        cashAccountBean.setChecked(!cashAccountBean.isChecked());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemDelete(final CashAccountBean bean, final int position) {
        DialogUitl.showSimpleDialog(this, WordUtil.getString(R.string.cash_delete), new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                SpreadAPI.deleteCashAccount(bean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // Code 0 means success. If the deleted account is the one passed in
                            // the intent, its three stored keys are removed.
                            if (bean.getId().equals(mCashAccountId)) {
                                SpUtil.getInstance().removeValue("cashAccountID", "cashAccount", "cashAccountType");
                            }
                            if (mAdapter != null) {
                                // position is the one captured when the delete was requested.
                                mAdapter.removeItem(position);
                                if (mAdapter.getItemCount() == 0) {
                                    if (mNoAccount.getVisibility() != View.VISIBLE) {
                                        mNoAccount.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // There is no reload here: the local removal alone updates the list, and
                        // the server message is shown for any code.
                        ToastUtil.show(msg);
                    }
                });
            }
        });

    }
}
