/*
 * Shows the about screen, with a version line built from a string resource and the current year;
 * tapping that line starts an email via AppUtils.sendEmail. onCreateView inflates the layout and
 * stores the binding, onViewCreated reads it, and onDestroyView clears it, so the binding is only
 * valid between those calls.
 */
package org.fennora.justexpenses.features.settings.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import java.util.Calendar;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FAboutBinding;

public final class AboutFragment extends BaseFragment {

    public FAboutBinding binding;

    public AboutFragment() {

        super(R.layout.f_about);
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        // Dropping the binding here stops it from holding the destroyed view hierarchy; any use
        // after this point fails in Objects.requireNonNull.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Relies on onCreateView having run first, since that is the only place the binding is
        // assigned.
        final FAboutBinding binding = Objects.requireNonNull(this.binding);
        // The current calendar year is passed as the format argument of the string resource.
        binding.versionText.setText(requireContext().getString(2131951720,
                Calendar.getInstance().get(Calendar.YEAR)));

        Objects.requireNonNull(this.binding).versionText.setOnClickListener(v -> AppUtils.sendEmail(requireContext(), getString(R.string.app_name)));
    }

    @NotNull
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);

        final View view = inflater.inflate(R.layout.f_about, container, false);

        // Both the caution and version_text views must exist; caution is only checked for presence
        // and is not kept in the binding.
        int id = R.id.caution;
        final TextView caution = (TextView) ViewBindings.findChildViewById(view, id);

        if (caution != null) {
            id = R.id.version_text;
            final TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);

            if (versionText != null) {
                binding = new FAboutBinding(
                        (RelativeLayout) view,
                        versionText);

                return (RelativeLayout) view;
            }
        }

        // Reached when either lookup fails; id still holds the id of the first missing view, so
        // the message names that view's resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id))
        );
    }

    public static final class Companion {}
}
