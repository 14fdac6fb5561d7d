/*
 * Pops fragments or, when nothing pops, steps back through tab history, with subclasses supplying
 * the current tab, stack size and history list; that history is saved to and restored from a
 * Bundle under one key.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory

import android.os.Bundle
import org.fennora.justexpenses.app.fragnav.FragNavSwitchController
import org.fennora.justexpenses.app.fragnav.FragNavTransactionOptions

abstract class CollectionFragNavTabHistoryController protected constructor() :
    BaseFragNavTabHistoryController() {
    private lateinit var switchController: FragNavSwitchController
    abstract val currentTabIndex: Int

    abstract val stackSize: Int

    abstract var stackHistory: ArrayList<Int>

    /**
     * Pops entries from the current stack and, once it cannot be popped further,
     * goes back through the tab history until [tabIndex] entries are consumed.
     */
    override fun popToTab(tabIndex: Int, options: FragNavTransactionOptions): Boolean {
        var index = tabIndex
        var mutated = false
        // index counts steps still owed: with tabIndex 3, popCount returning 2 gives index 1, then
        // a tab switch gives 0 and returns true.
        while (true) {
            val intoTab = popController.popCount(index, options)
            if (intoTab > 0) {
                index -= intoTab
                mutated = true
            } else if (stackSize > 1) {
                switchController.switchTab(currentTabIndex, options)
                mutated = true
                index--
            } else {
                // Nothing popped and no earlier tab, so this returns false if no step ran at all.
                return mutated
            }
            if (index <= 0) {
                return mutated
            }
        }
    }

    override fun saveState(outState: Bundle) {
        val history = stackHistory
        // An empty history leaves outState untouched.
        if (history.isEmpty()) return
        outState.putIntegerArrayList(EXTRA_STACK_HISTORY, history)
    }

    override fun restoreState(bundle: Bundle?) {
        // A null bundle or absent key keeps the current stackHistory.
        stackHistory = bundle?.getIntegerArrayList(EXTRA_STACK_HISTORY) ?: return
    }

    companion object {
        private const val EXTRA_STACK_HISTORY = "EXTRA_STACK_HISTORY"
    }
}
