/*
 * Shows a share screen. The button passes the current context to AppUtils.shareApp, and the
 * toolbar back arrow asks the injected Navigation for BACK. onCreateView inflates the binding and
 * wires both listeners before returning its root.
 */
package org.fennora.justexpenses.features.settings.share_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.FShareAppBinding

class ShareAppFragment : BaseFragment(R.layout.f_share_app) {
    private var binding: FShareAppBinding? = null
    /**
     * Non-null accessor over binding; it throws if read before onCreateView assigns binding.
     */
    private val b get() = binding!!

    /**
     * Never assigned in this class, so it must be set before the toolbar back arrow is tapped.
     */
    lateinit var navigate: Navigation

    companion object {
        fun newInstance(): ShareAppFragment {
            return ShareAppFragment()
        }
    }

    private fun bindListeners() = with(b) {
        shareButton.setOnClickListener {
            shareApp(it)
        }
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    private fun shareApp(view: View) {
        // requireContext throws when the fragment is not attached to a host.
        val context = requireContext()
        AppUtils.shareApp(context)
    }

    private fun navigateBack(view: View) {
        navigate.navigate(NavigationDestination.BACK)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FShareAppBinding.inflate(inflater, container, false)
        bindListeners()
        return b.root
    }
}
