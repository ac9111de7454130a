/*
 * Draws a small red rounded label over another view by splicing a FrameLayout into the view tree.
 * On construction the target is wrapped: the container takes the target's slot and layout params
 * in its parent, the target moves inside it, and the badge is stacked on top, hidden. show
 * rebuilds the FrameLayout params from the current position and margins each time, so setPosition
 * and resetMargins take effect on the next show or toggle. The visible flag, not the view tree,
 * drives toggle and isShown.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * A class which draws a badge over Views.
 */
public final class BadgeView extends TextView {

	private static final int badgeColor = Color.parseColor("#CCFF0000");//红色

	public static final int POSITION_TOP_LEFT = 1;

	public static final int POSITION_TOP_RIGHT = 2;

	public static final int POSITION_BOTTOM_LEFT = 3;

	public static final int POSITION_BOTTOM_RIGHT = 4;

	public static final int POSITION_CENTER = 5;

	/**
	 * Static, so all badges share one pair; each new badge replaces both with fresh 200 ms fades.
	 */
	private static Animation fadeIn;

	private static Animation fadeOut;

	private Context context;

	private View target;

	/** 设置标签的显示位置，默认在右上角. */
	private int position;

	private int horizontalMargin;

	private int verticalMargin;

	private ShapeDrawable background;

	private int backgroundColor;

	private boolean visible;

	/**
	 * Index of the tab view used when the target is a TabWidget; the public constructor always
	 * passes 0.
	 */
	private int tabIndex;

	public BadgeView(Context context, View target) {

		this(context, null, android.R.attr.textViewStyle, target,0);
	}

	private BadgeView(Context context, AttributeSet attrs, int defStyle, View target,
			int tabIndex) {

		// Passes null attributes and the default text view style whatever attrs and defStyle hold.
		super(context, null, android.R.attr.textViewStyle);
		init(context, target, tabIndex);
	}

	/** 初始化 */
	private void init(Context context, View target, int tabIndex) {

		this.context = context;
		this.target = target;
		this.tabIndex = tabIndex;

		//初始化默认属性
		position = POSITION_TOP_RIGHT;
		horizontalMargin = dipToPx(5);
		verticalMargin = dipToPx(5);
		backgroundColor = badgeColor;

		setTypeface(Typeface.DEFAULT_BOLD);
		final int paddingPixels = dipToPx(5);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(Color.WHITE);

		//初始化动画特效
		fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(200);

		fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setDuration(200);

		// Starts hidden; with a target, applyTo adds the badge as GONE and the caller must show or
		// toggle it, while without a target show runs at once.
		visible = false;

		//判断BadgeView是否依附于目标视图
		if (this.target != null) {

			applyTo(this.target);

		} else {

			show(false, null);
		}
	}

	private void applyTo(View target) {
		//获取目标视图的布局
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		//获取目标视图父类装饰视图，例如依附于LinearLayout的视图其父类为LinearLayout
		ViewParent parent = target.getParent();
		//定义默认大小的FrameLayout
		FrameLayout container = new FrameLayout(context);

		//若依附目标为TabWidget，则获取对应的TabWidget的子视图作为父视图
		if (target instanceof TabWidget) {
			// The badge attaches to the tab's own view, so its position is relative to that tab
			// rather than the whole TabWidget.
			target = ((TabWidget) target).getChildTabViewAt(tabIndex);
			this.target = target;

			((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

			this.setVisibility(View.GONE);
			container.addView(this);
		} else {
			//获取目标在父视图的位置并将目标从其父视图中移除
			ViewGroup group = ((ViewGroup) parent);
			int index = group.indexOfChild(target);

			// Removing the target first and inserting the container at the same index with the
			// target's params keeps the sibling order and the space the target had.
			group.removeView(target);
			group.addView(container, index, lp);

			container.addView(target);

			this.setVisibility(View.GONE);
			// Added after the target so FrameLayout draws the badge above it.
			container.addView(this);

			group.invalidate();
		}

	}

	public void setPosition(int position) {

		this.position = position;
	}

	public void resetMargins(int horizontalMargin, int verticalMargin) {

		this.horizontalMargin = horizontalMargin;
		this.verticalMargin = verticalMargin;
	}

	public void resetColor(int newColor) {

		backgroundColor = newColor;

		background = createBackground();
		// Swaps the drawable immediately, even while hidden, so the new color shows without
		// another show call.
		setBackgroundDrawable(background);
	}

	public void hide() {

		hideAnimated(false, null);
	}

	public void toggle() {

		toggleAnimated(false, null, null);
	}

	/** 显示时使用动画，隐藏时不使用动画 */
	public void toggle(Animation animIn, Animation animOut) {

		toggleAnimated(true, animIn, null);
	}

	private void show(boolean animate, Animation anim) {

		// Creates the background only the first time; after resetColor the view already has one
		// and this is skipped.
		if (getBackground() == null) {
			if (background == null) {
				background = createBackground();
			}
			setBackgroundDrawable(background);
		}

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// A position outside the five constants leaves gravity at its default and sets no margins.
		switch (position) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
			break;
		case POSITION_TOP_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.setMargins(0, verticalMargin, horizontalMargin, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			lp.setMargins(0, 0, horizontalMargin, verticalMargin);
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			lp.setMargins(0, 0, 0, 0);
			break;
		}

		setLayoutParams(lp);

		if (animate) {
			this.startAnimation(anim);
		}
		this.setVisibility(View.VISIBLE);
		visible = true;
	}

	private void hideAnimated(boolean animate, Animation anim) //隐藏
	{

		this.setVisibility(View.GONE);

		if (animate) {
			this.startAnimation(anim);
		}

		visible = false;
	}

	private void toggleAnimated(boolean animate, Animation animIn, Animation animOut) {//转换动画

		// Animates only when the flag is set and the chosen animation is non-null, so
		// startAnimation never gets null.
		if (visible) {
			hideAnimated(animate && animOut != null, animOut);
		} else {
			show(animate && animIn != null, animIn);
		}
	}

	private int dipToPx(int dips) {//转换

		// Converts density-independent pixels and truncates; for example 5 dp at a density of 1.5
		// gives 7.5, returned as 7.
		return (int)TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						dips, getResources().getDisplayMetrics());
	}

	private ShapeDrawable createBackground() {
		final int r = dipToPx(8);
		// Eight radii, an x and y pair for each of the four corners, all 8 dp, round every corner
		// equally.
		final float[] roundedCorners = new float[] { r, r, r, r, r, r, r, r };
		ShapeDrawable bg = new ShapeDrawable(new RoundRectShape(
				roundedCorners, null, null));
		bg.getPaint().setColor(backgroundColor);
		return bg;
	}

	@Override
	public boolean isShown() {
		// Reports the badge's own flag, so it can be true while an ancestor is hidden.
		return visible;
	}

}
