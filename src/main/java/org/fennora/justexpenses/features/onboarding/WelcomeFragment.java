package org.fennora.justexpenses.features.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseLoggerFragment;
import org.fennora.justexpenses.app.model.WelcomeItem;
import org.fennora.justexpenses.databinding.FWelcomeBinding;

import unnamed.ArgumentChecks;
import unnamed.CategorySheetCallbacks;
import unnamed.Checks;
import unnamed.DeferredAction;
import unnamed.IndexedClickListener;
import unnamed.ListUtils;
import unnamed.PageSnapper;
import unnamed.RecyclerLayoutManager;
import unnamed.ScrollListener;
import unnamed.TabItem;
import unnamed.TabView;
import unnamed.ViewFinder;

/**
 * First onboarding screen: a swipeable list of three welcome pages with a tab strip kept in step
 * with the visible page.
 */
public final class WelcomeFragment extends BaseLoggerFragment {
    public FWelcomeBinding binding;
    public OnWelcomeListener listener;

    public WelcomeFragment() {
        super(R.layout.f_welcome);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Three pages. The tab loop below creates exactly three tabs, so both counts must change
        // together.
        List<WelcomeItem> items = ListUtils.listOf(new WelcomeItem[]{
                new WelcomeItem(R.string.welcome_title_1, R.string.welcome_summary_1, R.drawable.welcome1),
                new WelcomeItem(R.string.welcome_title_2, R.string.welcome_summary_2, R.drawable.welcome2),
                new WelcomeItem(R.string.welcome_title_3, R.string.welcome_summary_3, R.drawable.welcome3)
        });

        WelcomeAdapter adapter = new WelcomeAdapter(items);
        binding.pagerList.setAdapter(adapter);

        PageSnapper snapper = new PageSnapper();
        snapper.attachToRecyclerView(binding.pagerList);

        binding.nextButton.setOnClickListener(new IndexedClickListener(12, this));

        for (int i = 0; i < 3; i++) {
            TabLayout tabLayout = binding.tabLayout;
            TabItem tab = tabLayout.newTab();
            tab.customView = LayoutInflater.from(requireContext()).inflate(R.layout.t_welcome, null);
            TabView tabView = tab.view;
            if (tabView != null) {
                tabView.update();
            }

            // Add the tab at the end, selecting it only when it is the first one
            ArrayList tabs = tabLayout.tabs;
            // Each tab is appended at the end, so its position equals the number of tabs before
            // it: 0, 1, 2.
            boolean wasEmpty = tabs.isEmpty();
            int position = tabs.size();
            // The tab must have been created by this TabLayout. Otherwise the loop stops before
            // any view is added.
            if (tab.parent != tabLayout) {
                Checks.throwIllegalArgument("Tab belongs to a different TabLayout.");
                return;
            }
            tab.position = position;
            tabs.add(position, tab);
            int count = tabs.size();
            int newIndicatorPosition = -1;
            // Tabs after the insertion point are renumbered to their list index.
            for (int j = position + 1; j < count; j++) {
                if (((TabItem) tabs.get(j)).position == tabLayout.indicatorPosition) {
                    newIndicatorPosition = j;
                }
                ((TabItem) tabs.get(j)).position = j;
            }
            tabLayout.indicatorPosition = newIndicatorPosition;

            TabView addedView = tab.view;
            addedView.setSelected(false);
            addedView.setActivated(false);
            ViewGroup tabStrip = tabLayout.slidingTabIndicator;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            // In this mode and gravity combination, each tab gets an equal share of the strip
            // (width 0, weight 1). Otherwise it wraps its content.
            if (tabLayout.mode == 1 && tabLayout.tabGravity == 0) {
                params.width = 0;
                params.weight = 1.0F;
            } else {
                params.width = -2;
                params.weight = 0.0F;
            }
            tabStrip.addView(addedView, tab.position, params);
            // Only the first tab added is selected, so the screen starts on tab 0.
            if (wasEmpty) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    Checks.throwIllegalArgument("Tab not attached to a TabLayout");
                    return;
                }
                parent.selectTab(tab);
            }
        }

        // Tab to pager direction: the selected tab's position is handed to the pager list.
        CategorySheetCallbacks tabListener = new CategorySheetCallbacks() {
            @Override
            public void onResult(TabItem tab) {
                binding.pagerList.k0(tab.position);
            }
        };
        ArrayList selectedListeners = binding.tabLayout.selectedListeners;
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener);
        }

        // Posted, so it runs on a later pass of the main thread rather than during view creation.
        binding.pagerList.post(new DeferredAction(22, this));

        // Pager to tab direction: every scroll state change re-syncs the selected tab with the
        // page.
        binding.pagerList.i(new ScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                syncTabToPage();
            }
        });
    }

    public final void syncTabToPage() {
        RecyclerLayoutManager layoutManager = binding.pagerList.getLayoutManager();
        int position = ((LinearLayoutManager) layoutManager).R0();
        // A result of -1 leaves the tab selection unchanged.
        if (position != -1) {
            binding.tabLayout.h(position);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnWelcomeListener) {
            listener = (OnWelcomeListener) context;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_welcome, container, false);
        // missingId tracks the ID being looked up, so the thrown message names the first missing
        // view.
        int missingId = 2131361918;
        MaterialButton nextButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131361918);
        if (nextButton != null) {
            missingId = 2131362257;
            // This text view must exist, but it is not kept in the binding.
            if ((MaterialTextView) ViewFinder.findChildViewById(view, 2131362257) != null) {
                missingId = 2131362458;
                RecyclerView pagerList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362458);
                if (pagerList != null) {
                    missingId = 2131362540;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, 2131362540);
                    if (tabLayout != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new FWelcomeBinding(root, nextButton, pagerList, tabLayout);
                        return root;
                    }
                }
            }
        }
        ArgumentChecks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public interface OnWelcomeListener {
        void onWelcomeFinished();
    }
}
