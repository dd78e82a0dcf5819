package com.talrovik.crayonpuzzle.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class CommonUtil {
	
	public static void fadeButton(View v, Drawable d, int alpha){
		// mutate keeps the alpha change from reaching other drawables that share the same state.
		d.mutate().setAlpha(alpha);
		v.setBackgroundDrawable(d);
	}
	
		
	public static void clearThread(Thread thread){
		// A null thread is ignored. Android's Thread.stop only throws, so the thread is
		// interrupted, which asks it to stop.
		if(thread!=null)
			thread.interrupt();
	}

}
