package org.fennora.justexpenses.features.settings.google_backup;

import android.content.Context;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import unnamed.AuthorizationResult;
import unnamed.BearerCredential;
import unnamed.ErrorLogger;
import unnamed.Identity;
import unnamed.Intrinsics;

public final class DriveRestoreHelper {

    /**
     * Returns a Drive access token after waiting for the authorization task. Returns null if the
     * user still has to grant access or if authorization throws.
     */
    public static final String fetchAccessToken(Context context) {
        try {
            AuthorizationRequest request = AutoBackupViewModel.Companion.buildAuthRequest();
            AuthorizationResult result = (AuthorizationResult) Intrinsics.await(Identity.getAuthorizationClient(context).authorize(request));
            // A pending intent means the user still has to grant access
            if (result.pendingIntent != null) {
                return null;
            }
            return result.accessToken;
        } catch (Exception e) {
            Object[] anArray = new Object[0];
            ErrorLogger.log(anArray);
            return null;
        }
    }

    /**
     * Builds a new Drive client on each call, and that client sends the given token as a bearer
     * credential on every request.
     */
    public static final Drive buildDriveService(String accessToken) {
        BearerCredential credential = new BearerCredential(accessToken, 1);
        Drive build = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential).setApplicationName("JustExpenses").build();
        return build;
    }
}
