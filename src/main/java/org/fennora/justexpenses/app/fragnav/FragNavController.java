/*
 * Per-tab fragment navigation over one FragmentManager: each tab keeps a stack of fragment tags,
 * and each switch, push or clear builds one FragmentTransaction. That transaction detaches or
 * removes the outgoing fragment and attaches or adds the incoming one in CONTAINER_ID.
 * rootFragments must be set before onRestoreInstanceState, which makes one stack per root and
 * picks the starting tab, and that call must come before any push or clear. Fragments are found by
 * tag, first in fragmentCache and then in the FragmentManager, so tags saved in the bundle still
 * resolve after the cache is gone.
 */
package org.fennora.justexpenses.app.fragnav;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Keeps one stack of fragment tags per tab and shows the top of the selected tab's stack in the
 * fragment container. Only the current fragment is attached; the others are detached.
 */
public final class FragNavController {

    /**
     * The fragment container, the FrameLayout with this id in a_main and a_onboarding.
     */
    public static final int CONTAINER_ID = 2131362133;

    private static final String EXTRA_TAG_COUNT = "EXTRA_TAG_COUNT";
    private static final String EXTRA_SELECTED_TAB_INDEX = "EXTRA_SELECTED_TAB_INDEX";
    /**
     * Bundle keys; each tab's stack is stored under EXTRA_FRAGMENT_STACK plus its index, e.g.
     * EXTRA_FRAGMENT_STACK1 for tab 1.
     */
    private static final String EXTRA_FRAGMENT_STACK = "EXTRA_FRAGMENT_STACK";

    public final FragmentManager fragmentManager;
    /**
     * One root per tab; its size sets how many stacks are created, and a tab's root is added
     * whenever that tab's stack is empty or its top tag no longer resolves.
     */
    public List<? extends Fragment> rootFragments;
    public FragNavTransactionOptions defaultTransactionOptions;
    public TransactionListener transactionListener;
    /**
     * Stays -1 until the first switchTab; while it is -1, pushFragment does nothing and
     * isRootFragment returns true.
     */
    public int currentTabIndex = -1;
    public final List<Stack<String>> fragmentStacks = new ArrayList<>();
    /**
     * Not saved in the bundle, so after a restore lookups fall through to the FragmentManager.
     */
    public final Map<String, Fragment> fragmentCache = new HashMap<>();
    public Fragment currentFrag;
    public DialogFragment currentDialogFragment;
    /**
     * Appended to every new tag so fragments of the same class get distinct tags; it is saved and
     * restored so new tags continue past the restored ones instead of reusing them.
     */
    private int tagCount;

    public FragNavController(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public enum TransactionType { PUSH, POP }

    public interface TransactionListener {
        /** After a push or a pop within the current tab. */
        void onTransactionCommitted(TransactionType transactionType);

        /** After a tab switch or a restore. */
        void onTransactionSettled();
    }

    /**
     * Starts on tab 0 with a null bundle, otherwise takes the tab stacks back from the bundle.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        fragmentStacks.clear();
        for (int i = 0; i < rootFragments.size(); i++) {
            fragmentStacks.add(new Stack<>());
        }
        // Without a saved selection, the switch from -1 to 0 finds tab 0's stack empty and adds
        // its root fragment.
        if (savedInstanceState == null || !savedInstanceState.containsKey(EXTRA_SELECTED_TAB_INDEX)) {
            switchTab(this, 0);
            return;
        }
        tagCount = savedInstanceState.getInt(EXTRA_TAG_COUNT);
        for (int i = 0; i < fragmentStacks.size(); i++) {
            // The saved list runs bottom to top, so addAll rebuilds each stack with the same top;
            // a missing list leaves that tab's stack empty.
            ArrayList<String> tags = savedInstanceState.getStringArrayList(EXTRA_FRAGMENT_STACK + i);
            if (tags != null) fragmentStacks.get(i).addAll(tags);
        }
        currentTabIndex = savedInstanceState.getInt(EXTRA_SELECTED_TAB_INDEX);
        // No transaction is made here; this only points currentFrag at the top of the selected
        // stack, resolved through the FragmentManager when the cache has no entry.
        currentFragment();
        if (transactionListener != null) transactionListener.onTransactionSettled();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_TAG_COUNT, tagCount);
        outState.putInt(EXTRA_SELECTED_TAB_INDEX, currentTabIndex);
        for (int i = 0; i < fragmentStacks.size(); i++) {
            outState.putStringArrayList(EXTRA_FRAGMENT_STACK + i, new ArrayList<>(fragmentStacks.get(i)));
        }
    }

    public static void switchTab(FragNavController controller, int index) {
        if (index == controller.currentTabIndex) return;
        FragNavTransactionOptions options = controller.defaultTransactionOptions;
        // Moving to a lower index, e.g. from tab 2 to tab 0, uses the pop animations; the first
        // switch from -1 uses the enter ones.
        FragmentTransaction transaction = controller.createTransaction(options, index < controller.currentTabIndex, true);
        Fragment current = controller.currentFragment();
        // Detached rather than removed, so the old tab's fragment is kept for when that tab is
        // selected again.
        if (current != null) transaction.detach(current);
        // Must change before reattachPreviousFragment, which reads the stack of currentTabIndex.
        controller.currentTabIndex = index;
        Fragment fragment = controller.reattachPreviousFragment(transaction);
        commitTransaction(transaction, options);
        controller.currentFrag = fragment;
        if (controller.transactionListener != null) controller.transactionListener.onTransactionSettled();
    }

    public static void pushFragment(FragNavController controller, Fragment fragment) {
        if (fragment == null || controller.currentTabIndex == -1) return;
        FragNavTransactionOptions options = controller.defaultTransactionOptions;
        FragmentTransaction transaction = controller.createTransaction(options, false, true);
        Fragment current = controller.currentFragment();
        if (current != null) transaction.detach(current);
        // The counter is shared by all classes: with tagCount at 4, the new tag is the class name
        // followed by 5.
        String tag = fragment.getClass().getName() + ++controller.tagCount;
        controller.fragmentStacks.get(controller.currentTabIndex).push(tag);
        controller.fragmentCache.put(tag, fragment);
        transaction.add(CONTAINER_ID, fragment, tag);
        commitTransaction(transaction, options);
        controller.currentFrag = fragment;
        if (controller.transactionListener != null) controller.transactionListener.onTransactionCommitted(TransactionType.PUSH);
    }

    /**
     * Pops the current tab down to its root fragment.
     */
    public void clearStack(FragNavTransactionOptions options) {
        Stack<String> stack = fragmentStacks.get(currentTabIndex);
        // A stack of one holds only the root, so nothing is popped and no transaction is
        // committed.
        if (stack.size() <= 1) return;
        FragmentTransaction transaction = createTransaction(options, true, true);
        while (stack.size() > 1) {
            String tag = stack.pop();
            Fragment fragment = getFragment(tag);
            fragmentCache.remove(tag);
            // Popped fragments are removed, not detached, and leave the cache, since their tags
            // never return to the stack.
            if (fragment != null) transaction.remove(fragment);
        }
        // Only the root tag is left; it is reattached, or replaced by a freshly tagged root if its
        // fragment can't be found.
        Fragment root = reattachPreviousFragment(transaction);
        commitTransaction(transaction, options);
        currentFrag = root;
        if (transactionListener != null) transactionListener.onTransactionCommitted(TransactionType.POP);
    }

    public boolean isRootFragment() {
        return currentTabIndex == -1 || fragmentStacks.get(currentTabIndex).size() <= 1;
    }

    public Fragment currentFragment() {
        // Returns the remembered fragment while it is still added and attached; otherwise resolves
        // the top tag, and if that fails returns the old currentFrag, which may be null.
        if (currentFrag != null && currentFrag.isAdded() && !currentFrag.isDetached()) return currentFrag;
        if (currentTabIndex == -1 || fragmentStacks.isEmpty()) return null;
        Stack<String> stack = fragmentStacks.get(currentTabIndex);
        if (!stack.isEmpty()) {
            Fragment fragment = getFragment(stack.peek());
            if (fragment != null) currentFrag = fragment;
        }
        return currentFrag;
    }

    public Fragment getFragment(String tag) {
        Fragment fragment = fragmentCache.get(tag);
        return fragment != null ? fragment : fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Attaches the top of the current tab's stack in the transaction, or adds the tab's root
     * fragment when the stack is empty, and returns that fragment.
     */
    public Fragment reattachPreviousFragment(FragmentTransaction transaction) {
        Stack<String> stack = fragmentStacks.get(currentTabIndex);
        Fragment fragment = stack.isEmpty() ? null : getFragment(stack.peek());
        if (fragment != null) {
            transaction.attach(fragment);
            return fragment;
        }
        // Fallback for an empty stack or an unresolved top tag: the stack is cleared and the root
        // is pushed under a new tag, so the stack again names exactly one fragment.
        fragment = rootFragments.get(currentTabIndex);
        String tag = fragment.getClass().getName() + ++tagCount;
        stack.clear();
        stack.push(tag);
        fragmentCache.put(tag, fragment);
        transaction.add(CONTAINER_ID, fragment, tag);
        return fragment;
    }

    public FragmentTransaction createTransaction(FragNavTransactionOptions options, boolean isPopping, boolean animated) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations need non-null options, animated true and options.getAnimated(); isPopping
        // swaps in the pop pair, which clearStack uses so the root enters with the pop-enter
        // animation.
        if (options != null && animated && options.getAnimated()) {
            transaction.setCustomAnimations(
                    isPopping ? options.getPopEnterAnimation() : options.getEnterAnimation(),
                    isPopping ? options.getPopExitAnimation() : options.getExitAnimation());
            transaction.setTransition(options.getTransition());
        }
        return transaction;
    }

    public static void commitTransaction(FragmentTransaction transaction, FragNavTransactionOptions options) {
        // commitAllowingStateLoss lets the commit through after the activity's state is saved
        // instead of throwing; with null options a plain commit is used.
        if (options != null && options.getAllowStateLoss()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public void clearDialogFragment() {
        if (currentDialogFragment != null && currentDialogFragment.isAdded()) {
            currentDialogFragment.dismiss();
        }
        currentDialogFragment = null;
    }

    /**
     * Held by the tab history controllers.
     */
    public final class DefaultFragNavPopController {
    }
}
