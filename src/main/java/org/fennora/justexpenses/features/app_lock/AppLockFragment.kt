/*
 * Guards the app behind a biometric prompt. Once the view exists, it shows the prompt through
 * BiometricPromptManager and collects that manager's result flow. Success stores an auth timestamp
 * and navigates back, an authentication error finishes the host activity, and other results are
 * ignored. The view binding lives only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.app_lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FAppLockBinding
import org.fennora.justexpenses.features.app_lock.BiometricPromptManager.BiometricResult
import timber.log.Timber

class AppLockFragment : BaseFragment(R.layout.f_app_lock) {

    @Inject
    lateinit var navigation: Navigation
    @Inject
    lateinit var appPreferences: AppPreferences

    private var binding: FAppLockBinding? = null
    /**
     * Lazy because requireActivity only works once the fragment is attached, and because
     * authLauncher, declared below, must already be initialised when the manager is built.
     */
    private val biometricPromptManager by lazy {
        BiometricPromptManager(requireActivity(), authLauncher)
    }
    /**
     * Registered as a property initialiser so registration happens while the fragment is being
     * constructed; the result callback itself does nothing.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so collection stops when the fragment is
            // destroyed, not when its view is.
            biometricPromptManager.resultFlow.collect { result ->
                when (result) {
                    is BiometricResult.AuthenticationError -> {
                        Timber.d(result.toString())
                        requireActivity().finish()
                    }

                    is BiometricResult.AuthenticationSuccess -> {
                        appPreferences.updateSuccessfulAuthTimestamp()
                        navigation.navigateTo(NavigationDestination.BACK)
                    }

                    else -> Unit
                }
            }
        }
        // onCreateView runs before onViewCreated, so binding is set here.
        // The prompt is shown once the screen is laid out.
        binding!!.rootView.postDelayed({ biometricPromptManager.showBiometricPrompt() }, 50)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires f_app_lock to have a FrameLayout root; any other root type throws
        // here.
        binding = FAppLockBinding(inflater.inflate(R.layout.f_app_lock, container, false) as FrameLayout)
        return binding!!.rootView
    }
}
