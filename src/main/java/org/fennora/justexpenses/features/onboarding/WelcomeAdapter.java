/*
 * Feeds a list of WelcomeItem pages into a RecyclerView, one page per item, each showing a title,
 * a description and an image. onCreateViewHolder inflates the page layout, binds its views by hand
 * and stores the binding on an OnboardingViewHolder. onBindViewHolder then fills those views from
 * the item at the given position.
 */
package org.fennora.justexpenses.features.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.WelcomeItem;
import org.fennora.justexpenses.databinding.LiWelcomeBinding;

import androidx.recyclerview.widget.RecyclerView;
import unnamed.ViewFinder;

public final class WelcomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<WelcomeItem> items;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently created
     * page; binding uses each holder's own copy instead.
     */
    public LiWelcomeBinding binding;

    public WelcomeAdapter(@NonNull List<WelcomeItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns OnboardingViewHolder.
        OnboardingViewHolder onboardingViewHolder = (OnboardingViewHolder) holder;
        WelcomeItem item = items.get(position);
        // WelcomeItem stores resource IDs, so these calls resolve the strings and the drawable
        // from resources.
        onboardingViewHolder.binding.titleText.setText(item.titleRes);
        onboardingViewHolder.binding.descriptionText.setText(item.messageRes);
        onboardingViewHolder.binding.imageView.setImageResource(item.imageRes);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_welcome, parent, false);
        // missingId tracks the lookup in progress so that the exception names the first view that
        // is missing.
        int missingId = 2131362192;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131362192);
        if (imageView != null) {
            missingId = 2131362656;
            TextView descriptionText = (TextView) ViewFinder.findChildViewById(view, 2131362656);
            if (descriptionText != null) {
                missingId = 2131362678;
                TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131362678);
                if (titleText != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new LiWelcomeBinding(root, imageView, descriptionText, titleText);
                    OnboardingViewHolder holder = new OnboardingViewHolder(binding.rootView);
                    // Set after construction, so the holder's binding is null until this line.
                    holder.binding = binding;
                    return holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public LiWelcomeBinding binding;

        public OnboardingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
