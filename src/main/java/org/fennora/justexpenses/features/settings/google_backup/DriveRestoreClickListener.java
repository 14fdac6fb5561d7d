/*
 * Handles a click by calling setRestoreEnabled(true) on its DriveRestoreFragment and then
 * launching the restore-from-Drive coroutine in that fragment's lifecycle scope.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.view.View;

import unnamed.BuildersKt;

public final class DriveRestoreClickListener implements View.OnClickListener {
    public final DriveRestoreFragment fragment;

    public DriveRestoreClickListener(DriveRestoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DriveRestoreFragment fragment = this.fragment;
        fragment.setRestoreEnabled(true);
        BuildersKt.launch(BuildersKt.lifecycleScope(fragment), null, null, new DriveRestoreFragment$handleRestoreFromDriveClicked$1(fragment, null), 3);
    }
}
