/*
 * Draws a progress ring in the largest square that fits inside the padding: a background disc, an
 * unfinished arc and a finished arc. The finished arc's sweep is the shown progress divided by
 * max, times 360 degrees. Colours, the starting degree, max and the initial progress come from
 * styled attributes, and the stroke width comes from a dimension. setProgress jumps at once and
 * cancels any running animation. setProgressAnimated animates mShownProgress from its current
 * value and redraws on each frame.
 */
package com.torleno.islearn.coreui.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleno.islearn.coreui.R;

/**
 * A ring that fills clockwise from the starting degree as the progress goes from 0 to max.
 */
public class DonutProgress extends View {

  private final Paint mFinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mUnfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mRect = new RectF();
  /**
   * Canvas degrees, where 0 is at three o'clock and angles grow clockwise; the default of 270
   * starts the ring at the top.
   */
  private int mStartingDegree;
  /**
   * Kept at 1 or more, so the division in onDraw never divides by zero.
   */
  private int mMax;
  private int mProgress;
  /** The ring's current fill, which trails the progress while an animation runs. */
  private float mShownProgress;
  @Nullable
  private ValueAnimator mAnimator;

  public DonutProgress(Context context) {
    this(context, null);
  }

  public DonutProgress(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DonutProgress(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    float stroke = getResources().getDimension(R.dimen.downloading_progress_stroke_width);
    mFinishedPaint.setStyle(Paint.Style.STROKE);
    mFinishedPaint.setStrokeWidth(stroke);
    mUnfinishedPaint.setStyle(Paint.Style.STROKE);
    mUnfinishedPaint.setStrokeWidth(stroke);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyle, 0);
    mFinishedPaint.setColor(array.getColor(R.styleable.DonutProgress_donut_finished_color, Color.BLACK));
    mUnfinishedPaint.setColor(array.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.LTGRAY));
    mBackgroundPaint.setColor(array.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT));
    mStartingDegree = array.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, 270);
    // A styled max of 0 or below becomes 1.
    mMax = Math.max(1, array.getInt(R.styleable.DonutProgress_donut_max, 100));
    // Runs after mMax is set, so the clamp uses the styled max.
    setProgress(array.getInt(R.styleable.DonutProgress_donut_progress, 0));
    array.recycle();
  }

  public int getMax() {
    return mMax;
  }

  /** Values below 1 are ignored. */
  public void setMax(int max) {
    if (max > 0) {
      mMax = max;
      // Clamps the progress to the new max: a progress of 80 becomes 50 when the max is set to 50.
      setProgress(mProgress);
    }
  }

  public int getProgress() {
    return mProgress;
  }

  /** Shows the progress at once, clamped to 0..max. */
  public void setProgress(int progress) {
    if (mAnimator != null) {
      mAnimator.cancel();
    }
    // With a max of 100, a progress of 150 becomes 100 and -5 becomes 0.
    mProgress = Math.max(0, Math.min(progress, mMax));
    mShownProgress = mProgress;
    invalidate();
  }

  /** Moves the ring from what it shows now to the progress over a short animation. */
  public void setProgressAnimated(int progress) {
    float from = mShownProgress;
    setProgress(progress);
    // setProgress copied the new progress into mShownProgress. Restoring from keeps the ring from
    // jumping to the end before the first animation frame.
    mShownProgress = from;
    mAnimator = ValueAnimator.ofFloat(from, mProgress);
    mAnimator.addUpdateListener(animation -> {
      mShownProgress = (float) animation.getAnimatedValue();
      invalidate();
    });
    mAnimator.start();
  }

  public void setFinishedStrokeColor(int color) {
    mFinishedPaint.setColor(color);
    invalidate();
  }

  public void setUnfinishedStrokeColor(int color) {
    mUnfinishedPaint.setColor(color);
    invalidate();
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
    // stroke inside the view.
    float inset = mFinishedPaint.getStrokeWidth() / 2;
    float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
        getHeight() - getPaddingTop() - getPaddingBottom());
    mRect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getPaddingLeft() + size - inset, getPaddingTop() + size - inset);
    canvas.drawOval(mRect, mBackgroundPaint);
    // A shown progress of 25 out of a max of 100 sweeps 90 degrees. The unfinished arc then starts
    // at 270 + 90 degrees and covers the remaining 270.
    float sweep = mShownProgress / mMax * 360f;
    canvas.drawArc(mRect, mStartingDegree + sweep, 360f - sweep, false, mUnfinishedPaint);
    canvas.drawArc(mRect, mStartingDegree, sweep, false, mFinishedPaint);
  }
}
