/*
 * Coroutine body that lists backup files in the Drive app-data folder and maps each one to a
 * DriveBackupEntry. It gets a token through DriveRestoreHelper, builds a Drive client, and
 * requests one page of at most ten files, newest first, with only id, creation time and size. A
 * missing token or any thrown exception returns an empty list, so callers cannot tell a failure
 * from having no backups.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.content.Context;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

@DebugMetadata(c = "org.fennora.justexpenses.features.settings.google_backup.DriveRestoreHelper$listBackups$2", f = "DriveRestoreHelper.kt", l = {}, m = "invokeSuspend", v = 2)
final class DriveRestoreHelper$listBackups$2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public DriveRestoreHelper$listBackups$2(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DriveRestoreHelper$listBackups$2(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((DriveRestoreHelper$listBackups$2) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String accessToken = DriveRestoreHelper.fetchAccessToken(this.context);
        // One empty list serves both the no-token return and the error return.
        List emptyList = Collections.emptyList();
        if (accessToken == null) {
            return emptyList;
        }
        try {
            Drive drive = DriveRestoreHelper.buildDriveService(accessToken);
            // Only the first page is read, so at most the ten newest backups come back and older
            // ones cannot be reached through this call.
            FileList fileList = drive.files().list().setSpaces("appDataFolder").setFields("files(id,createdTime,size)").setOrderBy("createdTime desc").setPageSize(Integer.valueOf(10)).execute();
            List<File> files = fileList.getFiles();
            ArrayList list = new ArrayList(files.size());
            for (File file : files) {
                String id = file.getId();
                DateTime time = file.getCreatedTime();
                // A missing creation time or size becomes 0; for example, a file without a size
                // yields sizeBytes 0.
                long timestamp = time != null ? time.getValue() : 0L;
                Long size = file.getSize();
                long sizeBytes = size != null ? size.longValue() : 0L;
                list.add(new DriveBackupEntry(timestamp, sizeBytes, id));
            }
            return list;
        } catch (Exception e) {
            Timber.e(e);
            return emptyList;
        }
    }
}
