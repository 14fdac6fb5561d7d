/*
 * Binds a chart card: bind finds a RoundedBarChart and then a LottieAnimationView under the root.
 * The constructor keeps both and also exposes the animation view as emptyView.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.view.RoundedBarChart;


public final class CReportByPeriodBinding {
	@NonNull
	public final LottieAnimationView animationView;
	/**
	 * Same object as animationView.
	 */
	public final LottieAnimationView emptyView;
	@NonNull
	public final RoundedBarChart barChart;

	public CReportByPeriodBinding(
			@NonNull RoundedBarChart barChart,
			@NonNull LottieAnimationView animationView) {
		this.barChart = barChart;
		this.animationView = animationView;
		this.emptyView = this.animationView;
	}

	@NonNull
	public static CReportByPeriodBinding bind(@NonNull View rootView) {
		int id = R.id.barChart;
		RoundedBarChart barChart = (RoundedBarChart) ViewBindings.findChildViewById(rootView, id);
		if (barChart != null) {
			id = R.id.animationView;
			LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
			if (animationView != null) {
				// This cast runs only after both children are found, and its result is unused; a
				// root of another type still throws ClassCastException here.
				LinearLayout __rootView = (LinearLayout) rootView;
				return new CReportByPeriodBinding(barChart, animationView);
			}
		}
		// The message names whichever of the two ids was being looked up when the search stopped.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
