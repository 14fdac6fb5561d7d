/*
 * Shows a waiting screen with an animation and, after a random pause, tells the hosting activity
 * it is done through OnPersonalizingListener. onAttach picks up the listener when the host
 * implements it, onCreateView builds the binding, and onViewCreated schedules the callback on the
 * root view. onDetach and onDestroyView clear the listener and the binding again.
 */
package org.fennora.justexpenses.features.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.NoSuchElementException;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseLoggerFragment;
import org.fennora.justexpenses.databinding.FPersonalizingBinding;

import unnamed.ViewLookup;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PersonalizingFragment extends BaseLoggerFragment {

    public FPersonalizingBinding binding;
    /**
     * Null when the host does not implement the interface or after onDetach; the delayed callback
     * checks it at run time.
     */
    public OnPersonalizingListener listener;

    public PersonalizingFragment() {
        super(R.layout.f_personalizing);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops a destroyed view from being held; onViewCreated reads it, so
        // it relies on onCreateView having just set it.
        binding = null;
    }

    @Override public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        View root = binding.getRoot();
        // Keep the animation on screen for a random 2.5 to 3.5 seconds
        final IntRange range = new IntRange(2500, 3500);
        final int delay;
        try {
            delay = RangesKt.random(range, Random.Default);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        root.postDelayed(() -> {
            // If the fragment was detached before the delay ran out, listener is null and nothing
            // happens.
            if (listener != null) listener.onPersonalizingFinished();
        }, delay);
    }

    @Override public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves listener null, so the screen never
        // reports that it is finished.
        if (context instanceof OnPersonalizingListener) {
            listener = (OnPersonalizingListener) context;
        }
    }

    @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_personalizing, container, false);
        // i always holds the id being checked, so the exception below names the first missing
        // view.
        int i = 2131361806;
        if ((AppBarLayout) ViewLookup.findChildViewById(root, i) != null) {
            i = 2131362203;
            LottieAnimationView animationView = (LottieAnimationView) ViewLookup.findChildViewById(root, i);
            if (animationView != null) {
                i = 2131362257;
                if ((LinearLayoutCompat) ViewLookup.findChildViewById(root, i) != null) {
                    i = 2131362587;
                    if ((MaterialToolbar) ViewLookup.findChildViewById(root, i) != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        // Only the root and the animation view are kept in the binding; the other
                        // three views just have to exist.
                        binding = new FPersonalizingBinding(layout, animationView);
                        return layout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    public interface OnPersonalizingListener {
        void onPersonalizingFinished();
    }
}
