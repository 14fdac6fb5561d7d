/*
 * Shows a bottom sheet where the user turns a daily reminder on or off, picks its time and edits
 * its message, with all state held in DailyReminderViewModel. The view model is fetched in
 * onViewCreated before any listener is bound. Its observed fields then drive the switch, the time
 * text, the message field and the enabled state of the time chip. User actions go back as setter
 * calls on the view model, and a click on the time chip calls save with the context and then
 * dismisses. On Android 13 or later, turning the switch on first goes through the notification
 * permission request.
 */
package org.fennora.justexpenses.features.settings.reminder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.materialswitch.MaterialSwitch
import java.time.LocalTime
import javax.inject.Inject
import org.fennora.justexpenses.app.extensions.addAfterTextChangedListener
import org.fennora.justexpenses.app.extensions.showTimePicker
import org.fennora.justexpenses.app.extensions.toDateToday
import org.fennora.justexpenses.app.extensions.toLocalTime
import org.fennora.justexpenses.app.misc.BaseActivity
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.DateFormatTypes
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.databinding.BSDailyReminderBinding

class DailyReminderBottomSheet : BaseDaggerBottomSheet() {

    /**
     * Assigned only in observeViewModel, so every handler that touches it relies on onViewCreated
     * having run first.
     */
    lateinit var viewModel: DailyReminderViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    private var _binding: BSDailyReminderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a field at construction, because the Activity Result API requires registration
     * before the fragment starts; a denial passes false through, so the reminder is set disabled.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            applyEnabled(isGranted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSDailyReminderBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive while it
        // lingers.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before bindListeners, since every bound handler calls into it.
        observeViewModel()
        bindListeners()
    }

    private fun bindListeners() = with(binding) {
        saveButton.setOnClickListener(::onCloseClick)
        timeChip.setOnClickListener(::onSaveClick)
        descriptionText.setOnClickListener(::onPickTimeClick)
        enabledSwitch.setOnClickListener(::onReminderSwitchClick)
        etReminderMessage.addAfterTextChangedListener(::onMessageChanged)
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so its state survives configuration changes of the sheet.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[DailyReminderViewModel::class.java]
        viewModel.hasChanges.observe(viewLifecycleOwner, ::setSaveEnabled)
        viewModel.reminderEnabled.observe(viewLifecycleOwner, ::setSwitchChecked)
        viewModel.reminderTime.observe(viewLifecycleOwner, ::showTime)
        viewModel.message.observe(viewLifecycleOwner, ::showMessage)
    }

    override fun shouldDismissOnOutsideTouch(): Boolean = true

    companion object {
        fun newInstance(): DailyReminderBottomSheet {
            return DailyReminderBottomSheet()
        }
    }

    private fun applyEnabled(isEnabled: Boolean) {
        viewModel.setReminderEnabled(isEnabled)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        viewModel.save(requireContext())
        dismiss()
    }

    private fun onPickTimeClick(view: View) {
        (activity as BaseActivity).showTimePicker(
            viewModel.reminderTime.value?.toDateToday()!!
        ) { setReminderTime(it.toLocalTime()) }
    }

    private fun onReminderSwitchClick(view: View) {
        // After a click the switch already reports its new state, so isChecked is the requested
        // value.
        val isChecked = (view as MaterialSwitch).isChecked
        // Android 13+ needs the notification permission before enabling the reminder
        if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // While the permission dialog is open the switch shows checked but the view model
                // is not updated until the callback delivers the result.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                applyEnabled(isChecked)
            }
        } else {
            applyEnabled(isChecked)
        }
    }

    private fun setReminderTime(time: LocalTime) {
        viewModel.setReminderTime(time)
    }

    private fun onMessageChanged(message: String) {
        viewModel.setMessage(message)
    }

    private fun showMessage(message: String) {
        binding.etReminderMessage.setText(message)
    }

    private fun setSaveEnabled(isEnabled: Boolean) {
        binding.timeChip.isEnabled = isEnabled
    }

    private fun setSwitchChecked(isChecked: Boolean) {
        binding.enabledSwitch.isChecked = isChecked
    }

    private fun showTime(time: LocalTime?) = with(binding) {
        // A null time would throw here; the time is placed on today's date only so the time format
        // can be applied.
        descriptionText.text = DateFormatUtils.format(time!!.toDateToday(), DateFormatTypes.timeFormat())
    }
}
