/*
 * Lists the subjects of either the collected set or the wrong-question set, chosen by the type
 * extra that forward writes, and opens the practice collection screen for a tapped subject. The
 * list proxy's getData is overridden to call getCategoryData. That call's mapping step also stores
 * the emitted items in mList, which onItemClick then indexes by position. The list reloads on
 * every onResume.
 */
package com.draveno.main.practice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.draveno.common.activity.BaseActivity;
import com.draveno.homework.exam.view.activity.PracticeCollectionActivity;
import com.draveno.main.R;
import com.draveno.main.api.MainAPI;
import com.draveno.main.practice.bean.PracticeSubject0Bean;
import com.draveno.main.practice.bean.PracticeSubject1Bean;
import com.draveno.main.practice.proxy.PracticeSubjectListViewProxy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PracticeCollectionCategoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Values written to the "type" extra by forward and compared in init and getCategoryData.
     */
    public static int COLLECTION_CATEGORY = 1;
    public static int WRONG_CATEGORY = 2;
    private PracticeSubjectListViewProxy mPracticeSubjectListViewProxy;
    private ViewGroup mVpContentContainer;
    private ViewGroup mVpContent;
    private List<MultiItemEntity> mList;
    private int mPracticeCategory;


    /**
     * The category travels as the int extra "type", which init reads back with 0 as the default
     * when it is absent.
     */
    public static void forward(Context context, int pratieCategory) {
        Intent intent = new Intent(context, PracticeCollectionCategoryActivity.class);
        intent.putExtra("type", pratieCategory);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        mPracticeCategory = getIntent().getIntExtra("type", 0);
        // Only WRONG_CATEGORY gets the wrong-question title; any other value shows the collection
        // title.
        setTabTitle(mPracticeCategory == WRONG_CATEGORY ? R.string.practice_wrong : R.string.practice_collection);
        mVpContentContainer = findViewById(R.id.vp_content_container);
        mVpContent = findViewById(R.id.vp_content);
        addPracticeSubjectListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the subject list after the user comes back from a
        // practice screen.
        initData();
    }

    private void initData() {
        if (mPracticeSubjectListViewProxy != null) {
            mPracticeSubjectListViewProxy.initData();
        }

    }

    private void addPracticeSubjectListView() {
        // An anonymous subclass, so the generic subject list fetches this screen's category. Item
        // clicks are handled by this activity.
        mPracticeSubjectListViewProxy = new PracticeSubjectListViewProxy() {
            @Override
            public Observable<List<MultiItemEntity>> getData() {
                return getCategoryData();
            }
        };
        mPracticeSubjectListViewProxy.setOnItemClickListener(this);
        getViewProxyMannger().addViewProxy(mVpContent, mPracticeSubjectListViewProxy, mPracticeSubjectListViewProxy.getDefaultTag());
    }


    private Observable<List<MultiItemEntity>> getCategoryData() {
        // Only COLLECTION_CATEGORY loads collected subjects; every other value, WRONG_CATEGORY
        // included, loads wrong-question subjects.
        return mPracticeCategory == COLLECTION_CATEGORY ? getCollectionCategory() : getWrongCategory();
    }

    private Observable<List<MultiItemEntity>> getCollectionCategory() {
        return MainAPI.getCollectionCat(1).map(new Function<List<PracticeSubject0Bean>, List<MultiItemEntity>>() {
            @Override
            public List<MultiItemEntity> apply(List<PracticeSubject0Bean> practiceSubject0Beans) throws Exception {
                // The beans are copied into a MultiItemEntity list, the element type the proxy
                // expects, and format is called on each one after it is added.
                List<MultiItemEntity> currentList = new ArrayList<>();
                for (PracticeSubject0Bean bean : practiceSubject0Beans) {
                    currentList.add(bean);
                    bean.format();
                }
                // Keeps the same list that is emitted to the proxy, so click positions map onto
                // it; each reload replaces it.
                mList = currentList;
                return currentList;
            }
        }).compose(bindUntilOnDestoryEvent());

    }

    private Observable<List<MultiItemEntity>> getWrongCategory() {
        // Same mapping as getCollectionCategory, run against the wrong-question endpoint.
        return MainAPI.getWrongCat(1).map(new Function<List<PracticeSubject0Bean>, List<MultiItemEntity>>() {
            @Override
            public List<MultiItemEntity> apply(List<PracticeSubject0Bean> practiceSubject0Beans) throws Exception {
                List<MultiItemEntity> currentList = new ArrayList<>();
                for (PracticeSubject0Bean bean : practiceSubject0Beans) {
                    currentList.add(bean);
                    bean.format();
                }
                mList = currentList;
                return currentList;
            }
        }).compose(bindUntilOnDestoryEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.acivity_practice_collection;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null)
            return;
        // Clicks before the first load completes, or on an empty result, are ignored, since mList
        // has nothing to index.
        if (mList == null || mList.size() == 0) {
            return;
        }
        forwardPracticeing(position);
    }

    public void forwardPracticeing(int position) {
        // position is used as an index into mList, the list emitted by the most recent load.
        MultiItemEntity multiItemEntity = mList.get(position);

        String idClass;
        String title;
        // Entries that are not PracticeSubject0Bean are read as PracticeSubject1Bean; either way
        // the id and the name are passed on.
        if (multiItemEntity instanceof PracticeSubject0Bean) {
            idClass = ((PracticeSubject0Bean) multiItemEntity).getId();
            title = ((PracticeSubject0Bean) multiItemEntity).getName();
        } else {
            idClass = ((PracticeSubject1Bean) multiItemEntity).getId();
            title = ((PracticeSubject1Bean) multiItemEntity).getName();
        }
        // The current category is passed along with the subject id and its name as the title.
        PracticeCollectionActivity.forward(this, idClass, mPracticeCategory, title);
    }

    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }


}
