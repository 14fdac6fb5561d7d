/*
 * Reacts to each new list of WorkInfo for the auto-backup fragment by working out whether any item
 * is running or enqueued and whether any item has succeeded. When nothing is running and the
 * fragment's progress sheet is added, it launches a coroutine in the fragment's lifecycle scope
 * with the success flag. It then passes the running flag to the view model's setRunning.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import java.util.List;

import unnamed.BuildersKt;
import unnamed.ClickCallback;
import unnamed.Fragment;
import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.WorkInfo;
import unnamed.WorkState;

public final class WorkStateObserver implements ClickCallback {
    public final AutoBackupFragment fragment;

    public WorkStateObserver(AutoBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object onChanged(Object passedArguments) {
        List workInfos = (List) passedArguments;
        // A backup counts as running while any work item is running or still enqueued
        boolean running = false;
        if (workInfos != null && !workInfos.isEmpty()) {
            for (Object item : workInfos) {
                WorkState state = ((WorkInfo) item).state;
                if (state == WorkState.RUNNING || state == WorkState.ENQUEUED) {
                    running = true;
                    break;
                }
            }
        }
        // Computed apart from running, so a list with one succeeded and one enqueued item sets
        // both flags to true.
        boolean succeeded = false;
        if (workInfos != null && !workInfos.isEmpty()) {
            for (Object item : workInfos) {
                if (((WorkInfo) item).state == WorkState.SUCCEEDED) {
                    succeeded = true;
                    break;
                }
            }
        }
        AutoBackupFragment fragment = this.fragment;
        // The follow-up starts only when a progress sheet exists and is added, so an update with
        // no sheet shown starts nothing.
        if (!running) {
            Fragment backupProgressSheet = fragment.backupProgressSheet;
            if (backupProgressSheet != null && backupProgressSheet.isAdded()) {
                BuildersKt.launch(BuildersKt.lifecycleScope(fragment), null, null, new AutoBackupFragment$observeViewModel$5$1(fragment, succeeded, null), 3);
            }
        }
        AutoBackupViewModel viewModel = fragment.viewModel;
        // viewModel must be set before the first update arrives, or this throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setRunning(running);
        return Unit.INSTANCE;
    }
}
