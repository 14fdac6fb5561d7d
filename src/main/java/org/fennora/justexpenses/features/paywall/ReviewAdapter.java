/*
 * Displays a list of review strings in a RecyclerView, one card per string. Each holder inflates
 * the review card layout and checks that its text view exists. Binding then sets that view's text
 * from the string at the holder's position.
 */
package org.fennora.justexpenses.features.paywall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.ViewFinder;

import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.databinding.CReviewCardBinding;

public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    /**
     * Stored as passed, so the item count and the bound text follow later changes to this list.
     */
    public final List<String> reviews;

    public ReviewAdapter(List<String> reviews) {
        this.reviews = reviews;
    }

    @Override
    public final int getItemCount() {
        return reviews.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.c_review_card, parent, false);
        // A card without this text view fails here with a NullPointerException that names the
        // missing ID, instead of failing later in onBindViewHolder.
        TextView reviewText = (TextView) ViewFinder.findById(view, 2131362663);
        if (reviewText != null) {
            return new ViewHolder(new CReviewCardBinding((CardView) view, reviewText));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362663)));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        String review = reviews.get(position);
        holder.binding.reviewText.setText(review);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final CReviewCardBinding binding;

        public ViewHolder(CReviewCardBinding binding) {
            // The card is the holder's root view.
            super(binding.card);
            this.binding = binding;
        }
    }

}
