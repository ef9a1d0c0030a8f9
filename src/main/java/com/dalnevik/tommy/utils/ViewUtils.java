/*
 * Static helpers that resolve colour resources through the application instance, so callers need
 * no Context. They also apply the app's three refresh colours and default spinner size to a
 * SwipeRefreshLayout.
 */
package com.dalnevik.tommy.utils;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.app.TommyApplication;

public class ViewUtils {

	public static void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
		swipeRefreshLayout.setColorSchemeColors(
				getColor(R.color.c_c38331),
				getColor(R.color.colorPrimary),
				getColor(R.color.colorAccent));
		swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
	}

	/**
	 * Uses TommyApplication.getInstance() as the Context, so that instance must be available when
	 * this is called.
	 */
	public static int getColor(int resId){
		return ContextCompat.getColor(TommyApplication.getInstance(), resId);
	}
}
