/*
 * Activity result contract that opens the system content picker for a backup file. It allows any
 * MIME type and returns the chosen Uri, or null.
 */
package org.fennora.justexpenses.features.settings.export_import;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public final class PickBackup extends ActivityResultContract<Unit, Uri> {
    @Override
    public final Intent createIntent(Context context, Unit input) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*"});
        intent.setType("*/*");
        return intent;
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        // The resultCode is ignored; a null intent or missing data yields null, for example when
        // the user cancels.
        return intent != null && intent.getData() != null ? intent.getData() : null;
    }
}
