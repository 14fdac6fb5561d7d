package org.fennora.justexpenses.features.settings.export_import;

import android.content.Context;
import android.content.Intent;

import unnamed.lk1;

public final class PickBackup extends lk1 {
    @Override
    public final Intent i(Context context, Object input) {
        // Any MIME type can be picked. The type is set both as the extra and on the intent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"*/*"});
        intent.setType("*/*");
        return intent;
    }

    @Override
    public final Object K(Intent intent, int resultCode) {
        return intent != null && intent.getData() != null ? intent.getData() : null;
    }
}
