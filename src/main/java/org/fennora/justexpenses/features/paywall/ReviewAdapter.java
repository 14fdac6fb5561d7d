package org.fennora.justexpenses.features.paywall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.databinding.CReviewCardBinding;

import unnamed.ArgumentChecks;
import unnamed.BaseItemAdapter;
import unnamed.BaseViewHolder;
import unnamed.ViewFinder;

public final class ReviewAdapter extends BaseItemAdapter {

    public final List<String> reviews;

    public ReviewAdapter(List<String> reviews) {
        this.reviews = reviews;
    }

    @Override
    public final int getItemCount() {
        return reviews.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.c_review_card, parent, false);
        TextView reviewText = (TextView) ViewFinder.findById(view, 2131362663);
        if (reviewText != null) {
            return new ViewHolder(new CReviewCardBinding((CardView) view, reviewText));
        }
        ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362663)));
        return null;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String review = reviews.get(position);
        holder.binding.reviewText.setText(review);
    }

    public final class ViewHolder extends BaseViewHolder {

        public final CReviewCardBinding binding;

        public ViewHolder(CReviewCardBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }

}
