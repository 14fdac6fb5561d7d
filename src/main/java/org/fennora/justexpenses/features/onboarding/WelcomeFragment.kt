/*
 * Runs a three-page onboarding carousel: a RecyclerView of WelcomeItem pages paired with a
 * TabLayout of three custom-view tabs that acts as the page indicator. Selecting a tab moves the
 * list, and every scroll-state change moves the tab highlight to the first visible page, so the
 * two stay in step. The start button reports to a host context that implements OnWelcomeListener,
 * picked up in onAttach and dropped in onDetach.
 */
package org.fennora.justexpenses.features.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t_2
import com.google.android.material.tabs.TabLayout
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.misc.BaseLoggerFragment
import org.fennora.justexpenses.app.model.WelcomeItem
import org.fennora.justexpenses.databinding.FWelcomeBinding

class WelcomeFragment : BaseLoggerFragment(R.layout.O) {

    /**
     * Implemented by the host context; onNext is called when the start button is pressed.
     */
    interface OnWelcomeListener {
        fun onNext()
    }

    private var onWelcomeListener: OnWelcomeListener? = null
    private var binding: FWelcomeBinding? = null
    private val getBinding get() = binding!!

    private fun setupWelcomePages() {
        // Three pages of title, text and drawable resources. The loop below also adds exactly
        // three tabs, so changing one count means changing the other.
        val welcomeList = listOf(
            WelcomeItem(R.string.F0, R.string.E0, R.drawable.V1),
            WelcomeItem(R.string.H0, R.string.G0, R.drawable.W1),
            WelcomeItem(R.string.J0, R.string.I0, R.drawable.X1)
        )
        val welcomeAdapter = WelcomeAdapter(welcomeList)
        getBinding.recyclerView.adapter = welcomeAdapter

        val pagerSnapHelper = t_2()
        pagerSnapHelper.b(getBinding.recyclerView)

        getBinding.startButton.setOnClickListener {
            onWelcomeListener?.onNext()
        }

        repeat(3) {
            val tab = getBinding.tabLayout.newTab()
            val tabView = LayoutInflater.from(C1()).inflate(R.layout.c0, null)
            tab.setCustomView(tabView)
            getBinding.tabLayout.i(tab)
        }

        getBinding.tabLayout.h(object : TabLayout.c_2 {
            override fun a(tab: TabLayout.Tab?) {}
            override fun b(tab: TabLayout.Tab?) {}
            // Only this third callback does anything, passing a value taken from the selected tab
            // to the list.
            override fun c(tab: TabLayout.Tab?) {
                tab?.let { getBinding.recyclerView.E1(it.g()) }
            }
        })

        // Posted so the first highlight runs after the list has laid out and has a first visible
        // item.
        getBinding.recyclerView.post {
            updateSelectedTab()
        }

        getBinding.recyclerView.n(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateSelectedTab()
            }
        })
    }

    private fun updateSelectedTab() {
        // The cast throws unless the list's layout manager is a LinearLayoutManager or a subclass
        // of it.
        val firstVisibleItemPosition = (getBinding.recyclerView
            .layoutManager as LinearLayoutManager).e2()

        // NO_POSITION comes back when nothing is visible, for example before layout; the highlight
        // is then left unchanged.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
            getBinding.tabLayout.setScrollPosition(firstVisibleItemPosition, 0f, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        binding = FWelcomeBinding.inflate(inflater, group, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a host it has left.
        onWelcomeListener = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupWelcomePages()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface leaves the listener null, so the start
        // button then does nothing.
        if (context is OnWelcomeListener)
            onWelcomeListener = context
    }
}
