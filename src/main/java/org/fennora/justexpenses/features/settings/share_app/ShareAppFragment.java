/*
 * Inflates the share-app screen, checks that each required child view exists, and builds the
 * binding from the root, the button and the toolbar. It then wires two clicks: the button passes
 * the context to AppUtils.shareApp, and the toolbar's navigation icon asks the Navigation field to
 * go BACK. If any looked-up child is absent, onCreateView throws with the resource name of the
 * first missing id instead of returning a view.
 */
package org.fennora.justexpenses.features.settings.share_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FShareAppBinding;

import unnamed.ViewFinder;

public final class ShareAppFragment extends BaseFragment {

    /**
     * Set only by onCreateView, and only once every lookup has succeeded; it keeps the root
     * LinearLayoutCompat, the button and the toolbar.
     */
    public FShareAppBinding binding;
    /**
     * Read inside the toolbar listener when the icon is tapped, not when the listener is wired, so
     * it only has to be assigned before the first tap.
     */
    public Navigation navigation;

    /**
     * Hands the layout to BaseFragment; onCreateView still inflates the same layout resource
     * itself.
     */
    public ShareAppFragment() {
        super(R.layout.f_share_app);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with attachToRoot false, since the fragment's container adds the returned view
        // itself; the root is later cast to LinearLayoutCompat.
        View view = inflater.inflate(R.layout.f_share_app, container, false);

        // Every required child is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361806;
        // The app bar, frame, guideline and image are only checked and are not kept in the
        // binding, yet a missing one still fails the whole screen.
        if ((AppBarLayout) ViewFinder.findChildViewById(view, 2131361806) != null) {
            missingId = 2131361925;
            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, 2131361925);
            if (button != null) {
                missingId = 2131362126;
                if ((FrameLayout) ViewFinder.findChildViewById(view, 2131362126) != null) {
                    missingId = 2131362146;
                    if ((Guideline) ViewFinder.findChildViewById(view, 2131362146) != null) {
                        missingId = 2131362203;
                        if ((ImageView) ViewFinder.findChildViewById(view, 2131362203) != null) {
                            missingId = 2131362587;
                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, 2131362587);
                            if (toolbar != null) {
                                binding = new FShareAppBinding((LinearLayoutCompat) view, button, toolbar);

                                button.setOnClickListener(v -> AppUtils.shareApp(requireContext()));

                                binding.toolbar.setNavigationOnClickListener(v -> navigation.navigate(NavigationDestination.BACK));

                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class Companion {}

}
