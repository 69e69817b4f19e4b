/*
 * Shows the user's withdrawal accounts from SpreadAPI in a list, with a placeholder and a count
 * label that loadData updates on each response. The add button opens a CashAccountViewHolder
 * overlay, and insertAccount reloads the list. Tapping a row stores that account under three
 * SpUtil keys, unless it is already the chosen one, and then goes back. Deleting asks for
 * confirmation, calls the server, removes the row and reloads. The "cashAccountID" intent extra
 * names the account already chosen, and both the adapter and the select and delete paths compare
 * against it.
 */
package com.draveno.main.spread.view.activity;

import android.app.Dialog;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the add button, for row taps and deletes coming from
 * CashAccountAdapter, and for the BaseAccount insert callback.
 */
public class MyAccoutActivity extends BaseActivity implements View.OnClickListener, CashAccountAdapter.ActionListener, BaseAccount {
    private RecyclerView mRecyclerView;
    private CashAccountAdapter mAdapter;
    private CashAccountViewHolder mCashAccountViewHolder;
    /**
     * Id of the account already chosen, read once from the intent. Init turns a missing extra into
     * "", so it is never null afterwards, and picking another row does not update it.
     */
    private String mCashAccountId;
    private int type;
    private View mNoAccount;
    private TextView tvNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cash;
    }

    @Override
    public void init() {
        mCashAccountId = getIntent().getStringExtra("cashAccountID");
        setTabTitle("提现账户");
        if (mCashAccountId == null) {
            mCashAccountId = "";
        }
        TextView tvAdd = findViewById(R.id.tv_add);
        tvAdd.setText(R.string.add);
        tvAdd.setOnClickListener(this);
        tvNumber = findViewById(R.id.tv_number);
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
        // The request is composed with bindUntilOnDestoryEvent, which binds it to this activity's
        // lifecycle. The add and delete requests are cancelled separately in onDestroy.
        SpreadAPI.getCashAccountList().compose(bindUntilOnDestoryEvent()).subscribe(new DefaultObserver<List<CashAccountBean>>() {
            @Override
            public void onNext(List<CashAccountBean> cashAccountBeans) {
                // On an empty list the placeholder is shown and the count is 0; the adapter's rows
                // are left as they were.
                if (cashAccountBeans.size() > 0) {
                    if (mNoAccount.getVisibility() == View.VISIBLE) {
                        // INVISIBLE rather than GONE, so the placeholder keeps its layout space
                        // while the list shows.
                        mNoAccount.setVisibility(View.INVISIBLE);
                    }
                    // For example, three accounts give the label "账号数量：3".
                    tvNumber.setText("账号数量："+cashAccountBeans.size());
                    mAdapter.setList(cashAccountBeans);
                } else {
                    if (mNoAccount.getVisibility() != View.VISIBLE) {
                        mNoAccount.setVisibility(View.VISIBLE);
                    }
                    tvNumber.setText("账号数量：0");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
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
        // The overlay is built lazily on R.id.root. Its removeFromParent override also destroys it
        // and clears the field, so each close discards it and the next add builds a fresh one.
        if (mCashAccountViewHolder == null) {
            mCashAccountViewHolder = new CashAccountViewHolder(this, findViewById(R.id.root)) {
                @Override
                public void removeFromParent() {
                    super.removeFromParent();
                    // onDestroy goes through the field before the field is nulled; swapping these
                    // two lines would call onDestroy on null.
                    mCashAccountViewHolder.onDestroy();
                    mCashAccountViewHolder = null;
                }
            };
        }
        mCashAccountViewHolder.addToParent();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open add overlay; the activity is left only when no overlay is
        // shown.
        if (mCashAccountViewHolder != null && mCashAccountViewHolder.isShowed()) {
            mCashAccountViewHolder.removeFromParent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void insertAccount(CashAccountBean accountBean) {
        if (mAdapter != null) {
            // The placeholder is hidden at once, before loadData's response arrives with the new
            // list and count.
            if (mNoAccount.getVisibility() == View.VISIBLE) {
                mNoAccount.setVisibility(View.INVISIBLE);
            }
            loadData();
        }
    }
    
    @Override
    public void onItemClick(CashAccountBean cashAccountBean, int position) {
        // Picking the account that is already chosen writes nothing; any other account has its id,
        // title and type written together in one call.
        if (!cashAccountBean.getId().equals(mCashAccountId)) {
            Map<String, String> map = new HashMap<>();
            map.put("cashAccountID", cashAccountBean.getId());
            map.put("cashAccount", cashAccountBean.getTitle());
            map.put("cashAccountType", String.valueOf(cashAccountBean.getType()));
            SpUtil.getInstance().setMultiStringValue(map);
        }
        // This goes through onBackPressed, so if the add overlay is open the tap closes the
        // overlay instead of leaving the screen.
        onBackPressed();
    }

    @Override
    public void onItemDelete(final CashAccountBean bean, final int position) {
        DialogUitl.showSimpleDialog(this, WordUtil.getString(R.string.cash_delete), new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                SpreadAPI.deleteCashAccount(bean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Code 0 means the delete succeeded. Only then is the row removed, and the
                        // three stored keys cleared if this was the chosen account.
                        if (code == 0) {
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
                        // Runs for any code: the list is re-fetched and the server message shown
                        // even when the delete failed.
                        loadData();
                        ToastUtil.show(msg);
                    }
                });
            }
        });

    }
}
