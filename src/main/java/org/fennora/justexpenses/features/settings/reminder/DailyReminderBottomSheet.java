package org.fennora.justexpenses.features.settings.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.databinding.BSDailyReminderBinding;

import unnamed.ArgumentChecks;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.IntentSenderLauncher;
import unnamed.KClassRef;
import unnamed.KotlinSupport;
import unnamed.LauncherContract;
import unnamed.ModelExtras;
import unnamed.ModelStore;
import unnamed.ProviderImpl;
import unnamed.ReflectionHelper;
import unnamed.ResultCallback;
import unnamed.SheetCallback;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;

/**
 * Bottom sheet for editing the daily reminder's enabled flag, time and message against the values
 * held by DailyReminderViewModel.
 */
public final class DailyReminderBottomSheet extends BaseDaggerBottomSheet {

	public static final class Companion {
	}

	public BSDailyReminderBinding binding;

	/**
	 * Registered in a field initializer so registration happens while the fragment is constructed,
	 * before it is started, which registerForActivityResult requires.
	 */
	public final IntentSenderLauncher launcher =

			(IntentSenderLauncher) registerForActivityResult(
					new LauncherContract(1),
					new ResultCallback(24, this)
			);

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);

		// The provider is keyed by the default key plus the class's qualified name, so repeated
		// lookups in this view model store return the same model.
		ViewModelFactory factory = getViewModelProvider();
		ModelStore store = getViewModelStore();
		ModelExtras extras = getDefaultViewModelCreationExtras();
		ProviderImpl provider = new ProviderImpl(store, factory, extras);
		KClassRef modelClass = ReflectionHelper.kotlinClass(DailyReminderViewModel.class);
		String qualifiedName = modelClass.getQualifiedName();
		// Local and anonymous classes have no qualified name, so no key can be built for them.
		if (qualifiedName == null) {
			Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
			return;
		}
		viewModel = (DailyReminderViewModel) provider.getModel(modelClass,
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

		// Observers use the view lifecycle owner so they detach at onDestroyView, when the binding
		// becomes null.
		getViewModel().enabledState.observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 0)));

		getViewModel().savedEnabled.observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 2)));
		getViewModel().savedTime.observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 3)));
		getViewModel().savedMessage.observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 4)));

		// The binding is set by onCreateView and is null after onDestroyView, so these listeners
		// can only be attached while the view exists.
		BSDailyReminderBinding
				binding = this.binding;
		binding.chip.setOnClickListener(new ClickHandler(this, 0));

		BSDailyReminderBinding
				binding2 = this.binding;
		binding2.button.setOnClickListener(new ClickHandler(this, 1));

		BSDailyReminderBinding
				binding3 = this.binding;
		binding3.label.setOnClickListener(new ClickHandler(this, 2));

		BSDailyReminderBinding
				binding4 = this.binding;
		binding4.toggle.setOnClickListener(new ClickHandler(this, 3));

		BSDailyReminderBinding
				binding5 = this.binding;
		binding5.messageInput.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(
				new SheetCallback(this, 5)
		));
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Inflated without a parent, so the root gets no layout params from a container.
		View view = LayoutInflater.from(requireContext()).inflate(R.layout.b_s_daily_reminder, null, false);
		// The variable i tracks the ID being checked, so the failure message names the first
		// missing view. The guide, icon_msg, icon_time and handle views are only checked for
		// presence and are not kept in the binding.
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
											// The layout root must be a LinearLayout, or this cast
											// fails.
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
		// Reached only when a required view is absent.
		ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
		return null;
	}

	@Override
	public final boolean isNumberFormatSheet() {
		return true;
	}

	public DailyReminderViewModel viewModel;

	/**
	 * Throws if read before onViewCreated has assigned the model.
	 */
	public final DailyReminderViewModel getViewModel() {
		DailyReminderViewModel
				viewModel = this.viewModel;
		if (viewModel == null) {
			KotlinSupport.throwUninitialized("viewModel");
			throw null;
		}
		return viewModel;
	}

	public DailyReminderBottomSheet() {
	}

	@Override
	public final void onDestroyView() {
		// Dropping the binding keeps the destroyed view hierarchy from being held while the
		// fragment instance survives.
		super.onDestroyView();
		this.binding = null;
	}
}
