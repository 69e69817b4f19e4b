/*
 * setList replaces the rows, and onBindViewHolder fills each row's icon, title and tick. A tap on
 * a row or on its delete button goes to the ActionListener with the bean and its current position.
 * Deleting is up to the listener, which can then call removeItem to drop the row with an
 * animation.
 */
package com.draveno.main.spread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.utils.CommonIconUtil;
import com.draveno.main.R;
import com.draveno.main.spread.bean.CashAccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户列表：每行是账户类型图标、账号和删除按钮；当前选中的账户（或勾选的账户）打勾。
 */
public class CashAccountAdapter extends RecyclerView.Adapter<CashAccountAdapter.Vh> {
    private final LayoutInflater mInflater;
    /**
     * Account id given at construction that is drawn ticked; it never changes, so rows chosen
     * later must be marked through CashAccountBean.checked instead.
     */
    private final String mCashAccountId;
    private final List<CashAccountBean> mList = new ArrayList<>();
    private ActionListener mActionListener;

    public CashAccountAdapter(Context context, String cashAccountId) {
        mInflater = LayoutInflater.from(context);
        mCashAccountId = cashAccountId;
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Rows are copied into the adapter's own list, so later changes to the caller's list do not
     * show until setList is called again.
     */
    public void setList(List<CashAccountBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored, so a stale position from an earlier tap does nothing
     * instead of throwing.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_cash_account, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        CashAccountBean bean = mList.get(position);
        holder.mIcon.setImageResource(CommonIconUtil.getCashTypeIcon(bean.getType()));
        holder.mAccount.setText(bean.getTitle());
        // A row is ticked if its flag is set or its id matches mCashAccountId; with mCashAccountId
        // "5", the row with id "5" and a checked row with id "8" both show the tick.
        boolean checked = bean.isChecked() || bean.getId().equals(mCashAccountId);
        holder.mCheck.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Vh extends RecyclerView.ViewHolder {
        final ImageView mIcon;
        final TextView mAccount;
        final ImageView mCheck;

        Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mAccount = itemView.findViewById(R.id.account);
            mCheck = itemView.findViewById(R.id.img_check);
            // The position is read at tap time because positions shift after removeItem;
            // NO_POSITION, during a pending layout, skips the callback.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mActionListener != null && position != RecyclerView.NO_POSITION) {
                    mActionListener.onItemClick(mList.get(position), position);
                }
            });
            itemView.findViewById(R.id.btn_delete).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mActionListener != null && position != RecyclerView.NO_POSITION) {
                    mActionListener.onItemDelete(mList.get(position), position);
                }
            });
        }
    }

    public interface ActionListener {
        void onItemClick(CashAccountBean bean, int position);

        void onItemDelete(CashAccountBean bean, int position);
    }
}
