/*
 * Gives typed access to the views of the a_main layout. inflate builds the layout and hands its
 * root to bind, which resolves five required children and throws if any is absent; bind can also
 * be called on a root inflated elsewhere. bannerContainer and fabContainer are not separate views
 * but aliases of contentContainer and navContainer.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.fennora.justexpenses.R;

public final class AMainBinding {
  private final LinearLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final MaterialButton actionButton;

  public final FrameLayout contentContainer;
  public final FrameLayout bannerContainer;

  public final LinearLayout navContainer;
  public final LinearLayout fabContainer;

  public final MaterialTextView titleText;

  public AMainBinding(LinearLayout rootView, BottomNavigationView bottomNavigation,
      MaterialButton actionButton, FrameLayout contentContainer, LinearLayout navContainer,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    // Because of these two aliases, anything done through bannerContainer acts on
    // contentContainer, and anything done through fabContainer acts on navContainer.
    this.bannerContainer = this.contentContainer;
    this.navContainer = navContainer;
    this.fabContainer = this.navContainer;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind then casts. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.a_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AMainBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. For example, if only contentContainer is absent, id ends as R.id.id_7f0a0155 and
    // that resource name goes into the message.
    missingId: {
      id = R.id.id_7f0a0075;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.id_7f0a0083;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.id_7f0a0155;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.id_7f0a01d8;
      LinearLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.id_7f0a035d;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout fails this
      // cast.
      return new AMainBinding((LinearLayout) rootView, bottomNavigation, actionButton,
          contentContainer, navContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
