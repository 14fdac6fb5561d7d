/*
 * Holds one application's config snapshot, fetched lazily on first request and cached in a
 * volatile field with double-checked locking. After a fetch, the status code and the fetcher's
 * readiness decide whether the data is stored and background ConfigTask variants are scheduled, or
 * whether empty defaults replace the result. refresh builds a fetch call for the package, maps the
 * resulting task into a future, transforms the response on the app executor and passes the outcome
 * to a completion listener.
 */
package unnamed;

import android.os.StrictMode;

public final class RemoteConfig {
    public static final PurchaseQuery sharedLock = new PurchaseQuery(23);
    public static final FetchOptions DEFAULT_OPTIONS;
    public final AppContext app;
    public volatile ConfigSnapshot cachedConfig;
    public final boolean developerMode;
    public final ConfigFetcher fetcher;
    public final kr0 policy;
    public final String pathPrefix;
    public final String packageName;
    public final Throttle throttle;

    static {
        ConfigPolicy defaultPolicy = ConfigPolicy.DEFAULT;
        // Reading the field initializes kr0 before the options are built.
        int policySize = kr0.n;
        Clock clock = Clock.SYSTEM;
        DEFAULT_OPTIONS = new FetchOptions(defaultPolicy, false, clock);
    }

    public RemoteConfig(AppContext appContext, FetchOptions fetchOptions) {
        this.app = appContext;
        // The package name comes from the options, which receive the application's own package
        // name to resolve against.
        this.packageName = fetchOptions.resolvePackageName(appContext.packageName);
        this.pathPrefix = "";
        this.developerMode = fetchOptions.developerMode;
        this.policy = fetchOptions.policy;
        this.cachedConfig = null;
        this.throttle = new Throttle(23);
        this.fetcher = new ConfigFetcher(appContext, this.packageName);
    }

    public final ConfigSnapshot getConfig() {
        // Lock-free fast path: once a snapshot is cached, callers return it without synchronizing.
        ConfigSnapshot configSnapshot = this.cachedConfig;
        if (configSnapshot != null) {
            return configSnapshot;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have cached a snapshot while
            // this one waited.
            ConfigSnapshot configSnapshot2 = this.cachedConfig;
            if (configSnapshot2 != null) {
                return configSnapshot2;
            }
            // Disk writes are allowed for this thread during the fetch; the finally block restores
            // the previous policy even if fetch throws.
            StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
            ConfigSnapshot configSnapshotFetch;
            try {
                configSnapshotFetch = this.fetcher.fetch();
            } finally {
                StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
            }
            // The status code is shifted by 2, so codes 17 and 18 (i = 15 or 16) skip the
            // store-and-schedule block; e.g. code 17 gives i = 15.
            int i = ((ConfigStatus) configSnapshotFetch.status).code - 2;
            AppContext appContext = this.app;
            if (i != 15 && i != 16) {
                appContext.lock.acquire();
                // Data is stored only in developer mode, when the fetcher is ready, or when the
                // fetched value is non-empty; otherwise empty defaults replace it and the status
                // is kept.
                if (this.developerMode || this.fetcher.isReady() || !((String) configSnapshotFetch.value).isEmpty()) {
                    appContext.getExecutor().execute(new ConfigTask(this, 3));
                    appContext.store.write((io2) configSnapshotFetch.data, this.policy, this.packageName);
                    if (!this.pathPrefix.equals("")) {
                        appContext.getExecutor().execute(new ConfigTask(this, 1));
                    }
                    if (this.fetcher.isReady()) {
                        appContext.getExecutor().execute(new ConfigTask(this, 2));
                    }
                } else {
                    appContext.getExecutor().execute(new ConfigTask(this, 0));
                    ConfigDefaults configDefaultsEmpty = ConfigDefaults.empty();
                    ConfigStatus configStatus = (ConfigStatus) configSnapshotFetch.status;
                    configSnapshotFetch = new ConfigSnapshot(configDefaultsEmpty, configStatus);
                }
            }
            // In developer mode a status-17 result is returned but not cached, so the next call
            // fetches again; every other result is cached.
            if (!this.developerMode || ((ConfigStatus) configSnapshotFetch.status).code != 17) {
                this.cachedConfig = configSnapshotFetch;
            }
            return configSnapshotFetch;
        }
    }

    public final void refresh() {
        ConfigFetcher configFetcher = this.fetcher;
        AppContext appContext = configFetcher.app;
        ConfigClient configClient = (ConfigClient) appContext.clientHolder.get();
        String configPackageName = configFetcher.packageName;
        configClient.getClass();
        configPackageName.getClass();
        gm0 api = configClient.api;
        // The call carries a FetchConfigCall for the fetcher's package name.
        hk callBuilder = hk.b();
        callBuilder.d = new FetchConfigCall(configPackageName);
        cf3 fetchTask = api.b(0, callBuilder.a());
        TaskContinuation taskContinuation = new TaskContinuation(26);
        fetchTask.getClass();
        // mappedTask is completed by TaskContinuation once fetchTask finishes, through the
        // listener registered next.
        cf3 mappedTask = new cf3();
        lx2 continuationListener = new lx2(taskContinuation, mappedTask, 0);
        fetchTask.b.b(continuationListener);
        fetchTask.j();
        // The task becomes a future whose response is transformed by RESPONSE_MAPPER on the app
        // executor.
        r1 configFuture = nl0.e(ConfigClient.toFuture(mappedTask), ConfigPolicy.RESPONSE_MAPPER, appContext.getExecutor());
        RefreshHandler refreshHandler = new RefreshHandler(1, configFetcher);
        AppContext app = this.app;
        CompletionListener completionListener = new CompletionListener(24, this, configFuture);
        // RefreshHandler is applied to the mapped future, and the completion listener, holding
        // this object and the future, runs on the app executor.
        nl0.f(configFuture, refreshHandler, app.getExecutor()).a(completionListener, app.getExecutor());
    }
}
