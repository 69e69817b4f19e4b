/*
 * Builds a search box from R.layout.view_search and turns the keyboard's search action, or a
 * released Enter key, into a keyword handed to SeacherListner. initView finds the EditText,
 * applies the hint stored by setHint and installs the editor listener. If setAutoFocus(true) was
 * called beforehand, initView also focuses the box and asks for the soft keyboard. search() trims
 * the text and stops with a toast on empty input; otherwise it hides the keyboard and calls the
 * listener if one is set. setHint works before or after initView, but mAutoFocus is read only
 * inside initView.
 */
package com.draveno.main.view.proxy.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.utils.ToastUtil;
import com.draveno.main.R;

/**
 * 搜索框：输入的关键词用键盘的搜索键交给 SeacherListner；空的关键词不搜，给出提示
 */
public class SearchViewProxy extends RxViewProxy {
    private EditText mEtSearch;
    private String mHint;
    private boolean mAutoFocus;
    private SeacherListner mSeacherListner;

    @Override
    public int getLayoutId() {
        return R.layout.view_search;
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        // Returning false keeps the base class from running its shouldBindButterKinfe binding, so
        // mEtSearch is found with findViewById instead.
        return false;
    }

    @Override
    protected void initView(ViewGroup contentView) {
        super.initView(contentView);
        mEtSearch = findViewById(R.id.et_search);
        mEtSearch.setHint(mHint);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH covers soft keyboards that send it. The Enter test covers key
                // events and acts only on ACTION_UP, so a key press that also delivers ACTION_DOWN
                // runs search() once, not twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    search();
                }
                // True is returned for every editor action, including ones that did not search, so
                // the default handling of those actions is not applied.
                return true;
            }
        });
        if (mAutoFocus) {
            mEtSearch.requestFocus();
            // The box is focused first because showSoftInput targets the focused view;
            // SHOW_IMPLICIT is a request the system may decline.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void search() {
        // Trimming makes input of only spaces count as empty: "   " becomes "", which shows the
        // toast and returns.
        String keyWord = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.show(R.string.search_input_keyword);
            return;
        }
        // The keyboard is hidden only once a real keyword exists, so after an empty attempt it
        // stays up for typing.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        // Without a listener, the search ends after hiding the keyboard.
        if (mSeacherListner != null) {
            mSeacherListner.search(keyWord);
        }
    }

    /**
     * Whether the box takes the focus (and the keyboard shows) when built; set before it is added.
     */
    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    /**
     * The hint is stored for initView and also applied at once if the view already exists.
     */
    public void setHint(String hint) {
        mHint = hint;
        if (mEtSearch != null) {
            mEtSearch.setHint(hint);
        }
    }

    public void setSeacherListner(SeacherListner seacherListner) {
        mSeacherListner = seacherListner;
    }

    public interface SeacherListner {
        void search(String keyWord);
    }
}
