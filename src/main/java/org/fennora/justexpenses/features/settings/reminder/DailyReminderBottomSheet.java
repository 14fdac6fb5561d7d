/*
 * Shows a bottom sheet for editing the daily reminder: a toggle, a time label that opens a time
 * picker, and a message field. Each edit writes to the DailyReminderViewModel, then
 * updateHasChanges recomputes enabledState, which enables the save chip. The chip saves the values
 * and closes the sheet, and the other button closes it without saving. The binding exists only
 * between onCreateView and onDestroyView, and the view model only from onViewCreated on.
 */
package org.fennora.justexpenses.features.settings.reminder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.BSDailyReminderBinding;

import unnamed.ViewFinder;

public final class DailyReminderBottomSheet extends BaseDaggerBottomSheet {

	public static final class Companion {
	}

	public BSDailyReminderBinding binding;

	/**
	 * Registered as a field initializer, so it exists before the fragment is created. The granted
	 * flag becomes the toggle state, so a denied request writes false to savedEnabled and the
	 * observer unchecks the switch.
	 */
	public final ActivityResultLauncher<String> launcher =

			registerForActivityResult(
					new ActivityResultContracts.RequestPermission(),
					granted -> setReminderEnabled(granted)
			);

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		// Must run before any getViewModel call, because getViewModel throws IllegalStateException
		// until this field is set.
		viewModel = new ViewModelProvider(this, getViewModelProvider()).get(DailyReminderViewModel.class);

		// enabledState is true only when the edited values differ from the stored settings, so the
		// save chip is clickable only then.
		getViewModel().enabledState.observe(getViewLifecycleOwner(), hasChanges -> binding.chip.setEnabled((Boolean) hasChanges));

		getViewModel().savedEnabled.observe(getViewLifecycleOwner(), enabled -> binding.toggle.setChecked((Boolean) enabled));
		// The LocalTime is turned into a Date and formatted as a time. This runs again after each
		// pick, because the picker callback writes savedTime.
		getViewModel().savedTime.observe(getViewLifecycleOwner(), time -> binding.label.setText(DateFormatUtils.Companion.formatDate("time", DateExtensionsKt.toDate((LocalTime) time).getTime())));
		getViewModel().savedMessage.observe(getViewLifecycleOwner(), message -> binding.messageInput.setText((String) message));

		BSDailyReminderBinding
				binding = this.binding;
		binding.chip.setOnClickListener(v -> {
			getViewModel().save(requireContext());
			dismiss();
		});

		BSDailyReminderBinding
				binding2 = this.binding;
		binding2.button.setOnClickListener(v -> dismiss());

		BSDailyReminderBinding
				binding3 = this.binding;
		// The picker opens at the current savedTime. The picked Date is read back as a wall-clock
		// LocalTime in the system zone, so picking 07:30 stores 07:30 whatever day the Date
		// carries.
		binding3.label.setOnClickListener(v -> ActivityExtensionsKt.showTimePicker((BaseActivity) requireActivity(),
				DateExtensionsKt.toDate((LocalTime) getViewModel().savedTime.getValue()), picked -> {
					getViewModel().savedTime.setValue(((Date) picked).toInstant().atZone(ZoneId.systemDefault()).toLocalTime());
					getViewModel().updateHasChanges();
					return null;
				}));

		BSDailyReminderBinding
				binding4 = this.binding;
		// The switch has already flipped when the click arrives, so checked is the requested
		// state. Turning the reminder off never asks for permission.
		binding4.toggle.setOnClickListener(v -> {
			boolean checked = ((MaterialSwitch) v).isChecked();
			// Android 13+ needs the notification permission before the reminder is enabled.
			if (checked && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(requireContext(),
					Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
			} else {
				setReminderEnabled(checked);
			}
		});

		BSDailyReminderBinding
				binding5 = this.binding;
		// Copies each edit into message, the field that save stores and updateHasChanges compares,
		// while savedMessage only supplies the initial text.
		binding5.messageInput.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(text -> {
			getViewModel().message = (String) text;
			getViewModel().updateHasChanges();
			return null;
		}));
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View view = LayoutInflater.from(requireContext()).inflate(R.layout.b_s_daily_reminder, null, false);
		// i always holds the id being checked, so the exception names the first missing view. For
		// example, a layout without message_input fails with that id's resource name. The guide,
		// icon_msg, icon_time and handle views are checked but not kept in the binding.
		int i = R.id.chip;
		Chip chip = (Chip) ViewFinder.find(view, R.id.chip);
		if (chip != null) {
			i = R.id.guide;
			if (((ConstraintLayout) ViewFinder.find(view, R.id.guide)) != null) {
				i = R.id.message_input;
				AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.find(view, R.id.message_input);
				if (appCompatEditText != null) {
					i = R.id.button;
					Button button = (Button) ViewFinder.find(view, R.id.button);
					if (button != null) {
						i = R.id.icon_msg;
						if (((AppCompatImageView) ViewFinder.find(view, R.id.icon_msg)) != null) {
							i = R.id.icon_time;
							if (((ImageView) ViewFinder.find(view, R.id.icon_time)) != null) {
								i = R.id.toggle;
								MaterialSwitch materialSwitch = (MaterialSwitch) ViewFinder.find(view, R.id.toggle);
								if (materialSwitch != null) {
									i = R.id.handle;
									if (((TextView) ViewFinder.find(view, R.id.handle)) != null) {
										i = R.id.label;
										AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(view, R.id.label);
										if (appCompatTextView != null) {
											LinearLayout linearLayout = (LinearLayout) view;
											this.binding = new BSDailyReminderBinding(linearLayout, chip, appCompatEditText, button, materialSwitch, appCompatTextView);
											return linearLayout;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}

	/**
	 * Shared by the toggle click and the permission result; the savedEnabled observer then moves
	 * the switch to match.
	 */
	private void setReminderEnabled(boolean enabled) {
		getViewModel().savedEnabled.setValue(enabled);
		getViewModel().updateHasChanges();
	}

	@Override
	public final boolean isNumberFormatSheet() {
		return true;
	}

	public DailyReminderViewModel viewModel;

	public final DailyReminderViewModel getViewModel() {
		DailyReminderViewModel
				viewModel = this.viewModel;
		if (viewModel == null) {
			throw new IllegalStateException("lateinit property viewModel has not been initialized");
		}
		return viewModel;
	}

	public DailyReminderBottomSheet() {
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The observers read this field, but they are tied to the view lifecycle, so they stop
		// before it becomes null.
		this.binding = null;
	}
}
