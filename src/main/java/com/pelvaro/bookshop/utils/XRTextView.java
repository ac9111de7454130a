/*
 * Draws its own text one character at a time as a TextView, wrapping by measured glyph width, and
 * then sets its height from the number of lines used. Size, color, padding and margins come from
 * the programmatic constructor. When the view is inflated from XML, they come instead from integer
 * attributes in the rong.android.TextView namespace, with defaults. The wrap width is taken from
 * the parent's measured width on every draw.
 */
package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yuetaowang.R;

public class XRTextView extends TextView{
	private int textColor;
	private String text;
	/**
	 * lineSpacing scales each baseline: at textSize 26, line n sits at (n+1)*26*1.3, so 33.8, then
	 * 67.6.
	 */
	private float textSize, marginLeft, marginRight, paddingLeft, paddingRight, availableWidth, lineSpacing = 1.3f;
	private Paint textPaint = new Paint(), accentPaint = new Paint(); 
	private float extraSpacing = 0f;

	public XRTextView(Context context, float textSize, int textColor, float paddingLeft, float paddingRight, float marginLeft, float marginRight) {
		super(context);
		this.textSize = textSize;
		this.textColor = textColor;
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
		this.marginLeft = marginLeft;
		this.marginRight = marginRight;
		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		accentPaint.setAntiAlias(true);
		accentPaint.setTextSize(textSize);
		accentPaint.setColor(Color.RED);
	}
	
	public XRTextView(Context context, AttributeSet attrs) {    
		super(context, attrs);
		String androidNs = "http://schemas.android.com/apk/res/android";
		String attrName = "text";
		// Only android:text is read from the Android namespace. The other values come from this
		// class's own namespace and fall back to the given defaults when absent.
		this.text = attrs.getAttributeValue(androidNs, attrName);
		this.textSize = attrs.getAttributeIntValue("rong.android.TextView", "textSize", 26);
		this.textColor = attrs.getAttributeIntValue("rong.android.TextView", "textColor", R.color.blackhui);
		this.paddingLeft = attrs.getAttributeIntValue("rong.android.TextView", "paddingLeft", 0);
		this.paddingRight = attrs.getAttributeIntValue("rong.android.TextView", "paddingRight", 10);
		this.marginLeft = attrs.getAttributeIntValue("rong.android.TextView", "marginLeft", 0);
		this.marginRight = attrs.getAttributeIntValue("rong.android.TextView", "marginRight", 20);
		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		accentPaint.setAntiAlias(true);
		accentPaint.setTextSize(textSize);
		accentPaint.setColor(Color.BLUE);
	}
	
	// Draws the text character by character, wrapping to a new line when the width runs out
	protected void onDraw(Canvas canvas) {
		float x = 0f, width;
		// Example with the XML defaults and a parent 720 wide: 720 - 0 - 10 - 0 - 20 = 690 for
		// text.
		availableWidth = ((View)this.getParent()).getMeasuredWidth() - paddingLeft - paddingRight - marginLeft - marginRight;
		text = this.getText().toString();
		if (text == null) {
			return;
		}
		char[] textArray = text.toCharArray();
		int i = 0, count = 0;
		for (i = 0; i < textArray.length; i ++) {
			width = textPaint.measureText(textArray, i, 1);
			if (textArray[i] == '\n') {
				x = 0f;
				count += 1;
			} else {
				// Wraps before drawing when the glyph does not fit in what is left of the line; a
				// newline only moves down a line and draws nothing.
				if (availableWidth - x < width) {
					count += 1;
					x = 0f;
				}
				float startX = paddingLeft + x;
				float startYNew = (count + 1) * textSize; 
				canvas.drawText(textArray, i, 1, startX, startYNew * lineSpacing, textPaint);
				// Characters above 127, other than the five listed punctuation marks, get
				// extraSpacing added. While extraSpacing is 0, both branches advance by the glyph
				// width alone.
				if (textArray[i] > 127 && textArray[i] != '、' && textArray[i] != '，' && textArray[i] != '。' && textArray[i] != '：' && textArray[i] != '！') {
					x += width + extraSpacing;
				} else {
					x += width;
				}
			}
		}
		// Example: three lines at textSize 26 give (int)(3*26*1.3 + 10) = 111 pixels.
		setHeight((int)((count + 1) * (int)textSize * lineSpacing + 10));
	}  
}
