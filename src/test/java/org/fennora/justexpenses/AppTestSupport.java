package org.fennora.justexpenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.google.android.material.navigation.NavigationBarView;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.AppDatabase;
import org.fennora.justexpenses.features.main.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared helpers for tests that run the program as a device would: the manifest's App (real Dagger
 * graph, real Room DB) and its launcher activity. Call {@link #setUp()} in @Before and
 * {@link #tearDown()} in @After.
 */
public final class AppTestSupport {
    private AppTestSupport() { }

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final AtomicInteger BUSY = new AtomicInteger();
    /** Runs work on a background thread (Room refuses the main thread) and counts it, so idle() can wait for it. */
    private static final Executor COUNTED = r -> {
        BUSY.incrementAndGet();
        POOL.execute(() -> {
            try { r.run(); } finally { BUSY.decrementAndGet(); }
        });
    };

    /**
     * Rx io/computation and Room's query executor run on counted background threads that
     * {@link #idle()} waits for. (A trampoline would run Room queries on the main thread, which
     * Room refuses.)
     */
    public static void setUp() {
        Scheduler bg = Schedulers.from(COUNTED);
        RxJavaPlugins.setIoSchedulerHandler(s -> bg);
        RxJavaPlugins.setComputationSchedulerHandler(s -> bg);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable r) { COUNTED.execute(r); }
            @Override public void postToMainThread(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }
        });
        // ListAdapter diffs (AsyncListDiffer) run on the counted threads too, so idle() waits for them.
        try {
            java.lang.reflect.Field diff = androidx.recyclerview.widget.AsyncDifferConfig.Builder.class.getDeclaredField("sDiffExecutor");
            diff.setAccessible(true);
            diff.set(null, COUNTED);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes and drops the DB singleton (fresh DB per test) and resets the Rx and executor hooks. */
    public static void tearDown() {
        idle();
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs everything due on the main looper and waits for the background work (DB, Rx) it starts, until all is quiet. */
    public static void idle() {
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (BUSY.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) quiet++;
            else {
                quiet = 0;
                try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
        }
    }

    /** Database and billing work runs on Rx io / Room threads (Room refuses the main thread): idles until cond holds. */
    public static void await(BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (cond.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("condition not reached in 5 s");
    }

    /** The launcher intent as the home screen builds it from the manifest. */
    public static Intent launchIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Builds, starts and resumes the activity the intent names (e.g. the launch intent with extras), then idles. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c;
    }

    public static <T extends Activity> ActivityController<T> launch() throws Exception {
        return launch(launchIntent());
    }

    /** Builds and starts the activity the program last started (Robolectric does not follow startActivity). */
    public static <T extends Activity> ActivityController<T> follow() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity was started");
        return launch(next);
    }

    public static Category category(String name, int position, CategoryType type) {
        return new Category(0, name, position, "#ff4caf50", true, 1, type);
    }

    /** Stores the categories through the app's own CategoryRepo (creates the DB file). */
    public static void storeCategories(Category... categories) {
        app().categoryRepo.insertCategories(new ArrayList<>(Arrays.asList(categories))).blockingAwait();
    }

    /**
     * A returning user: stores expense categories with the given names (positions in order), marks
     * the paywall as just seen (else MainActivity.onResume shows it on top, as on the first start),
     * then starts the program from the launcher, which goes straight to MainActivity; returns that
     * started MainActivity.
     */
    public static ActivityController<MainActivity> startMainWithCategories(String... names) throws Exception {
        return startMain(launchIntent(), names);
    }

    /** As startMainWithCategories, with the given launcher intent (e.g. with a shortcut_id extra). */
    public static ActivityController<MainActivity> startMain(Intent intent, String... names) throws Exception {
        Category[] cs = new Category[names.length];
        for (int i = 0; i < names.length; i++) cs[i] = category(names[i], i, CategoryType.EXPENSE);
        storeCategories(cs);
        app().appPreferences.updatePaywallLastShown();
        launch(intent);
        return follow();
    }

    /** Texts of the visible TextViews, toolbar titles and menu titles of a shown bottom navigation. */
    public static List<String> textsOnScreen(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static List<String> textsOf(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof Toolbar && ((Toolbar) v).getTitle() != null) out.add(((Toolbar) v).getTitle().toString());
        if (v instanceof NavigationBarView) {
            Menu m = ((NavigationBarView) v).getMenu();
            for (int i = 0; i < m.size(); i++) out.add("[tab] " + m.getItem(i).getTitle());
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
