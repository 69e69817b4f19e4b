/*
 * Shows, inside a dialog, a horizontal list where the user chooses between the current course and
 * packages that contain it. initView reads the host dialog and a ProjectBean from the arg map and
 * sizes the root view. It then loads packages with PackgeAPI.getListByCourse(id, 1). The response
 * is flattened into section rows: a header, the current course (checked), a second header, then
 * each package followed by its numbered courses. Confirm dismisses the dialog and passes the
 * adapter's selected bean to the ExportListner.
 */
package com.draveno.shop.view.proxy;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draveno.common.CommonAppConfig;
import com.draveno.common.custom.refresh.RxRefreshView;
import com.draveno.common.proxy.RxViewProxy;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.ListUtil;
import com.draveno.detail.packge.api.PackgeAPI;
import com.draveno.inside.bean.PackgeBean;
import com.draveno.inside.bean.ProjectBean;
import com.draveno.shop.R;
import com.draveno.shop.adapter.SelectPackgeAdapter;
import com.draveno.shop.bean.SectionSelectPackgeBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPackgeViewProxy extends RxViewProxy implements View.OnClickListener {
    private RecyclerView mReclyView;
    private SelectPackgeAdapter mSelectPackgeAdapter;
    /**
     * Host dialog passed in under "dialog"; it can be null, and onClick checks for that.
     */
    private Dialog mDialog;
    /**
     * Set through setExportListner; without it, confirm only closes the dialog.
     */
    private ExportListner mExportListner;

    @Override
    protected void initView(ViewGroup rootView) {
        super.initView(rootView);
        mReclyView = findViewById(R.id.reclyView);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        mSelectPackgeAdapter = new SelectPackgeAdapter(null);
        mReclyView.setAdapter(mSelectPackgeAdapter);
        // The arg map must hold a ProjectBean under "data", because getData reads its id right
        // away.
        mDialog = (Dialog) getArgMap().get("dialog");
        // Sets a horizontal linear layout on the recycler.
        RxRefreshView.ReclyViewSetting setting = RxRefreshView.ReclyViewSetting.createLinearSetting(getActivity(), RecyclerView.HORIZONTAL);
        setting.settingRecyclerView(mReclyView);
        ProjectBean projectBean = (ProjectBean) getArgMap().get("data");
        getData(projectBean);
        // Fills the window width and 70% of its height; a 2000 px tall window gives a 1400 px
        // root.
        rootView.getLayoutParams().width = CommonAppConfig.getWindowWidth();
        rootView.getLayoutParams().height = (int) (CommonAppConfig.getWindowHeight() * 0.7);
    }

    private void getData(ProjectBean projectBean) {
        // bindToLifecycle stops the result from being delivered after the proxy's lifecycle ends.
        PackgeAPI.getListByCourse(projectBean.getId(), 1)
                .compose(bindToLifecycle())
                .subscribe(new DefaultObserver<List<PackgeBean>>() {
                    @Override
                    public void onNext(List<PackgeBean> packgeBeans) {
                        List<SectionSelectPackgeBean> list = new ArrayList<>();
                        // Rows built with true are section headers holding only a title string.
                        list.add(new SectionSelectPackgeBean(true, getString(R.string.current_course)));
                        // Clears the handled price and shows the actual price, so the current
                        // course row displays its own price.
                        projectBean.setHandlePrice(null);
                        projectBean.setShowActualPrice(true);
                        SectionSelectPackgeBean sectionSelectPackgeBean = new SectionSelectPackgeBean(projectBean);
                        // The current course row starts as the checked row.
                        sectionSelectPackgeBean.setChecked(true);
                        list.add(sectionSelectPackgeBean);
                        list.add(new SectionSelectPackgeBean(true, getString(R.string.join_course)));
                        // With a null package list, only the current course section and an empty
                        // second header are shown.
                        if (packgeBeans != null) {
                            for (PackgeBean packgeBean : packgeBeans) {
                                packgeBean.setShowActualPrice(true);
                                SectionSelectPackgeBean sectionSelectPackgeBean1 = new SectionSelectPackgeBean(packgeBean);
                                // Each package row gets item type 5 and a top border, which opens
                                // the frame around its course rows.
                                sectionSelectPackgeBean1.setBackgroundId(R.drawable.border_packge_top);
                                sectionSelectPackgeBean1.setItemType(5);
                                list.add(sectionSelectPackgeBean1);
                                List<ProjectBean> projectBeanList = packgeBean.getProjectBeanList();
                                // A package with no courses ends with just its top-bordered row.
                                if (!ListUtil.haveData(projectBeanList)) {
                                    continue;
                                }
                                int size = projectBeanList.size();
                                for (int i = 0; i < size; i++) {
                                    ProjectBean bean = projectBeanList.get(i);
                                    SectionSelectPackgeBean bean1 = new SectionSelectPackgeBean(bean);
                                    // Course numbers start at 1 within each package.
                                    bean1.setNumber(i + 1);
                                    list.add(bean1);
                                    // The type is set after the row is added; this works because
                                    // the list holds the same object.
                                    bean1.setItemType(12);
                                    // The last course closes the frame with a bottom border and
                                    // the others get side borders. With size 3, rows 1 and 2 get
                                    // left_right and row 3 gets bottom; with size 1, the single
                                    // row gets bottom.
                                    if (size == 1) {
                                        bean1.setBackgroundId(R.drawable.border_packge_bottom);
                                    } else if (size > 1) {
                                        if (i == size - 1) {
                                            bean1.setBackgroundId(R.drawable.border_packge_bottom);
                                        } else {
                                            bean1.setBackgroundId(R.drawable.border_packge_left_right);
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces all adapter rows with the newly built list.
                        mSelectPackgeAdapter.setData(list);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Dismisses the dialog first, then exports the adapter's selection.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mExportListner != null) {
            mExportListner.export(mSelectPackgeAdapter.getSelectData());
        }
    }


    public void setExportListner(ExportListner exportListner) {
        mExportListner = exportListner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_select_packge;
    }

    /**
     * Receives the ProjectBean chosen on confirm.
     */
    public interface ExportListner {
        void export(ProjectBean bean);
    }

    /**
     * Views are found by id, so ButterKnife binding is skipped.
     */
    @Override
    protected boolean shouldBindButterKinfe() {
        return false;
    }
}
