package org.fennora.justexpenses.app.misc;

import android.view.MenuItem;
import android.view.View;

import unnamed.CompatActivity;
import unnamed.CompatContextListener;
import unnamed.CompatStateProvider;
import unnamed.MessageBar;
import unnamed.MessageTask;
import unnamed.StateRegistry;
import unnamed.TransientBar;

public class BaseActivity extends CompatActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public MessageBar navigationCallback;

    public View navigationBarView;

    public BaseActivity() {
        StateRegistry registry = (StateRegistry) this.savedStateController.registry;
        // Registers the appcompat saved-state provider at construction time, before any state is
        // restored.
        registry.registerProvider("androidx:appcompat", new CompatStateProvider(this));
        addContextListener(new CompatContextListener(this));
    }

    /**
     * Posts to the UI thread, so it may be called from any thread. It shows the message over
     * navigationBarView.
     */
    public static void showMessage(BaseActivity activity, String text) {
        View barView = activity.navigationBarView;
        activity.runOnUiThread(new MessageTask(text, barView, activity, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled; other items return false and pass on.
        if(item.getItemId() == android.R.id.home) {
            this.getBackNavigator().navigateBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        TransientBar navigationCallback = this.navigationCallback;
        // A message bar left showing is dismissed when the activity stops.
        if(navigationCallback != null) {
            navigationCallback.dismiss(3);
        }
    }

    public final void setNavigationBarView$app(View view) {
        this.navigationBarView = view;
    }
}
