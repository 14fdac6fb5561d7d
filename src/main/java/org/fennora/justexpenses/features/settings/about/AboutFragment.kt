/*
 * Shows the about screen: it inflates its view binding, puts the current year into the second text
 * through string resource u, and hands a tap on that text to AppUtils.sendEmailWithSubjectRes with
 * string resource T.
 */
package org.fennora.justexpenses.features.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.getCurrentYear
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.FAboutBinding

class AboutFragment : BaseFragment(R.layout.w) {
    private var _binding: FAboutBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; after
     * _binding is cleared the getter throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentYear = getCurrentYear()
        // The year from getCurrentYear fills the placeholder of string u.
        binding.secondText.text = getString(R.string.u, currentYear)

        binding.secondText.setOnClickListener { onLinkClicked(this) }
    }

    companion object {
        fun create(): AboutFragment {
            return AboutFragment()
        }

        private fun onLinkClicked(fragment: AboutFragment) {
            AppUtils.sendEmailWithSubjectRes(fragment.requireContext(), R.string.T)
        }
    }
}
