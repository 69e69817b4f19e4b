/*
 * Draws a half-circle progress gauge: a background arc across the top half of a square, a progress
 * arc over part of it, and a two-circle thumb at the end of the progress. The constructors read
 * XML attributes into fields and then build the paints from those fields, so the paints keep those
 * values from then on. onMeasure derives the height from the width and mRatio. onSizeChanged
 * records the width that onDraw uses to size the arc square, and setProcess changes the progress
 * and asks for a redraw.
 */
package com.draveno.common.widet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.draveno.common.R;

/**
 *  滑动轴
 */
public class CircularSeekBar extends View {

    /**
     * Set in onSizeChanged; onDraw uses it for both sides of the arc's bounding square, so the arc
     * is sized by width alone.
     */
    private int mWidth;
    private int mHeight;

    //当前进度
    private int mProcess = 0;

    //起始角度
    private float mStartAngle = 180;
    //整个控件宽高比例
    private float mRatio = 1.765f;

    //圆弧颜色
    private int mCircleColor;
    /**
     * Colors for the progress arc, the thumb's filled outer disc, its shadow and its inner disc;
     * each falls back to the matching default below when its attribute is absent.
     */
    private int mProcessColor;
    private int mThumbOuterColor;
    private int mThumbOuterShadowColor;
    private int mThumbInnerColor;

    private int defaultCircleColor = 0xffe6ebff;
    private int defaultProcessColor = 0xff83b1ff;
    private int defaultThumbOuterColor = 0xffffffff;
    private int defaultThumbOuterShadowColor = 0xffc8deff;
    private int defaultThumbInnerColor = 0xff599cfc;


    //进度线宽度
    private float mStrokeWidth;
    /**
     * Thumb radii in pixels; the inner disc is drawn after the outer one, so it sits on top.
     */
    private float mRadiusOuter;
    private float mRadiusInner;

    private Paint mCirclePaint;//圆弧画笔
    private Paint mProcessPaint;//进度画笔
    private Paint mThumbOuterPaint;//外圈画笔
    private Paint mThumbInnerPaint;//内圈画笔

    public CircularSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //记录宽高
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void scaleDimensions() {


    }

    /**
     * Reads the styled attributes once. Any attribute that is not set keeps the field's
     * initializer or the dp default, e.g. strokeWidth falls back to 16dp. The TypedArray is
     * recycled at the end and must not be used after that.
     */
    private void initData(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar);
        mProcess = array.getInteger(R.styleable.CircularSeekBar_process, mProcess);
        mStrokeWidth = array.getDimension(R.styleable.CircularSeekBar_strokeWidth, dp2px(16));
        mRadiusOuter = array.getDimension(R.styleable.CircularSeekBar_radiusOuter, dp2px(16));
        mRadiusInner = array.getDimension(R.styleable.CircularSeekBar_radiusInner, dp2px(10));
        mCircleColor = array.getColor(R.styleable.CircularSeekBar_circleColor, defaultCircleColor);
        mProcessColor = array.getColor(R.styleable.CircularSeekBar_processColor, defaultProcessColor);
        mThumbOuterColor = array.getColor(R.styleable.CircularSeekBar_thumbOuterColor, defaultThumbOuterColor);
        mThumbOuterShadowColor = array.getColor(R.styleable.CircularSeekBar_thumbOuterShadowColor, defaultThumbOuterShadowColor);
        mThumbInnerColor = array.getColor(R.styleable.CircularSeekBar_thumbInnerColor, defaultThumbInnerColor);
        mRatio = array.getFloat(R.styleable.CircularSeekBar_ratio, mRatio);
        array.recycle();
    }


    /**
     * Copies the current colors and stroke width into the paints, so later changes to those fields
     * do not reach the paints. Both arcs use round caps, so their ends stick out past the arc by
     * half the stroke width.
     */
    private void initPaint() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);//抗锯齿
        mCirclePaint.setDither(true);//防抖
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.STROKE);//画笔是个空心
        mCirclePaint.setStrokeWidth(mStrokeWidth);//宽度
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);//Cap为线冒处的样式

        mProcessPaint = new Paint();
        mProcessPaint.setAntiAlias(true);
        mProcessPaint.setDither(true);
        mProcessPaint.setColor(mProcessColor);
        mProcessPaint.setStrokeWidth(mStrokeWidth);
        mProcessPaint.setStyle(Paint.Style.STROKE);
        mProcessPaint.setStrokeCap(Paint.Cap.ROUND);

        mThumbOuterPaint = new Paint();
        mThumbOuterPaint.setAntiAlias(true);
        mThumbOuterPaint.setDither(true);
        mThumbOuterPaint.setColor(mThumbOuterColor);
        mThumbOuterPaint.setStyle(Paint.Style.FILL);
        // Blur radius 3 with zero offset gives an even glow around the thumb; it only shows
        // because onDraw switches the view to a software layer.
        mThumbOuterPaint.setShadowLayer(3, 0, 0, mThumbOuterShadowColor);

        mThumbInnerPaint = new Paint();
        mThumbInnerPaint.setAntiAlias(true);
        mThumbInnerPaint.setDither(true);
        mThumbInnerPaint.setColor(mThumbInnerColor);
        mThumbInnerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Order matters: initPaint reads the fields that initData fills.
     */
    private void init(Context context, AttributeSet attrs) {
        initData(context, attrs);
        initPaint();
    }
    /**
     * The value is not clamped. It is used as a percentage of the half circle, so 50 sweeps 90
     * degrees and values above 100 run past the right end.
     */
    public void setProcess(int process) {
        this.mProcess = process;
        invalidate();
    }

    /**
     * Forces an exact height of width / mRatio, e.g. 353 px wide with the default 1.765 gives 200
     * px; a ratio of 0 keeps the parent's height spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, mRatio != 0 ? MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);//软件绘制以显示滑块阴影
        // Inset by twice the stroke width so that the outer half of the stroke and the thumb discs
        // stay inside the view; with the 16dp defaults, the thumb leaves 16dp to the edge.
        float offset = mStrokeWidth * 2;
        RectF rectf = new RectF(offset, offset, mWidth - offset, mWidth - offset);//圆弧外框
        Path path = new Path();//背景冲弧形
        // Maps 0..100 to 0..180 degrees, e.g. 25 gives 45.
        float process = mProcess / 100f * 180;//180进度
        // Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 draws
        // the upper half, from left through top to right.
        path.addArc(rectf, mStartAngle, 180);
        canvas.drawPath(path, mCirclePaint);
        Path path1 = new Path();//进度冲弧形
        path1.addArc(rectf, mStartAngle, process);
        canvas.drawPath(path1, mProcessPaint);
        // Places the thumb at the end of the progress arc, using half the square's width as the
        // radius. Subtracting cos and sin from the center puts 0 degrees at the left end and 90 at
        // the top, e.g. process 90 gives (center x, top of the rect).
        float radians = (float) Math.toRadians(process);
        float centerX = rectf.centerX() - (float) Math.cos(radians) * rectf.width() / 2;//cos代表x坐标
        float centerY = rectf.centerY() - (float) Math.sin(radians) * rectf.width() / 2;//sin值代表y坐标
        canvas.drawCircle(centerX, centerY, mRadiusOuter, mThumbOuterPaint);
        canvas.drawCircle(centerX, centerY, mRadiusInner, mThumbInnerPaint);
    }
    /**
     * Converts dp to pixels with the display density, e.g. 16dp at density 2 gives 32 px.
     */
    public float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getContext().getResources().getDisplayMetrics());
    }
}
