package org.fennora.justexpenses.features.settings.google_backup;

import android.content.Context;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class DriveRestoreHelper {

    /**
     * Returns a Drive access token after waiting for the authorization task. Returns null if the
     * user still has to grant access or if authorization throws.
     */
    public static final String fetchAccessToken(Context context) {
        try {
            AuthorizationRequest request = AutoBackupViewModel.Companion.buildAuthRequest();
            AuthorizationResult result = Tasks.await(Identity.getAuthorizationClient(context).authorize(request));
            // A pending intent means the user still has to grant access
            if (result.getPendingIntent() != null) {
                return null;
            }
            return result.getAccessToken();
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Builds a new Drive client on each call, and that client sends the given token as a bearer
     * credential on every request.
     * The root URL comes from the "drive.root_url" setting, Drive's own by default.
     */
    public static final Drive buildDriveService(String accessToken) {
        Drive build = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(),
                request -> request.getHeaders().setAuthorization("Bearer " + accessToken))
                .setRootUrl(System.getProperty("drive.root_url", Drive.DEFAULT_ROOT_URL)).setApplicationName("JustExpenses").build();
        return build;
    }

    /**
     * Lists the backups in the app-data folder on the io dispatcher, newest first.
     */
    public static final Object listBackups(Context context, Continuation<? super List<DriveBackupEntry>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DriveRestoreHelper$listBackups$2(context, null), continuation);
    }

    /**
     * Downloads one backup's bytes on the io dispatcher; null on failure.
     */
    public static final Object downloadById(Context context, String fileId, Continuation<? super byte[]> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new DriveRestoreHelper$downloadById$2(context, fileId, null), continuation);
    }
}
