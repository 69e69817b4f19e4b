/*
 * Shows a practice report. init wires the views and two empty adapters, reads the practice id from
 * the launching intent and requests the detail. When the detail arrives, onNext fills the name,
 * end time, counts, rate ring, answer sheet grid and a one-item summary list, and stores the bean
 * in practiceBean. onClick reads practiceBean to open PracticeQuestionActivity, so the two
 * analysis buttons do nothing until the request has delivered a non-null result. forward puts the
 * id extra that this screen reads.
 */
package com.draveno.homework.exam.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.draveno.common.activity.BaseActivity;
import com.draveno.common.server.observer.DefaultObserver;
import com.draveno.common.utils.Parser;
import com.draveno.common.widet.CircularSeekBar;
import com.draveno.homework.R;
import com.draveno.homework.exam.adapter.PracticeReportAdapter;
import com.draveno.homework.exam.adapter.examnum.ReportQuestionNumAdapter;
import com.draveno.homework.exam.api.PracticeAPI;
import com.draveno.homework.exam.bean.PracticeBean;
import com.draveno.homework.exam.bean.PracticeSubject0Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习报告
 */
public class PracticeReportActivity extends BaseActivity implements View.OnClickListener {

    private String mBrushId;
    private TextView tvName;
    private TextView tvEndTime;
    private TextView tvNum;
    private TextView tvRate;
    private CircularSeekBar circularSeekBar;
    private RecyclerView recyclerViewAnswer;
    private TextView subjectTotal, subjectCorrect, subjectWrong, totalTime;
    private RecyclerView detailView;
    private ReportQuestionNumAdapter reportQuestionNumAdapter;
    /**
     * Holds the single summary row built in onNext; the row is expanded right after its data is
     * set.
     */
    PracticeReportAdapter<PracticeSubject0Bean> adapter;
    private View mContainer;
    /**
     * Stays null until the detail request delivers a bean; onClick relies on that to ignore taps
     * made before then.
     */
    private PracticeBean practiceBean;
    private JSONObject mData;

    @Override
    public void init() {
        setTabTitle(R.string.practice_report);
        tvName = findViewById(R.id.name);
        tvEndTime = findViewById(R.id.endTime);
        tvNum = findViewById(R.id.num);
        tvRate = findViewById(R.id.rate);
        circularSeekBar = findViewById(R.id.view_rate);
        recyclerViewAnswer = findViewById(R.id.answerSheetView);
        // The answer sheet shows five cells per row.
        recyclerViewAnswer.setLayoutManager(new GridLayoutManager(this, 5));
        // Both adapters start with null data and only receive items from the detail response.
        reportQuestionNumAdapter = new ReportQuestionNumAdapter(null);
        recyclerViewAnswer.setAdapter(reportQuestionNumAdapter);
        subjectTotal = findViewById(R.id.subject_total);
        subjectCorrect = findViewById(R.id.subject_correct);
        subjectWrong = findViewById(R.id.subject_wrong);
        totalTime = findViewById(R.id.total_time);
        findViewById(R.id.analysisAll).setOnClickListener(this);
        findViewById(R.id.analysisWrong).setOnClickListener(this);
        detailView = findViewById(R.id.detailView);
        adapter = new PracticeReportAdapter<>(null);
        detailView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        detailView.setAdapter(adapter);
        // Read from the extra that forward writes under the same key.
        mBrushId = getIntent().getStringExtra("id");
        getData(mBrushId);
    }

    private void getData(String id) {
        PracticeAPI.getDetail(id).compose(bindToLifecycle()).subscribe(new DefaultObserver<PracticeBean>() {
            @Override
            public void onNext(PracticeBean bean) {
                // A null result leaves the screen unfilled and practiceBean null.
                if (bean == null) {
                    return;
                }
                practiceBean = bean;
                tvName.setText(bean.getClassname());
                tvEndTime.setText(bean.getEndtime());
                tvNum.setText(bean.getCorrect_nums());
                // Shows correct over total; for example, 7 correct of 10 gives "7/10".
                tvRate.setText(bean.getCorrect_nums() + "/" + bean.getNums());
                circularSeekBar.setProcess(bean.getRate());
                reportQuestionNumAdapter.setData(bean.getSheet());
                subjectTotal.setText(bean.getNums() + "题");
                subjectCorrect.setText(bean.getCorrect_nums() + "题");
                subjectWrong.setText(bean.getError_nums() + "题");
                Parser parser = new Parser();
                parser.setModel(Parser.MODEL_CHINESE);
                parser.setUnit(Parser.UNIT_SECOND);
                parser.setMinLength(true);
                // length is parsed as a long and read in seconds (UNIT_SECOND); a non-numeric
                // string makes Long.parseLong throw NumberFormatException inside this callback.
                totalTime.setText(parser.parse(Long.parseLong(bean.getLength())));
                PracticeSubject0Bean subject0Bean = new PracticeSubject0Bean();
                subject0Bean.setName(bean.getClassname());
                // Builds the summary line from the total, the correct count, the rate as a
                // percentage and the same formatted duration; for example, 10 questions with 7
                // right and rate 70 reads 共10道，答对7道，正确率70%,用时 followed by the time.
                subject0Bean.setDes("共" + bean.getNums() + "道，答对" + bean.getCorrect_nums() + "道，正确率" + bean.getRate() + "%,用时" + parser.parse(Long.parseLong(bean.getLength())));
                List<PracticeSubject0Bean> list = new ArrayList<>();
                list.add(subject0Bean);
                adapter.setData(list);
                // expandAll runs after setData so the new summary row appears expanded.
                adapter.expandAll();

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_report;
    }

    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, PracticeReportActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (practiceBean == null) {
            return;
        }
        if (v.getId() == R.id.analysisAll) {
            // analysisAll passes mode 2 and analysisWrong passes 3, each with the practice id and
            // class name.
            PracticeQuestionActivity.forward(this, practiceBean.getId(), 2, practiceBean.getClassname());
        } else if (v.getId() == R.id.analysisWrong) {
            PracticeQuestionActivity.forward(this, practiceBean.getId(), 3, practiceBean.getClassname());
        }
    }
}
