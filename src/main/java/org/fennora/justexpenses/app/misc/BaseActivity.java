/*
 * Base activity that injects its fields through Dagger before creation and acts as the injector
 * for its fragments. showMessage posts a long snackbar anchored to navigationBarView on the UI
 * thread and keeps it in navigationCallback, which onStop dismisses. The toolbar home button is
 * routed to the back dispatcher.
 */
package org.fennora.justexpenses.app.misc;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Last snackbar shown by this activity or by its fragments and bottom sheets; dismissed in
     * onStop.
     */
    public Snackbar navigationCallback;

    /**
     * Set by Dagger; fragments of this activity are injected through it.
     */
    public DispatchingAndroidInjector<Object> injectorMap;

    /**
     * Snackbar anchor used by showMessage; Snackbar.make needs it set, through
     * setNavigationBarView$app, before a message is shown.
     */
    public View navigationBarView;

    public BaseActivity() {
        // AppCompatActivity's constructor registers the appcompat saved-state provider and context
        // listener.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before the activity is created, so they are ready in subclasses.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return injectorMap;
    }

    /**
     * Reads the anchor on the calling thread, then builds and shows the snackbar on the UI thread.
     */
    public static void showMessage(BaseActivity activity, String text) {
        View barView = activity.navigationBarView;
        activity.runOnUiThread(() -> {
            activity.navigationCallback = Snackbar.make(barView, text, Snackbar.LENGTH_LONG);
            activity.navigationCallback.show();
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Other items return false without calling super.
        if(item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Snackbar navigationCallback = this.navigationCallback;
        if(navigationCallback != null) {
            navigationCallback.dismiss();
        }
    }

    public final void setNavigationBarView$app(View view) {
        this.navigationBarView = view;
    }
}
