/*
 * Coroutine body that downloads one Drive file's contents into memory and returns them as a byte
 * array, or null when there is no token or any step throws. create copies the context and file id
 * into a new instance for each run, and invoke starts that instance with Unit.
 * DriveRestoreHelper.downloadById runs it on the IO dispatcher.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.content.Context;

import com.google.api.services.drive.Drive;

import java.io.ByteArrayOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

@DebugMetadata(c = "org.fennora.justexpenses.features.settings.google_backup.DriveRestoreHelper$downloadById$2", f = "DriveRestoreHelper.kt", l = {}, m = "invokeSuspend", v = 2)
final class DriveRestoreHelper$downloadById$2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileId;

    public DriveRestoreHelper$downloadById$2(Context context, String fileId, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileId = fileId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DriveRestoreHelper$downloadById$2(this.context, this.fileId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((DriveRestoreHelper$downloadById$2) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String fileId = this.fileId;
        // Rethrows a failure passed in on resumption before any work starts.
        ResultKt.throwOnFailure(result);
        String accessToken = DriveRestoreHelper.fetchAccessToken(this.context);
        // A null token means authorization failed or still needs user consent, and the caller gets
        // null here just as it does for a failed download.
        if (accessToken == null) {
            return null;
        }
        try {
            Drive drive = DriveRestoreHelper.buildDriveService(accessToken);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered in memory, so memory use grows with the backup size.
            drive.files().get(fileId).executeMediaAndDownloadTo(out);
            return out.toByteArray();
        } catch (Exception e) {
            // Every exception is logged and turned into null, so callers cannot tell a network
            // error from a missing file.
            Timber.e(e);
            return null;
        }
    }
}
