// Stand-in for com.github.florent37:viewtooltip (not served here): a tooltip bubble shown next to an
// anchor view, built on a PopupWindow holding a TextView (or the given custom view).
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * Shows a plain popup beside the anchor with no arrow and no show or hide animation, both of which
 * the library draws.
 */
public class ViewTooltip {
  public enum Position { LEFT, RIGHT, TOP, BOTTOM }

  public enum ALIGN { START, CENTER, END }

  public interface ListenerHide {
    void onHide(View view);
  }

  private final View anchor;
  private final TooltipView tooltipView;

  private ViewTooltip(View anchor) {
    this.anchor = anchor;
    this.tooltipView = new TooltipView(anchor);
  }

  public static ViewTooltip on(View view) {
    return new ViewTooltip(view);
  }

  /**
   * The activity is ignored here; the library takes its context from it.
   */
  public static ViewTooltip on(Activity activity, View view) {
    return new ViewTooltip(view);
  }

  public ViewTooltip position(Position position) {
    tooltipView.position = position;
    return this;
  }

  public ViewTooltip align(ALIGN align) {
    tooltipView.align = align;
    return this;
  }

  public ViewTooltip text(@StringRes int text) {
    tooltipView.textView().setText(text);
    return this;
  }

  public ViewTooltip text(CharSequence text) {
    tooltipView.textView().setText(text);
    return this;
  }

  public ViewTooltip textColor(int color) {
    tooltipView.textView().setTextColor(color);
    return this;
  }

  public ViewTooltip textSize(int unit, float size) {
    tooltipView.textView().setTextSize(unit, size);
    return this;
  }

  public ViewTooltip color(int color) {
    tooltipView.background.setColor(color);
    return this;
  }

  public ViewTooltip corner(int corner) {
    tooltipView.background.setCornerRadius(corner);
    return this;
  }

  public ViewTooltip withShadow(boolean withShadow) {
    tooltipView.popup.setElevation(withShadow ? tooltipView.dp(4) : 0f);
    return this;
  }

  public ViewTooltip customView(View customView) {
    tooltipView.content = customView;
    return this;
  }

  public ViewTooltip autoHide(boolean autoHide, long duration) {
    tooltipView.autoHideDuration = autoHide ? duration : 0L;
    return this;
  }

  public ViewTooltip clickToHide(boolean clickToHide) {
    tooltipView.clickToHide = clickToHide;
    return this;
  }

  public ViewTooltip onHide(ListenerHide listenerHide) {
    tooltipView.listenerHide = listenerHide;
    return this;
  }

  public TooltipView show() {
    tooltipView.show();
    return tooltipView;
  }

  public void close() {
    tooltipView.close();
  }

  public static class TooltipView {
    private final View anchor;
    private final PopupWindow popup;
    private final GradientDrawable background = new GradientDrawable();
    private View content;
    private Position position = Position.TOP;
    private ALIGN align = ALIGN.CENTER;
    private long autoHideDuration = 0L;
    private boolean clickToHide = true;
    private ListenerHide listenerHide;
    private final Runnable closeRunnable = this::close;

    TooltipView(View anchor) {
      this.anchor = anchor;
      this.popup = new PopupWindow(anchor.getContext());
      int padding = (int) dp(8);
      TextView text = new TextView(anchor.getContext());
      text.setPadding(padding, padding, padding, padding);
      content = text;
    }

    float dp(float value) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, anchor.getResources().getDisplayMetrics());
    }

    TextView textView() {
      return (TextView) content;
    }

    void show() {
      content.setBackground(background);
      if (clickToHide) {
        content.setOnClickListener(v -> close());
      }
      popup.setContentView(content);
      popup.setBackgroundDrawable(null);
      popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      popup.setOutsideTouchable(clickToHide);
      popup.setOnDismissListener(() -> {
        anchor.removeCallbacks(closeRunnable);
        if (listenerHide != null) {
          listenerHide.onHide(content);
        }
      });
      content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int width = content.getMeasuredWidth();
      int height = content.getMeasuredHeight();
      int x;
      int y;
      switch (position) {
        case LEFT:
          x = -width;
          y = -(anchor.getHeight() + height) / 2;
          break;
        case RIGHT:
          x = anchor.getWidth();
          y = -(anchor.getHeight() + height) / 2;
          break;
        case BOTTOM:
          x = alignedX(width);
          y = 0;
          break;
        default:
          x = alignedX(width);
          y = -(anchor.getHeight() + height);
          break;
      }
      popup.showAsDropDown(anchor, x, y);
      if (autoHideDuration > 0) {
        anchor.postDelayed(closeRunnable, autoHideDuration);
      }
    }

    private int alignedX(int width) {
      switch (align) {
        case START:
          return 0;
        case END:
          return anchor.getWidth() - width;
        default:
          return (anchor.getWidth() - width) / 2;
      }
    }

    public void close() {
      if (popup.isShowing()) {
        popup.dismiss();
      }
    }

    /**
     * Same as close() here; in the library closeNow removes the tooltip at once, skipping the
     * closing animation.
     */
    public void closeNow() {
      close();
    }
  }
}
