package com.pelvaro.bookshop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery{
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// Flings are ignored, so the gallery does not scroll on them
	public boolean onFling(MotionEvent e1,MotionEvent e2,float distanceX,
			float distanceY){
		return false;
	}
		
}
