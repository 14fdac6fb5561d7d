package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.utils.AppUtils;

/**
 * One star of the rating dialog (index 0 to 4). A tap closes the dialog; on the main thread four
 * or five stars then open the store page, fewer stars open a feedback mail.
 */
public final class RatingButtonListener implements View.OnClickListener {
    public final Handler handler;
    public final FragmentActivity activity;
    public final AlertDialog dialog;
    public final int index;

    public RatingButtonListener(Handler handler, FragmentActivity activity, AlertDialog dialog, int index) {
        this.handler = handler;
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        handler.post(() -> {
            if (index >= 3) {
                AppUtils.openPlayStore(activity);
            } else {
                AppUtils.sendEmail(activity, activity.getString(R.string.email_subject_free_version));
            }
        });
    }
}
