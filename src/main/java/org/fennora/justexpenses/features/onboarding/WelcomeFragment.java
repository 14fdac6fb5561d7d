/*
 * Runs a three-page welcome carousel: a RecyclerView paged by PagerSnapHelper, a TabLayout that
 * acts as the page indicator, and a button that tells the host activity the welcome is finished.
 * Tapping a tab scrolls the list to that page. Every scroll-state change of the list moves the tab
 * indicator to the first visible page, so the two stay in step in both directions. The binding is
 * built in onCreateView and cleared in onDestroyView, and the listener is captured in onAttach and
 * cleared in onDetach.
 */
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

import androidx.recyclerview.widget.PagerSnapHelper;
import unnamed.ViewFinder;
import kotlin.collections.CollectionsKt;

public final class WelcomeFragment extends BaseLoggerFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; syncTabToPage and all the view
     * listeners dereference it.
     */
    public FWelcomeBinding binding;
    /**
     * Null if the host context does not implement OnWelcomeListener, in which case the next button
     * does nothing.
     */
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
        // Three pages, matching the three tabs added below, so that each tab position maps to the
        // page at the same position.
        List<WelcomeItem> items = CollectionsKt.listOf(new WelcomeItem[]{
                new WelcomeItem(R.string.welcome_title_1, R.string.welcome_summary_1, R.drawable.welcome1),
                new WelcomeItem(R.string.welcome_title_2, R.string.welcome_summary_2, R.drawable.welcome2),
                new WelcomeItem(R.string.welcome_title_3, R.string.welcome_summary_3, R.drawable.welcome3)
        });

        WelcomeAdapter adapter = new WelcomeAdapter(items);
        binding.pagerList.setAdapter(adapter);

        // Snaps each drag or fling to a single page, so once scrolling settles the first visible
        // item is the page on screen.
        PagerSnapHelper snapper = new PagerSnapHelper();
        snapper.attachToRecyclerView(binding.pagerList);

        binding.nextButton.setOnClickListener(v -> {
            if (listener != null) listener.onWelcomeFinished();
        });

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // Each tab gets its own inflated copy of the same custom view and no text.
            tab.setCustomView(LayoutInflater.from(requireContext()).inflate(R.layout.t_welcome, null));
            binding.tabLayout.addTab(tab);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals page position, so selecting tab 2 scrolls to the third page.
                binding.pagerList.smoothScrollToPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected scrolls to its page again.
                binding.pagerList.smoothScrollToPosition(tab.getPosition());
            }
        });

        // Deferred with post so it runs after the list's first layout; before that,
        // findFirstVisibleItemPosition returns -1 and the sync would be skipped.
        binding.pagerList.post(this::syncTabToPage);

        binding.pagerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires on every state change (drag start, settling, idle), so the indicator
                // follows the page; for example, a swipe from page 0 snaps to page 1, and at idle
                // the first visible item is 1.
                syncTabToPage();
            }
        });
    }

    public final void syncTabToPage() {
        RecyclerView.LayoutManager layoutManager = binding.pagerList.getLayoutManager();
        // The cast requires the list's layout manager to be a LinearLayoutManager; any other type
        // throws ClassCastException.
        int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (position != -1) {
            // An offset of 0 places the indicator exactly on the tab, and true also marks that tab
            // as selected.
            binding.tabLayout.setScrollPosition(position, 0f, true);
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
        // missingId is updated before each lookup, so the exception names the first missing view.
        int missingId = 2131361918;
        MaterialButton nextButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131361918);
        if (nextButton != null) {
            missingId = 2131362257;
            // Checked for presence only; this view is not kept in the binding.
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public interface OnWelcomeListener {
        void onWelcomeFinished();
    }
}
