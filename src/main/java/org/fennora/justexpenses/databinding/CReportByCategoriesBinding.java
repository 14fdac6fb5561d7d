/*
 * Binds a report card with a pie chart, a legend, a category list and three texts. bind finds six
 * children of the root in a fixed order and passes them to the constructor, which stores each one
 * and also exposes it under a second field name. The first child found missing ends the search
 * with a NullPointerException naming its resource.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.fennora.justexpenses.R;


public final class CReportByCategoriesBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final RecyclerView categoriesList;
	/**
	 * Each unannotated field is the same object as the annotated one above it: categoryList is
	 * categoriesList, moreButton is legendLayout, totalText is amountText, selectedName is
	 * percentText and title is titleText.
	 */
	public final RecyclerView categoryList;
	@NonNull
	public final LinearLayout legendLayout;
	public final LinearLayout moreButton;
	@NonNull
	public final PieChart pieChart;
	@NonNull
	public final AppCompatTextView amountText;
	public final AppCompatTextView totalText;
	@NonNull
	public final AppCompatTextView percentText;
	public final AppCompatTextView selectedName;
	@NonNull
	public final AppCompatTextView titleText;
	public final AppCompatTextView title;

	public CReportByCategoriesBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout legendLayout,
			@NonNull PieChart pieChart,
			@NonNull RecyclerView categoriesList,
			@NonNull AppCompatTextView amountText,
			@NonNull AppCompatTextView percentText,
			@NonNull AppCompatTextView titleText) {
		this.rootView = rootView;
		this.legendLayout = legendLayout;
		this.moreButton = this.legendLayout;
		this.pieChart = pieChart;
		this.categoriesList = categoriesList;
		this.categoryList = this.categoriesList;
		this.amountText = amountText;
		this.totalText = this.amountText;
		this.percentText = percentText;
		this.selectedName = this.percentText;
		this.titleText = titleText;
		this.title = this.titleText;
	}

	@NonNull
	public static CReportByCategoriesBinding bind(@NonNull View rootView) {
		// The root is cast before any lookup, so a root that is not a ConstraintLayout throws
		// ClassCastException even when every child exists.
		ConstraintLayout __rootView = (ConstraintLayout) rootView;
		// id is overwritten before each lookup; if legendLayout and pieChart are found but
		// categoriesList is not, the nesting stops with id at categoriesList, and the message
		// names that view.
		int id = R.id.legendLayout;
		LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
		if (legendLayout != null) {
			id = R.id.pieChart;
			PieChart pieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
			if (pieChart != null) {
				id = R.id.categoriesList;
				RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
				if (categoriesList != null) {
					id = R.id.amountText;
					AppCompatTextView amountText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
					if (amountText != null) {
						id = R.id.percentText;
						AppCompatTextView percentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
						if (percentText != null) {
							id = R.id.titleText;
							AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
							if (titleText != null) {
								// Arguments follow the lookup order, which matches the
								// constructor's parameter order.
								return new CReportByCategoriesBinding(__rootView,
										legendLayout, pieChart, categoriesList, amountText, percentText,
										titleText);
							}
						}
					}
				}
			}
		}
		// getResourceName maps the last id tried to its resource name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
