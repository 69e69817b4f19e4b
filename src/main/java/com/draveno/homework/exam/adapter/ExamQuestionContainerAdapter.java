/*
 * Binds exam questions into a list where every question type uses the same container layout, and
 * an ExamQuestionViewProxy fills in the question body. convert picks a branch by view type. Each
 * branch looks up the proxy cached for that container view, or creates one with the shared answer
 * listener and a type-specific item view, and registers it with the proxy manager. The bean is
 * then linked to its proxy, so getItemProxy can reach it by position. After the first bind,
 * subclasses get onFirstConvert. setData(index, ...) arms that hook again, and setOnAnswerListner
 * must be called before proxies are created.
 */
package com.draveno.homework.exam.adapter;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.draveno.common.adapter.base.BaseReclyViewHolder;
import com.draveno.common.proxy.BaseProxyMannger;
import com.draveno.homework.R;
import com.draveno.homework.exam.bean.ExamQuestionBean;
import com.draveno.homework.exam.business.ExamHelper;
import com.draveno.homework.exam.view.proxy.question.ExamQuestionViewProxy;
import com.draveno.homework.exam.view.proxy.question.item.FullBlankViewProxy;
import com.draveno.homework.exam.view.proxy.question.item.MoreChooseViewProxy;
import com.draveno.homework.exam.view.proxy.question.item.SingleChooseViewProxy;
import com.draveno.homework.exam.view.proxy.question.item.WriteViewProxy;

import java.util.List;

/**
 * 试题容器适配器
 */
public abstract class ExamQuestionContainerAdapter extends BaseMultiItemQuickAdapter<ExamQuestionBean, BaseReclyViewHolder> {



    /**
     * Proxy per container view. A recycled holder brings back the same container, so its proxy,
     * with its item view kind fixed at creation, is reused rather than rebuilt.
     */
    private ArrayMap<View, ExamQuestionViewProxy> mArrayMap;
    /**
     * Manager that every new proxy is registered with, keyed by its container and the proxy's
     * default tag.
     */
    private BaseProxyMannger mBaseProxyMannger;
    /**
     * Handed to a proxy only when it is created. Changing it later does not reach proxies that
     * already exist.
     */
    private ExamQuestionViewProxy.OnAnswerListner mOnAnswerListner;


    /**
     * All six question types map to one container layout; only the proxy chosen in convert tells
     * them apart.
     */
    public ExamQuestionContainerAdapter(List<ExamQuestionBean> data, BaseProxyMannger mBaseProxyMannger) {
        super(data);
        addItemType(ExamHelper.TYPE_SINGLE, R.layout.item_exam_question_container);
        addItemType(ExamHelper.TYPE_JUDGE, R.layout.item_exam_question_container);
        addItemType(ExamHelper.TYPE_MORE, R.layout.item_exam_question_container);
        addItemType(ExamHelper.TYPE_WRITE, R.layout.item_exam_question_container);
        addItemType(ExamHelper.TYPE_BLANK, R.layout.item_exam_question_container);
        addItemType(ExamHelper.TYPE_INDEFINITE, R.layout.item_exam_question_container);
        this.mBaseProxyMannger = mBaseProxyMannger;
    }


    /**
     * True until the next bind has run. The base setData(index, ...) override sets it back to
     * true.
     */
    private boolean mFirst = true;

    @Override
    protected void convert(BaseReclyViewHolder helper, ExamQuestionBean item) {
        // Created on the first bind rather than in the constructor; every convertN branch reads
        // it.
        if (mArrayMap == null) {
            mArrayMap = new ArrayMap<>();
        }
        // TYPE_JUDGE reuses the single-choice item view, and TYPE_INDEFINITE shares convert3 with
        // TYPE_MORE. A type with no case binds nothing but still triggers the first-convert hook.
        switch (helper.getItemViewType()) {
            case ExamHelper.TYPE_SINGLE:
                convert1(helper, item);
                break;
            case ExamHelper.TYPE_JUDGE:
                convert2(helper, item);
                break;
            case ExamHelper.TYPE_MORE:
                convert3(helper, item);
                break;
            case ExamHelper.TYPE_INDEFINITE:
                convert3(helper, item);
                break;
            case ExamHelper.TYPE_WRITE:
                convert4(helper, item);
                break;
            case ExamHelper.TYPE_BLANK:
                convert5(helper, item);
                break;
        }
        // Runs after the branch, so the first bound item already has its proxy linked when
        // subclasses react.
        if (mFirst) {
            onFirstConvert();
            mFirst = false;
        }
    }


    /**
     * Single-choice questions: reuse or build the container's proxy, then show the item.
     */
    private void convert1(BaseReclyViewHolder helper, ExamQuestionBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ExamQuestionViewProxy proxy = mArrayMap.get(container);
        if (proxy == null) {
            proxy = new ExamQuestionViewProxy();
            proxy.setOnAnswerListner(mOnAnswerListner);
            mArrayMap.put(container, proxy);
            proxy.setBaseItemView(new SingleChooseViewProxy());
            // Registration happens once per container, at the moment its proxy is created.
            mBaseProxyMannger.addViewProxy(container,proxy, proxy.getDefaultTag());
        }
        // The item points to the proxy now showing it. Once the container is recycled, setData
        // takes that proxy from the item scrolled away.
        item.setViewProxy(proxy);
        proxy.setData(item);
    }

    /**
     * Judge questions take the same path as convert1, including the SingleChooseViewProxy body.
     */
    private void convert2(BaseReclyViewHolder helper, ExamQuestionBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ExamQuestionViewProxy proxy = mArrayMap.get(container);
        if (proxy == null) {
            proxy = new ExamQuestionViewProxy();
            proxy.setOnAnswerListner(mOnAnswerListner);
            mArrayMap.put(container, proxy);
            proxy.setBaseItemView(new SingleChooseViewProxy());
            mBaseProxyMannger.addViewProxy(container,proxy, proxy.getDefaultTag());
        }
        item.setViewProxy(proxy);
        proxy.setData(item);
    }

    /**
     * Multiple-choice and indefinite-choice questions, shown with a MoreChooseViewProxy body.
     */
    private void convert3(BaseReclyViewHolder helper, ExamQuestionBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ExamQuestionViewProxy proxy = mArrayMap.get(container);
        if (proxy == null) {
            proxy = new ExamQuestionViewProxy();
            proxy.setOnAnswerListner(mOnAnswerListner);
            mArrayMap.put(container, proxy);
            proxy.setBaseItemView(new MoreChooseViewProxy());
            mBaseProxyMannger.addViewProxy(container, proxy, proxy.getDefaultTag());
        }
        item.setViewProxy(proxy);
        proxy.setData(item);
    }

    /**
     * Written-answer questions, shown with a WriteViewProxy body.
     */
    private void convert4(BaseReclyViewHolder helper, ExamQuestionBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ExamQuestionViewProxy proxy = mArrayMap.get(container);
        if (proxy == null) {
            proxy = new ExamQuestionViewProxy();
            proxy.setOnAnswerListner(mOnAnswerListner);
            mArrayMap.put(container, proxy);
            proxy.setBaseItemView(new WriteViewProxy());
            mBaseProxyMannger.addViewProxy(container, proxy, proxy.getDefaultTag());
        }
        item.setViewProxy(proxy);
        proxy.setData(item);
    }

    /**
     * Fill-in-the-blank questions, shown with a FullBlankViewProxy body.
     */
    private void convert5(BaseReclyViewHolder helper, ExamQuestionBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ExamQuestionViewProxy proxy = mArrayMap.get(container);
        if (proxy == null) {
            proxy = new ExamQuestionViewProxy();
            proxy.setOnAnswerListner(mOnAnswerListner);
            mArrayMap.put(container, proxy);
            proxy.setBaseItemView(new FullBlankViewProxy());
            mBaseProxyMannger.addViewProxy(container, proxy, proxy.getDefaultTag());
        }
        item.setViewProxy(proxy);
        proxy.setData(item);
    }

    /**
     * Replacing one item arms the hook again, so the next bind calls onFirstConvert once more.
     */
    @Override
    public void setData(int index, ExamQuestionBean data) {
        super.setData(index, data);
        mFirst = true;
    }

    /**
     * Called once after the first bind, and again after each setData(index, ...).
     */
    public abstract void onFirstConvert();

    /**
     * 获取item视图代理类
     */
    public ExamQuestionViewProxy getItemProxy(int position) {
        // Returns the proxy last linked to the bean at this position. It is null when getItem
        // yields no bean or the bean has never been bound.
        ExamQuestionBean bean = getItem(position);
        return bean != null ? bean.getViewProxy() : null;
    }

    /**
     * Set this before the list binds; only proxies created afterwards receive it.
     */
    public void setOnAnswerListner(ExamQuestionViewProxy.OnAnswerListner onAnswerListner) {
        mOnAnswerListner = onAnswerListner;
    }
}
