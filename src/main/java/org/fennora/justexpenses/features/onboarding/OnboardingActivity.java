/*
 * Runs first-launch onboarding as a chain of screens held by a FragNavController, where each
 * fragment reports back through one of the three listener interfaces and the matching callback
 * pushes the next screen. The order is WelcomeFragment, then PickCategoriesFragment, whose
 * confirmed picks are saved through categoryRepo, then PersonalizingFragment, after which
 * navigateToMain opens MainActivity and finishes this activity. When the database file already
 * exists, onCreate skips the chain and goes straight to MainActivity, leaving fragNavController
 * null, which is why most callbacks check it first.
 */
package org.fennora.justexpenses.features.onboarding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.fragnav.FragNavController;
import org.fennora.justexpenses.app.fragnav.FragNavTransactionOptions;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.databinding.AOnboardingBinding;
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;
import org.fennora.justexpenses.features.main.MainActivity;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import unnamed.ViewLookup;
import timber.log.Timber;

public final class OnboardingActivity extends BaseActivity implements
        WelcomeFragment.OnWelcomeListener, PickCategoriesFragment.OnPickCategoryListener,
        PersonalizingFragment.OnPersonalizingListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null when onCreate hands off early to MainActivity, so callers must check it before
     * use.
     */
    public FragNavController fragNavController;
    /**
     * Must be set before onCreate reaches the purchase query, which calls it unconditionally.
     */
    public BillingQueryRunner billingQueryRunner;

    /**
     * Used by saveCategories, so it must be set before the user confirms the picked categories.
     */
    public CategoryRepo categoryRepo;
    public AOnboardingBinding binding;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.a_onboarding, null, false);
        // The layout is rejected unless this required child is present; otherwise the exception at
        // the end names the missing id.
        if ((FrameLayout) ViewLookup.findChildViewById(view, 2131362133) != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            AOnboardingBinding binding = new AOnboardingBinding(layout, layout);
            this.binding = binding;
            setContentView(layout);

            // Purchases are queried on every launch, including the early hand-off below;
            // completion is ignored and any error is only logged.
            billingQueryRunner.queryPurchases().subscribe(() -> { }, Timber::e);

            // The screen is padded by the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });

            // An existing database means onboarding was already completed
            File dbFile = new File(getDatabasePath("justexpenses-db").getPath());
            if (dbFile.exists()) {
                navigateToMain();
                return;
            }

            FragNavController controller = new FragNavController(Objects.requireNonNull(getSupportFragmentManager()));
            List<Fragment> fragmentList = Collections.singletonList(new WelcomeFragment());
            // A single root fragment always passes this limit of 20.
            if (fragmentList.size() <= 20) {
                controller.rootFragments = fragmentList;

                FragNavTransactionOptions.Builder transactionOptionBuilder = new FragNavTransactionOptions.Builder();
                transactionOptionBuilder.setAnimated(true);
                controller.defaultTransactionOptions = transactionOptionBuilder.build();
                fragNavController = controller;
                // Runs after roots and options are set, with a null bundle on a fresh start and
                // the state written by onSaveInstanceState after recreation.
                controller.onRestoreInstanceState(savedInstanceState);
                return;
            }
            throw new IllegalArgumentException("Number of root fragments cannot be greater than 20");
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362133)));
    }

    @Override public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the controller is never created when onCreate went straight to
        // MainActivity.
        if (fragNavController != null) {
            fragNavController.onSaveInstanceState(outState);
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Logged on every resume, not only the first showing.
        FirebaseAnalyticsLogger.logScreenView("OnboardingActivity");
    }

    /**
     * Casts the current fragment to PickCategoriesFragment, so this must only fire while that
     * screen is on top.
     */
    @Override public final void onPickingFinished() {
        // Confirming goes on with the categories picked on the current screen.
        ActivityExtensionsKt.showConfirmDialogWithButton(this, 2131951914, () -> {
            onCategoriesSelected(((PickCategoriesFragment) fragNavController.currentFragment()).getSelectedCategories());
            return null;
        }, 8);
    }

    @Override public final void onCategoriesSelected(@NonNull ArrayList<Category> categories) {
        // The insert runs asynchronously, so the next screen is pushed without waiting for it to
        // finish.
        saveCategories(categories);
        if (fragNavController != null) {
            FragNavController.pushFragment(fragNavController, new PersonalizingFragment());
        }
    }

    @Override public final void onPersonalizingFinished() {
        navigateToMain();
    }

    /**
     * Copies any extras of the launching intent so they reach MainActivity; finish removes this
     * activity so Back does not return to onboarding.
     */
    public final void navigateToMain() {
        final Intent activityIntent = new Intent(this, MainActivity.class);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                activityIntent.putExtras(extras);
            }
        }
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(activityIntent);
        finish();
    }

    public final void saveCategories(@NonNull ArrayList<Category> categories) {
        // Completion is ignored and a failed insert is only logged, so onboarding carries on even
        // if nothing was saved.
        categoryRepo.insertCategories(categories).subscribe(() -> { }, Timber::e);
    }

    /**
     * First step of the chain: leaving the welcome screen opens the category picker.
     */
    @Override public final void onWelcomeFinished() {
        if (fragNavController != null) {
            FragNavController.pushFragment(fragNavController, new PickCategoriesFragment());
        }
    }
}
