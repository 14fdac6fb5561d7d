/*
 * Wires the expenses app's object graph for dagger.android injection. A Builder takes the App and
 * builds one AppComponentImpl, whose constructor chains providers in order: Android context, then
 * preferences, database, DAOs and repositories, then managers, view-model factories, billing
 * helpers, the review manager and the backup manager. The App, OnboardingActivity and MainActivity
 * are injected from that component. MainActivity gets its own MainActivitySubcomponentImpl, which
 * also keeps the activity, so each fragment or bottom sheet it injects gets that activity as its
 * navigation target. Every screen uses a pair of classes: a SubcomponentFactory whose a(...)
 * builds a SubcomponentImpl, and the Impl's e(...) fills the screen's fields from the shared
 * application providers.
 */
package org.fennora.justexpenses.app;

import java.util.Collections;
import java.util.Map;

import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunnerImpl_Factory;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClientImpl_Factory;
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl_Factory;
import org.fennora.justexpenses.app.helper.review.AppsReviewManager;
import org.fennora.justexpenses.app.helper.review.AppsReviewManagerImpl_Factory;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManagerImpl_Factory;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideAppPreferenceHelperFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideAppPreferencesFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideBackupManagerFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideCategoryDaoFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideCategoryRepositoryFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideDatabaseFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideTransactionDaoFactory;
import org.fennora.justexpenses.app.storage.StorageModule_Companion_ProvideTransactionRepositoryFactory;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.db.repos.CategoryRepoImpl_Factory;
import org.fennora.justexpenses.app.storage.db.repos.TransactionRepoImpl_Factory;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.ViewModelFactory_Factory;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel_Factory;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryDetailsFragment;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryTransactionListFragment;
import org.fennora.justexpenses.features.analitycs.category_list.CategoryListFragment;
import org.fennora.justexpenses.features.app_lock.AppLockFragment;
import org.fennora.justexpenses.features.categories.CategoriesBottomSheet;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.categories.CategoriesViewModel;
import org.fennora.justexpenses.features.categories.CategoriesViewModel_Factory;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.main.MainModule_ProvideAboutFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideAmountRangeBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideAppLockFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideAutoBackupFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoriesBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoryChooserBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoryDetailsFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoryListFragment;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoryMenuBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideCategoryTransactionListFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideDailyReminderBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideDataFilterFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideDriveRestoreFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideEditCategoriesFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideFormatNumberBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideManageCategoryFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideManageTransactionBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideMultiChoiceBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideOrganiseCategoryFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvidePurchaseFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideSearchFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideSettingsFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideShareAppFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideSingleChoiceBottomSheetFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideSubscriptionFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideSummaryFragmentFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideTipJarFactory;
import org.fennora.justexpenses.features.main.MainModule_ProvideTransactionMenuBottomSheetFactory;
import org.fennora.justexpenses.features.onboarding.OnboardingActivity;
import org.fennora.justexpenses.features.paywall.PaywallManager;
import org.fennora.justexpenses.features.paywall.PaywallManagerImpl_Factory;
import org.fennora.justexpenses.features.paywall.PurchaseFragment;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.settings.about.AboutFragment;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManagerImpl_Factory;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupBAKParser;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupBAKParser_Factory;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupZipBAKParser;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupZipBAKParser_Factory;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEReportCSVParser;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEReportCSVParser_Factory;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupViewModel;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupViewModel_Factory;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatViewModel;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatViewModel_Factory;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryFragment;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryViewModel;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryViewModel_Factory;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderBottomSheet;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderViewModel;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderViewModel_Factory;
import org.fennora.justexpenses.features.settings.share_app.ShareAppFragment;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;
import org.fennora.justexpenses.features.shared.amount_range.AmountRangeBottomSheet;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuViewModel;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuViewModel_Factory;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel_Factory;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel_Factory;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionViewModel;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionViewModel_Factory;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceBottomSheet;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceViewModel;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceViewModel_Factory;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuViewModel;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuViewModel_Factory;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;
import org.fennora.justexpenses.features.transaction.TransactionViewModel;
import org.fennora.justexpenses.features.transaction.TransactionViewModel_Factory;

import androidx.lifecycle.ViewModelProvider;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapFactory;
import io.reactivex.subjects.PublishSubject;

import unnamed.ao1;
import unnamed.ek1;
import unnamed.hs0;
import unnamed.k80;
import unnamed.n41;
import unnamed.o41;
import unnamed.r5;
import unnamed.r8;

/**
 * Holds only nested types. The entry point is Builder; everything else is reached from the
 * AppComponentImpl that Builder.b() returns, or from subcomponents that keep a reference to it.
 */
public final class DaggerAppComponent {

  /**
   * Takes one required input, the App, through c(...) and turns it into a component in b(). The
   * calls must come in that order, because b() only reads the field that c(...) writes.
   */
  public static final class Builder extends AppComponent.Builder {
    /**
     * Public and writable, so it can also be set directly instead of through c(...). While it is
     * null, b() refuses to build.
     */
    public App app;

    /**
     * Copies the field to a local and checks that local. If nothing was supplied, it throws
     * IllegalStateException built from App's canonical class name; otherwise it returns a new
     * AppComponentImpl. Calling b() twice gives two separate components, each with its own set of
     * provider fields built from scratch.
     */
    @Override
    public final r5 b() {
      App app = this.app;
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(app);
    }

    /**
     * The cast is unchecked until it runs, so an argument that is not an App fails here with
     * ClassCastException rather than later in b(). A null argument passes the cast, is stored, and
     * is rejected only when b() checks it.
     */
    @Override
    public final void c(Object instance) {
      app = (App) instance;
    }
  }

  /**
   * The application-wide graph. The constructor assigns every provider field once. The App, both
   * activity subcomponents and every screen subcomponent read these fields through the
   * appComponentImpl reference they receive, so all screens share the same provider objects.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * A self-reference read by the anonymous providers of this class. It is the first field
     * initializer, so it already holds this before those providers exist, and their get() reads it
     * only when called later.
     */
    public final AppComponentImpl appComponentImpl = this;

    // Lazily creates the injector factory for MainActivity.
    public final ek1 mainActivitySubcomponentFactoryProvider =
        new ek1() {
          // Each call returns a new MainActivitySubcomponentFactory bound to this component. The
          // factory objects are not kept here, so two calls give two distinct factories that share
          // the same parent.
          @Override
          public Object get() {
            return new MainActivitySubcomponentFactory(appComponentImpl);
          }
        };

    // Lazily creates the injector factory for OnboardingActivity.
    public final ek1 onboardingActivitySubcomponentFactoryProvider =
        new ek1() {
          // Same pattern for onboarding: each get() builds a new
          // OnboardingActivitySubcomponentFactory around this component. Both activity entries of
          // either dispatching injector resolve through these two fields.
          @Override
          public Object get() {
            return new OnboardingActivitySubcomponentFactory(appComponentImpl);
          }
        };

    /**
     * Root of the graph. The preference helper, the database and the billing client factories are
     * all built from this one field, so the constructor must assign it before any of them.
     */
    public final ek1 provideContextProvider;

    /**
     * The shared source of AppPreferences. It feeds the paywall, time-filter, view-model,
     * billing-query, review and data-transfer factories. The App, MainActivity and many screens
     * also read it directly during injection.
     */
    public final ek1 provideAppPreferencesProvider;

    /**
     * Feeds both DAO providers, so the category and transaction repositories sit on the same
     * database provider object.
     */
    public final ek1 provideDatabaseProvider;

    /**
     * Read by the App, onboarding, drive restore and settings injections, and passed to six of the
     * view-model factories. Injectors cast its value to CategoryRepo.
     */
    public final ek1 provideCategoryRepositoryProvider;

    /**
     * Read by the App, drive restore and settings injections. It also feeds the review manager,
     * the data-transfer factory and seven view-model factories.
     */
    public final ek1 provideTransactionRepositoryProvider;

    /**
     * Built from preferences only. It is read solely by MainActivity's injection, which stores it
     * as the activity's paywallManager.
     */
    public final ek1 providePaywallManagerProvider;

    /**
     * Feeds the categories, summary and organise-category view-model factories. Screen injectors
     * also call its get() to build each new XAsisValueFormatter, and the summary screen receives
     * it directly as timeFilterManager.
     */
    public final ek1 provideTimeFilterManagerProvider;

    /**
     * Each view-model factory field becomes one value in the class-keyed view-model map that the
     * constructor assembles. Every such factory needs its repository, preference or time-filter
     * providers assigned first.
     */
    public final CategoriesViewModel_Factory categoriesViewModelFactory;

    public final TransactionViewModel_Factory transactionViewModelFactory;

    /**
     * Takes the most inputs of the view-model factories: the time filter, both repositories and
     * preferences, in that order.
     */
    public final SummaryViewModel_Factory summaryViewModelFactory;

    public final DataFilterViewModel_Factory dataFilterViewModelFactory;

    public final TransactionMenuViewModel_Factory transactionMenuViewModelFactory;

    /**
     * Takes preferences first, then the transaction and category repositories. The manage-category
     * factory takes the same three in the same order.
     */
    public final ManageTransactionViewModel_Factory manageTransactionViewModelFactory;

    public final ManageCategoryViewModel_Factory manageCategoryViewModelFactory;

    public final OrganiseCategoryViewModel_Factory organiseCategoryViewModelFactory;

    /**
     * Depends only on preferences. The number-format and auto-backup view-model factories also
     * take preferences alone.
     */
    public final DailyReminderViewModel_Factory dailyReminderViewModelFactory;

    public final NumberFormatViewModel_Factory numberFormatViewModelFactory;

    public final CategoryMenuViewModel_Factory categoryMenuViewModelFactory;

    public final AutoBackupViewModel_Factory autoBackupViewModelFactory;

    /**
     * The single ViewModelProvider.Factory that every fragment and bottom sheet receives as
     * viewModelProvider. It wraps the map of thirteen view-model classes to their factories.
     */
    public final ek1 viewModelFactory;

    /**
     * One field serves two roles. It is an input to the billing client factory, and the purchase,
     * tip-jar and subscription injectors cast its get() result to PublishSubject for their
     * billingUpdates field.
     */
    public final ek1 providePurchaseUpdatesProvider;

    /**
     * Built from context and the purchase-updates provider. It is read as ConnectedBillingClient
     * by the subscription, tip-jar and purchase screens.
     */
    public final ek1 bindBillingClientProvider;

    /**
     * Depends on the billing client and preferences. Onboarding, the subscription sheet, and the
     * tip-jar, purchase, categories, settings, summary and search-result fragments read it.
     */
    public final ek1 bindBillingQueryRunnerProvider;

    /**
     * Built from preferences and the transaction repository. Only the manage-transaction sheet and
     * the summary fragment receive it.
     */
    public final ek1 bindAppsReviewManagerProvider;

    /**
     * Wraps the data-transfer factory. The drive-restore, auto-backup and data-filter screens cast
     * its value to DataTransferManager.
     */
    public final ek1 provideBackupManagerProvider;

    /**
     * Assigns providers in dependency order. Each factory receives the provider objects it needs
     * at construction time, and a final field read before its assignment in this constructor is
     * still null. So moving a step ahead of its inputs would hand null to a factory, and that
     * fault would only show later, when get() runs.
     */
    public AppComponentImpl(App app) {
      if (app == null) {
        // A null app never gets past this point.
        throw new NullPointerException("instance cannot be null");
      }
      // The App is wrapped in hs0 and becomes the context factory's only input. Every other
      // provider in this constructor traces back to this one object.
      hs0 appInstanceFactory = new hs0(app);
      this.provideContextProvider =
          k80.a(new AppModule_Companion_ProvideContextFactory(appInstanceFactory));
      // Kept as a local, not a field, because only the preferences factory on the next step reads
      // it.
      ek1 provideAppPreferenceHelperProvider =
          k80.a(new StorageModule_Companion_ProvideAppPreferenceHelperFactory(this.provideContextProvider));
      this.provideAppPreferencesProvider =
          k80.a(new StorageModule_Companion_ProvideAppPreferencesFactory(provideAppPreferenceHelperProvider));
      // Needs only the context provider, so it could run before preferences. It must stay ahead of
      // both DAO factories, which read it.
      provideDatabaseProvider =
          k80.a(new StorageModule_Companion_ProvideDatabaseFactory(this.provideContextProvider));
      ek1 provideCategoryDaoProvider =
          k80.a(new StorageModule_Companion_ProvideCategoryDaoFactory(provideDatabaseProvider));
      // The category impl factory sits between the category DAO provider and the storage module's
      // category-repository factory. Injectors cast what the outer provider returns to
      // CategoryRepo.
      CategoryRepoImpl_Factory categoryRepoImplFactory = new CategoryRepoImpl_Factory(provideCategoryDaoProvider);
      this.provideCategoryRepositoryProvider =
          k80.a(new StorageModule_Companion_ProvideCategoryRepositoryFactory(categoryRepoImplFactory));
      // The transaction path mirrors the category one: database, then DAO, then the impl factory,
      // then the storage module's repository provider.
      ek1 provideTransactionDaoProvider =
          k80.a(new StorageModule_Companion_ProvideTransactionDaoFactory(provideDatabaseProvider));
      ek1 transactionRepoImplProvider = k80.a(new TransactionRepoImpl_Factory(provideTransactionDaoProvider));
      this.provideTransactionRepositoryProvider =
          k80.a(new StorageModule_Companion_ProvideTransactionRepositoryFactory(transactionRepoImplProvider));
      // The paywall and time-filter managers both depend only on preferences. They can swap places
      // with each other, but neither can move ahead of the preferences assignment.
      providePaywallManagerProvider =
          k80.a(new PaywallManagerImpl_Factory(this.provideAppPreferencesProvider));
      provideTimeFilterManagerProvider =
          k80.a(new TimeFilterManagerImpl_Factory(this.provideAppPreferencesProvider));
      // Short local aliases for the shared providers. The view-model factories that follow read
      // these same objects, not copies.
      ek1 categoryRepository = this.provideCategoryRepositoryProvider;
      categoriesViewModelFactory =
          new CategoriesViewModel_Factory(provideTimeFilterManagerProvider, categoryRepository);
      ek1 transactionRepository = this.provideTransactionRepositoryProvider;
      ek1 appPreferences = this.provideAppPreferencesProvider;
      transactionViewModelFactory = new TransactionViewModel_Factory(transactionRepository, appPreferences);
      // The argument order must match the SummaryViewModel_Factory constructor: time filter,
      // transactions, categories, preferences.
      summaryViewModelFactory =
          new SummaryViewModel_Factory(
              provideTimeFilterManagerProvider, transactionRepository, categoryRepository, appPreferences);
      dataFilterViewModelFactory = new DataFilterViewModel_Factory(transactionRepository, categoryRepository);
      transactionMenuViewModelFactory = new TransactionMenuViewModel_Factory(transactionRepository);
      manageTransactionViewModelFactory =
          new ManageTransactionViewModel_Factory(appPreferences, transactionRepository, categoryRepository);
      manageCategoryViewModelFactory =
          new ManageCategoryViewModel_Factory(appPreferences, transactionRepository, categoryRepository);
      organiseCategoryViewModelFactory =
          new OrganiseCategoryViewModel_Factory(provideTimeFilterManagerProvider, categoryRepository);
      dailyReminderViewModelFactory = new DailyReminderViewModel_Factory(appPreferences);
      numberFormatViewModelFactory = new NumberFormatViewModel_Factory(appPreferences);
      categoryMenuViewModelFactory = new CategoryMenuViewModel_Factory(categoryRepository);
      autoBackupViewModelFactory = new AutoBackupViewModel_Factory(appPreferences);
      // The builder collects class-to-factory pairs through b(...). Its a field is then handed to
      // o41, which forms the map given to ViewModelFactory_Factory.
      n41 viewModelMapBuilder = new n41(0);
      // Each key is the view-model class a screen will request from viewModelProvider, and each
      // value is that class's factory. Thirteen pairs are registered in all.
      viewModelMapBuilder.b(CategoriesViewModel.class, categoriesViewModelFactory);
      viewModelMapBuilder.b(TransactionViewModel.class, transactionViewModelFactory);
      viewModelMapBuilder.b(SummaryViewModel.class, summaryViewModelFactory);
      viewModelMapBuilder.b(DataFilterViewModel.class, dataFilterViewModelFactory);
      viewModelMapBuilder.b(TransactionMenuViewModel.class, transactionMenuViewModelFactory);
      viewModelMapBuilder.b(ManageTransactionViewModel.class, manageTransactionViewModelFactory);
      viewModelMapBuilder.b(ManageCategoryViewModel.class, manageCategoryViewModelFactory);
      viewModelMapBuilder.b(OrganiseCategoryViewModel.class, organiseCategoryViewModelFactory);
      // The only entry whose factory comes from create() with no inputs; every other value is a
      // field built from providers earlier in this constructor.
      viewModelMapBuilder.b(MultiChoiceViewModel.class, MultiChoiceViewModel_Factory.create());
      viewModelMapBuilder.b(DailyReminderViewModel.class, dailyReminderViewModelFactory);
      viewModelMapBuilder.b(NumberFormatViewModel.class, numberFormatViewModelFactory);
      viewModelMapBuilder.b(CategoryMenuViewModel.class, categoryMenuViewModelFactory);
      viewModelMapBuilder.b(AutoBackupViewModel.class, autoBackupViewModelFactory);
      // The map is fixed here. A view-model class added later needs both a factory field and a
      // b(...) call before this line.
      o41 viewModelMap = new o41(viewModelMapBuilder.a);
      // Wrapped once and stored, so every screen injector reads the same provider object for its
      // viewModelProvider.
      viewModelFactory = k80.a(new ViewModelFactory_Factory(viewModelMap));
      // Uses the INSTANCE kept by the factory's InstanceHolder rather than a new factory object.
      // This provider must exist before the billing client factory that consumes it.
      providePurchaseUpdatesProvider =
          k80.a(AppModule_Companion_ProvidePurchaseUpdatesFactory.InstanceHolder.INSTANCE);
      // Needs both context and purchase updates assigned, which is why this step follows the
      // purchase-updates line.
      bindBillingClientProvider =
          k80.a(new ConnectedBillingClientImpl_Factory(this.provideContextProvider, providePurchaseUpdatesProvider));
      // Needs the billing client provider from the previous step plus preferences, so these
      // billing steps cannot be reordered among themselves.
      bindBillingQueryRunnerProvider =
          k80.a(new BillingQueryRunnerImpl_Factory(bindBillingClientProvider, this.provideAppPreferencesProvider));
      // Built from preferences and the transaction repository provider, both assigned earlier in
      // this constructor.
      bindAppsReviewManagerProvider =
          k80.a(new AppsReviewManagerImpl_Factory(
              this.provideAppPreferencesProvider, this.provideTransactionRepositoryProvider));
      // Parsers are keyed by their own class. The map keeps insertion order, so iteration
      // yields CSV, then zip backup, then plain backup. The 3 matches the three puts below.
      MapFactory.Builder parserMap = MapFactory.builder(3);
      parserMap.put(JEReportCSVParser.class, JEReportCSVParser_Factory.create());
      parserMap.put(JEBackupZipBAKParser.class, JEBackupZipBAKParser_Factory.create());
      parserMap.put(JEBackupBAKParser.class, JEBackupBAKParser_Factory.create());
      // The built parser map becomes the last input of the data-transfer factory, after the
      // transaction repository, the category repository and preferences.
      MapFactory dataParserMapFactory = parserMap.build();
      DataTransferManagerImpl_Factory dataTransferManagerImplFactory =
          new DataTransferManagerImpl_Factory(
              this.provideTransactionRepositoryProvider,
              this.provideCategoryRepositoryProvider,
              this.provideAppPreferencesProvider,
              dataParserMapFactory);
      // The only route to the data-transfer factory from outside this constructor. Its value
      // reaches screens cast as DataTransferManager.
      provideBackupManagerProvider =
          k80.a(new StorageModule_Companion_ProvideBackupManagerFactory(dataTransferManagerImplFactory));
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call. The array pairs each class with its
     * factory provider, and it holds only MainActivity and OnboardingActivity. The empty second
     * map means no string keys are registered. The fragment and bottom-sheet classes are absent
     * here; only the MainActivity subcomponent's injector lists them.
     */
    public final DispatchingAndroidInjector dispatchingAndroidInjector() {
      ao1 injectorFactories =
          ao1.a(
              2,
              new Object[] {
                MainActivity.class,
                mainActivitySubcomponentFactoryProvider,
                OnboardingActivity.class,
                onboardingActivitySubcomponentFactoryProvider
              },
              null);
      // The raw Map cast lets the class-keyed result be passed as the injector's first argument.
      return DispatchingAndroidInjector_Factory.newInstance((Map) injectorFactories, Collections.emptyMap());
    }

    /**
     * Injects the App. Its android injector is assigned first, then preferences and both
     * repositories. A non-App argument fails at the cast with ClassCastException. Because each
     * call builds a fresh injector, injecting the same App again replaces its earlier injector
     * with a new one.
     */
    @Override
    public final void e(Object instance) {
      App app = (App) instance;
      DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
      app.appPreferences = (AppPreferences) provideAppPreferencesProvider.get();
      app.categoryRepo = (CategoryRepo) provideCategoryRepositoryProvider.get();
      app.transactionRepo = (TransactionRepo) provideTransactionRepositoryProvider.get();
    }
  }

  /**
   * Holds only the application component. Onboarding keeps no per-activity state, unlike the
   * MainActivity subcomponent, which also stores the activity instance.
   */
  public static final class OnboardingActivitySubcomponentImpl
      implements ActivityBuilderModule_BindOnboardingActivity.OnboardingActivitySubcomponent {
    public final AppComponentImpl appComponentImpl;

    /**
     * Only stores the parent; nothing is fetched until e(...) runs.
     */
    public OnboardingActivitySubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Gives the activity the application-level injector, which lists only the two activities, plus
     * the category repository and the billing query runner. A null instance passes the cast and
     * then fails with NullPointerException at the first field write.
     */
    @Override
    public final void e(Object instance) {
      OnboardingActivity onboardingActivity = (OnboardingActivity) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      onboardingActivity.injectorMap = appComponentImpl.dispatchingAndroidInjector();
      onboardingActivity.categoryRepo =
          (CategoryRepo) appComponentImpl.provideCategoryRepositoryProvider.get();
      onboardingActivity.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
    }
  }

  /**
   * One instance is built for each MainActivity handed to MainActivitySubcomponentFactory.a. It
   * owns that activity reference and twenty-eight screen factory providers, and every screen
   * subcomponent it creates keeps a pointer back to it to reach both the activity and the full
   * injector.
   */
  public static final class MainActivitySubcomponentImpl
      implements ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent {
    /**
     * A self-reference that the anonymous providers in the constructor pass to each screen factory
     * as its activity-level parent.
     */
    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * The application component whose shared providers every screen injected through this
     * subcomponent reads.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Assigned once in the constructor. It is copied into the navigation field of screens that
     * have one, so those screens talk to the activity that created this subcomponent.
     */
    public final MainActivity mainActivity;

    public final ek1 searchResultFragmentSubcomponentFactoryProvider;

    public final ek1 summaryFragmentSubcomponentFactoryProvider;

    public final ek1 settingsFragmentSubcomponentFactoryProvider;

    public final ek1 manageTransactionBottomSheetSubcomponentFactoryProvider;

    public final ek1 manageCategoryBottomSheetSubcomponentFactoryProvider;

    public final ek1 aboutFragmentSubcomponentFactoryProvider;

    public final ek1 categoryDetailsFragmentSubcomponentFactoryProvider;

    public final ek1 categoryTransactionListFragmentSubcomponentFactoryProvider;

    public final ek1 categoriesFragmentSubcomponentFactoryProvider;

    public final ek1 dataFilterFragmentSubcomponentFactoryProvider;

    public final ek1 transactionMenuBottomSheetSubcomponentFactoryProvider;

    public final ek1 categoryChooserBottomSheetSubcomponentFactoryProvider;

    public final ek1 purchaseFragmentSubcomponentFactoryProvider;

    public final ek1 tipJarFragmentSubcomponentFactoryProvider;

    public final ek1 subscriptionBottomSheetSubcomponentFactoryProvider;

    public final ek1 appLockFragmentSubcomponentFactoryProvider;

    public final ek1 organiseCategoryFragmentSubcomponentFactoryProvider;

    public final ek1 shareAppFragmentSubcomponentFactoryProvider;

    public final ek1 categoryListFragmentSubcomponentFactoryProvider;

    public final ek1 singleChoiceBottomSheetSubcomponentFactoryProvider;

    public final ek1 multiChoiceBottomSheetSubcomponentFactoryProvider;

    public final ek1 dailyReminderBottomSheetSubcomponentFactoryProvider;

    public final ek1 numberFormatBottomSheetSubcomponentFactoryProvider;

    public final ek1 categoryMenuBottomSheetSubcomponentFactoryProvider;

    public final ek1 categoriesBottomSheetSubcomponentFactoryProvider;

    public final ek1 amountRangeBottomSheetSubcomponentFactoryProvider;

    public final ek1 autoBackupFragmentSubcomponentFactoryProvider;

    public final ek1 driveRestoreFragmentSubcomponentFactoryProvider;

    /**
     * Stores both parents before creating the providers. The anonymous classes capture the
     * constructor parameter appComponentImpl and the mainActivitySubcomponentImpl field, and each
     * get() builds a new screen factory bound to both.
     */
    public MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity mainActivity) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivity = mainActivity;
      // Each provider lazily creates the injector factory of one fragment or bottom sheet.
      searchResultFragmentSubcomponentFactoryProvider =
          new ek1() {
            // A new SearchResultFragmentSubcomponentFactory on each call. That factory in turn
            // creates a separate subcomponent, with its own data-filter provider, for each
            // fragment it is given.
            @Override
            public Object get() {
              return new SearchResultFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      summaryFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              // As with the other screen providers, the factory object is not cached here, so each
              // get() allocates again.
              return new SummaryFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      settingsFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              // The settings factory's subcomponents also build their own data-filter provider, as
              // the search-result ones do.
              return new SettingsFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      manageTransactionBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new ManageTransactionBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      manageCategoryBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new ManageCategoryBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      aboutFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              // The about screen's factory leads to the smallest injection: just the injector and
              // the view-model factory.
              return new AboutFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoryDetailsFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoryDetailsFragmentSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoryTransactionListFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoryTransactionListFragmentSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoriesFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoriesFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      dataFilterFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new DataFilterFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      transactionMenuBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new TransactionMenuBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoryChooserBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoryChooserBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      purchaseFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              // The purchase, tip-jar and subscription factories lead to subcomponents that all
              // read the same three billing providers from the application component.
              return new PurchaseFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      tipJarFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new TipJarFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      subscriptionBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new SubscriptionBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      appLockFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new AppLockFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      organiseCategoryFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new OrganiseCategoryFragmentSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      shareAppFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new ShareAppFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoryListFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoryListFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      singleChoiceBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new SingleChoiceBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      multiChoiceBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new MultiChoiceBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      dailyReminderBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new DailyReminderBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      numberFormatBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new NumberFormatBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoryMenuBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoryMenuBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      categoriesBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new CategoriesBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      amountRangeBottomSheetSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new AmountRangeBottomSheetSubcomponentFactory(
                  appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      autoBackupFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              return new AutoBackupFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      driveRestoreFragmentSubcomponentFactoryProvider =
          new ek1() {
            @Override
            public Object get() {
              // The last of the twenty-eight screen providers. Each one also has to appear in
              // dispatchingAndroidInjector, or its screen's class has no entry in the map.
              return new DriveRestoreFragmentSubcomponentFactory(appComponentImpl, mainActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Lists both activities plus every screen. Screen subcomponents call this again to set their
     * own androidInjector, so a nested screen resolves through the same thirty-entry table. Each
     * call allocates a new builder and a new injector.
     */
    public final DispatchingAndroidInjector dispatchingAndroidInjector() {
      // The 30 given to the r8 constructor equals the number of g(...) registrations below: 2
      // activities plus 28 fragments and bottom sheets. Adding or removing a screen means changing
      // it together with the list.
      r8 injectorFactoriesBuilder = new r8(30);
      Class<MainActivity> mainActivityClass = MainActivity.class;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      // The two activity entries reuse the application component's provider fields rather than new
      // ones, so this table and the application table hand out activity factories from the same
      // provider objects.
      injectorFactoriesBuilder.g(mainActivityClass, appComponentImpl.mainActivitySubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(OnboardingActivity.class, appComponentImpl.onboardingActivitySubcomponentFactoryProvider);
      // Screen entries use this subcomponent's own fields. Their factories therefore carry this
      // subcomponent, and with it this subcomponent's MainActivity, into the screens they inject.
      injectorFactoriesBuilder.g(SearchResultFragment.class, searchResultFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(SummaryFragment.class, summaryFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(ManageTransactionBottomSheet.class, this.manageTransactionBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(ManageCategoryBottomSheet.class, manageCategoryBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(AboutFragment.class, aboutFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoryDetailsFragment.class, categoryDetailsFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoryTransactionListFragment.class, categoryTransactionListFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoriesFragment.class, categoriesFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(DataFilterFragment.class, dataFilterFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(TransactionMenuBottomSheet.class, transactionMenuBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoryChooserBottomSheet.class, categoryChooserBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(PurchaseFragment.class, purchaseFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(TipJarFragment.class, tipJarFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(SubscriptionBottomSheet.class, subscriptionBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(AppLockFragment.class, appLockFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(OrganiseCategoryFragment.class, organiseCategoryFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(ShareAppFragment.class, shareAppFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoryListFragment.class, categoryListFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(SingleChoiceBottomSheet.class, singleChoiceBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(MultiChoiceBottomSheet.class, multiChoiceBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(DailyReminderBottomSheet.class, dailyReminderBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(NumberFormatBottomSheet.class, numberFormatBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoryMenuBottomSheet.class, categoryMenuBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(CategoriesBottomSheet.class, categoriesBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(AmountRangeBottomSheet.class, amountRangeBottomSheetSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(AutoBackupFragment.class, autoBackupFragmentSubcomponentFactoryProvider);
      injectorFactoriesBuilder.g(DriveRestoreFragment.class, driveRestoreFragmentSubcomponentFactoryProvider);
      // The builder's c(true) result is the class-keyed map handed to the injector; string keys
      // again get an empty map.
      ao1 injectorFactories = injectorFactoriesBuilder.c(true);
      return DispatchingAndroidInjector_Factory.newInstance((Map) injectorFactories, Collections.emptyMap());
    }

    /**
     * Sets the activity's injectorMap to this subcomponent's full injector, then the paywall
     * manager and preferences. The stored mainActivity is not read here; it is the instance a(...)
     * received, so screens injected later point at that activity even if a different MainActivity
     * were passed to e(...).
     */
    @Override
    public final void e(Object instance) {
      MainActivity mainActivity = (MainActivity) instance;
      mainActivity.injectorMap = dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      mainActivity.paywallManager = (PaywallManager) appComponentImpl.providePaywallManagerProvider.get();
      mainActivity.preferences = (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * Injects DriveRestoreFragment with storage access. Preferences, both repositories and the
   * data-transfer manager come from the application component; the injector and navigation
   * activity come from the MainActivity subcomponent.
   */
  public static final class DriveRestoreFragmentSubcomponentImpl
      implements MainModule_ProvideDriveRestoreFragmentFactory.DriveRestoreFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Like most screen subcomponents, it stores its two parents and builds nothing of its own.
     */
    public DriveRestoreFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Reads the activity-level parent into a local first, since it supplies both the injector and
     * the navigation activity; the application parent supplies the rest. Every get() runs at
     * injection time, so the fragment receives whatever those providers return at that moment.
     */
    @Override
    public final void e(Object instance) {
      DriveRestoreFragment driveRestoreFragment = (DriveRestoreFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      driveRestoreFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      driveRestoreFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      driveRestoreFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      driveRestoreFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      driveRestoreFragment.categoryRepo =
          (CategoryRepo) appComponentImpl.provideCategoryRepositoryProvider.get();
      driveRestoreFragment.transactionRepo =
          (TransactionRepo) appComponentImpl.provideTransactionRepositoryProvider.get();
      driveRestoreFragment.dataTransferManager =
          (DataTransferManager) appComponentImpl.provideBackupManagerProvider.get();
    }
  }

  /**
   * Same shape as the drive-restore wiring without the two repositories. It assigns preferences
   * and the data-transfer manager, plus the injector, view-model factory and navigation.
   */
  public static final class AutoBackupFragmentSubcomponentImpl
      implements MainModule_ProvideAutoBackupFragmentFactory.AutoBackupFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AutoBackupFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The injector is assigned before the view-model factory, the order the fragment screens
     * follow. Navigation is the activity stored by the parent subcomponent.
     */
    @Override
    public final void e(Object instance) {
      AutoBackupFragment autoBackupFragment = (AutoBackupFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      autoBackupFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      autoBackupFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      autoBackupFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      autoBackupFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      autoBackupFragment.dataTransferManager =
          (DataTransferManager) appComponentImpl.provideBackupManagerProvider.get();
    }
  }

  /**
   * The amount-range sheet receives only the two members every screen gets: the view-model factory
   * and the injector.
   */
  public static final class AmountRangeBottomSheetSubcomponentImpl
      implements MainModule_ProvideAmountRangeBottomSheetFactory.AmountRangeBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AmountRangeBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast to AmountRangeBottomSheet checks the concrete type, and the local typed as
     * BaseDaggerBottomSheet shows both assigned fields belong to that base class. The view-model
     * factory is set before the injector, as in the bottom sheets; the two writes do not depend on
     * each other.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet amountRangeBottomSheet = (AmountRangeBottomSheet) instance;
      amountRangeBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      amountRangeBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * Adds preferences to the base pair. It is the only bottom sheet wired in this class that stores
   * preferences under the name appPreferences alongside its injector and view-model factory.
   */
  public static final class CategoriesBottomSheetSubcomponentImpl
      implements MainModule_ProvideCategoriesBottomSheetFactory.CategoriesBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoriesBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The application parent is read into a local because it serves two lookups, the view-model
     * factory and preferences; the injector comes from the activity-level parent.
     */
    @Override
    public final void e(Object instance) {
      CategoriesBottomSheet categoriesBottomSheet = (CategoriesBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      categoriesBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoriesBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      categoriesBottomSheet.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * The category menu sheet gets the base pair only. The data for its CategoryMenuViewModel
   * reaches it through the shared view-model factory, which holds a factory built on the category
   * repository.
   */
  public static final class CategoryMenuBottomSheetSubcomponentImpl
      implements MainModule_ProvideCategoryMenuBottomSheetFactory.CategoryMenuBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryMenuBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Written through the BaseDaggerBottomSheet type, so no member specific to the category menu
     * sheet is touched here.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet categoryMenuBottomSheet = (CategoryMenuBottomSheet) instance;
      categoryMenuBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoryMenuBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * Implements the subcomponent declared by MainModule_ProvideFormatNumberBottomSheetFactory for
   * NumberFormatBottomSheet. It receives the base pair only.
   */
  public static final class NumberFormatBottomSheetSubcomponentImpl
      implements MainModule_ProvideFormatNumberBottomSheetFactory.NumberFormatBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public NumberFormatBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The NumberFormatViewModel this sheet will obtain is built from preferences inside the shared
     * view-model factory, not injected here.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet numberFormatBottomSheet = (NumberFormatBottomSheet) instance;
      numberFormatBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      numberFormatBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * Daily reminder sheet wiring. The sheet itself receives the view-model factory and the injector
   * through its base type.
   */
  public static final class DailyReminderBottomSheetSubcomponentImpl
      implements MainModule_ProvideDailyReminderBottomSheetFactory.DailyReminderBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DailyReminderBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Reads the application parent into a local before assigning, like the other sheets that make
     * more than one application-level lookup.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet dailyReminderBottomSheet = (DailyReminderBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      dailyReminderBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      dailyReminderBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppPreferences preferences = (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * Multi-choice sheet wiring. Its view model is the one map entry created without inputs, so
   * nothing application-level beyond the view-model factory is needed.
   */
  public static final class MultiChoiceBottomSheetSubcomponentImpl
      implements MainModule_ProvideMultiChoiceBottomSheetFactory.MultiChoiceBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MultiChoiceBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast also checks the type: passing any other sheet here fails with ClassCastException
     * before a field is written.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet multiChoiceBottomSheet = (MultiChoiceBottomSheet) instance;
      multiChoiceBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      multiChoiceBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * Single-choice sheet wiring, with the base pair only. Its view-model class is not among the
   * thirteen registered in the view-model map.
   */
  public static final class SingleChoiceBottomSheetSubcomponentImpl
      implements MainModule_ProvideSingleChoiceBottomSheetFactory.SingleChoiceBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SingleChoiceBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Both fields are reached through BaseDaggerBottomSheet, as in the other base-pair sheets.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet singleChoiceBottomSheet = (SingleChoiceBottomSheet) instance;
      singleChoiceBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      singleChoiceBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * Injects the category list fragment with the injector, view-model factory, navigation activity
   * and preferences.
   */
  public static final class CategoryListFragmentSubcomponentImpl
      implements MainModule_ProvideCategoryListFragment.CategoryListFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The activity-level parent is read once and used for both the injector and navigation.
     * Preferences are fetched after the view-model factory.
     */
    @Override
    public final void e(Object instance) {
      CategoryListFragment categoryListFragment = (CategoryListFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      categoryListFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      categoryListFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoryListFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      categoryListFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * The share-app fragment receives no application data beyond the view-model factory; the rest
   * comes from the MainActivity subcomponent.
   */
  public static final class ShareAppFragmentSubcomponentImpl
      implements MainModule_ProvideShareAppFactory.ShareAppFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ShareAppFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * This method reads appComponentImpl directly from the field instead of a local, since it
     * makes only one application-level lookup.
     */
    @Override
    public final void e(Object instance) {
      ShareAppFragment shareAppFragment = (ShareAppFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      shareAppFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      shareAppFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      shareAppFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * Injects the organise-category fragment with preferences and navigation. Its view model, built
   * on the time filter and category repository, comes through the shared view-model factory.
   */
  public static final class OrganiseCategoryFragmentSubcomponentImpl
      implements MainModule_ProvideOrganiseCategoryFactory.OrganiseCategoryFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public OrganiseCategoryFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Preferences are assigned before navigation here, the reverse of the category list fragment.
     * The writes are independent, so their order has no effect.
     */
    @Override
    public final void e(Object instance) {
      OrganiseCategoryFragment organiseCategoryFragment = (OrganiseCategoryFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      organiseCategoryFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      organiseCategoryFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      organiseCategoryFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      organiseCategoryFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * The app-lock fragment receives preferences and navigation in addition to the injector and
   * view-model factory.
   */
  public static final class AppLockFragmentSubcomponentImpl
      implements MainModule_ProvideAppLockFactory.AppLockFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AppLockFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Same order as the organise-category wiring: injector, view-model factory, preferences, then
     * the activity as navigation.
     */
    @Override
    public final void e(Object instance) {
      AppLockFragment appLockFragment = (AppLockFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      appLockFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      appLockFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      appLockFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      appLockFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * Injects the subscription sheet with the three billing members and preferences. The billing
   * members come from application-level providers, so this sheet uses the same provider objects as
   * the purchase and tip-jar fragments.
   */
  public static final class SubscriptionBottomSheetSubcomponentImpl
      implements MainModule_ProvideSubscriptionFactory.SubscriptionBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SubscriptionBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The PublishSubject cast is unparameterised; the element type of billingUpdates is not
     * checked here.
     */
    @Override
    public final void e(Object instance) {
      SubscriptionBottomSheet subscriptionBottomSheet = (SubscriptionBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      subscriptionBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      subscriptionBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      subscriptionBottomSheet.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      subscriptionBottomSheet.connectedBillingClient =
          (ConnectedBillingClient) appComponentImpl.bindBillingClientProvider.get();
      subscriptionBottomSheet.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
      subscriptionBottomSheet.billingUpdates =
          (PublishSubject) appComponentImpl.providePurchaseUpdatesProvider.get();
    }
  }

  /**
   * Tip-jar fragment wiring: the injector, view-model factory, billing client, billing query
   * runner, billing updates and navigation.
   */
  public static final class TipJarFragmentSubcomponentImpl
      implements MainModule_ProvideTipJarFactory.TipJarFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public TipJarFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The billing members are read after the view-model factory. The billing client provider is
     * built from the same purchase-updates provider that billingUpdates reads.
     */
    @Override
    public final void e(Object instance) {
      TipJarFragment tipJarFragment = (TipJarFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      tipJarFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      tipJarFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      AppPreferences preferences = (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      tipJarFragment.billingClient =
          (ConnectedBillingClient) appComponentImpl.bindBillingClientProvider.get();
      tipJarFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
      tipJarFragment.billingUpdates =
          (PublishSubject) appComponentImpl.providePurchaseUpdatesProvider.get();
      tipJarFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * Purchase fragment wiring. It matches the tip-jar set and adds preferences.
   */
  public static final class PurchaseFragmentSubcomponentImpl
      implements MainModule_ProvidePurchaseFactory.PurchaseFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public PurchaseFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Assigns preferences between the view-model factory and the billing members; navigation is
     * assigned last.
     */
    @Override
    public final void e(Object instance) {
      PurchaseFragment purchaseFragment = (PurchaseFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      purchaseFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      purchaseFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      purchaseFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      purchaseFragment.billingClient =
          (ConnectedBillingClient) appComponentImpl.bindBillingClientProvider.get();
      purchaseFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
      purchaseFragment.billingUpdates =
          (PublishSubject) appComponentImpl.providePurchaseUpdatesProvider.get();
      purchaseFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * The category chooser sheet receives the base pair only, assigned through
   * BaseDaggerBottomSheet.
   */
  public static final class CategoryChooserBottomSheetSubcomponentImpl
      implements MainModule_ProvideCategoryChooserBottomSheetFactory.CategoryChooserBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryChooserBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Reads appComponentImpl directly from the field; only the view-model factory is needed from
     * it.
     */
    @Override
    public final void e(Object instance) {
      BaseDaggerBottomSheet categoryChooserBottomSheet = (CategoryChooserBottomSheet) instance;
      categoryChooserBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoryChooserBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
    }
  }

  /**
   * The transaction menu sheet stores preferences in a field named preferences rather than
   * appPreferences.
   */
  public static final class TransactionMenuBottomSheetSubcomponentImpl
      implements MainModule_ProvideTransactionMenuBottomSheetFactory.TransactionMenuBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public TransactionMenuBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The view-model factory, then the injector, then preferences. The TransactionMenuViewModel it
     * later obtains is built on the transaction repository.
     */
    @Override
    public final void e(Object instance) {
      TransactionMenuBottomSheet transactionMenuBottomSheet = (TransactionMenuBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      transactionMenuBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      transactionMenuBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      transactionMenuBottomSheet.preferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * Injects the data-filter fragment with the data-transfer manager and navigation in addition to
   * the base pair.
   */
  public static final class DataFilterFragmentSubcomponentImpl
      implements MainModule_ProvideDataFilterFactory.DataFilterFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DataFilterFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The data-transfer manager is cast from the backup-manager provider, the same provider used
     * by the drive-restore and auto-backup screens.
     */
    @Override
    public final void e(Object instance) {
      DataFilterFragment dataFilterFragment = (DataFilterFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      dataFilterFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      dataFilterFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      dataFilterFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      dataFilterFragment.dataTransferManager =
          (DataTransferManager) appComponentImpl.provideBackupManagerProvider.get();
      AppPreferences preferences = (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * Injects the categories fragment with preferences, navigation and the billing query runner.
   */
  public static final class CategoriesFragmentSubcomponentImpl
      implements MainModule_ProvideEditCategoriesFactory.CategoriesFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoriesFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The billing query runner is assigned last, after navigation.
     */
    @Override
    public final void e(Object instance) {
      CategoriesFragment categoriesFragment = (CategoriesFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      categoriesFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      categoriesFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoriesFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      categoriesFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      categoriesFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
    }
  }

  /**
   * Injects the category transaction list fragment with preferences and navigation alongside the
   * base pair.
   */
  public static final class CategoryTransactionListFragmentSubcomponentImpl
      implements MainModule_ProvideCategoryTransactionListFragmentFactory.CategoryTransactionListFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryTransactionListFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Follows the same order as the category details fragment: injector, view-model factory,
     * preferences, navigation.
     */
    @Override
    public final void e(Object instance) {
      CategoryTransactionListFragment categoryTransactionListFragment = (CategoryTransactionListFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      categoryTransactionListFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      categoryTransactionListFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoryTransactionListFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      categoryTransactionListFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      new XAsisValueFormatter((TimeFilterManager) appComponentImpl.provideTimeFilterManagerProvider.get());
    }
  }

  /**
   * Injects the category details fragment. It adds an x-axis formatter built around the
   * time-filter manager.
   */
  public static final class CategoryDetailsFragmentSubcomponentImpl
      implements MainModule_ProvideCategoryDetailsFactory.CategoryDetailsFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryDetailsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A new XAsisValueFormatter is built on every injection, so each fragment instance holds its
     * own formatter object wrapping the time-filter manager's current value.
     */
    @Override
    public final void e(Object instance) {
      CategoryDetailsFragment categoryDetailsFragment = (CategoryDetailsFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      categoryDetailsFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      categoryDetailsFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      categoryDetailsFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      categoryDetailsFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      categoryDetailsFragment.xAxisFormatter =
          new XAsisValueFormatter((TimeFilterManager) appComponentImpl.provideTimeFilterManagerProvider.get());
    }
  }

  /**
   * The about fragment receives only the injector and the view-model factory, reached through the
   * BaseFragment type.
   */
  public static final class AboutFragmentSubcomponentImpl
      implements MainModule_ProvideAboutFactory.AboutFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AboutFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Casting to AboutFragment checks the type, while the local typed as BaseFragment shows both
     * fields belong to that base class.
     */
    @Override
    public final void e(Object instance) {
      BaseFragment aboutFragment = (AboutFragment) instance;
      aboutFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      aboutFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
    }
  }

  /**
   * Injects the manage-category sheet with preferences and navigation. It is one of the two bottom
   * sheets here that receive the MainActivity as navigation.
   */
  public static final class ManageCategoryBottomSheetSubcomponentImpl
      implements MainModule_ProvideManageCategoryFactory.ManageCategoryBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ManageCategoryBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Both parents are read into locals because each supplies two members: the application parent
     * gives the view-model factory and preferences, the activity parent the injector and
     * navigation.
     */
    @Override
    public final void e(Object instance) {
      ManageCategoryBottomSheet manageCategoryBottomSheet = (ManageCategoryBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      manageCategoryBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      manageCategoryBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      manageCategoryBottomSheet.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      manageCategoryBottomSheet.navigation = mainActivitySubcomponentImpl.mainActivity;
    }
  }

  /**
   * Injects the manage-transaction sheet. It is one of the two screens given the review manager,
   * along with navigation and preferences.
   */
  public static final class ManageTransactionBottomSheetSubcomponentImpl
      implements MainModule_ProvideManageTransactionBottomSheetFactory.ManageTransactionBottomSheetSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ManageTransactionBottomSheetSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The review manager is assigned before navigation and preferences; these writes are
     * independent of each other.
     */
    @Override
    public final void e(Object instance) {
      ManageTransactionBottomSheet manageTransactionBottomSheet = (ManageTransactionBottomSheet) instance;
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      manageTransactionBottomSheet.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      manageTransactionBottomSheet.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      manageTransactionBottomSheet.appsReviewManager =
          (AppsReviewManager) appComponentImpl.bindAppsReviewManagerProvider.get();
      manageTransactionBottomSheet.navigation = mainActivitySubcomponentImpl.mainActivity;
      manageTransactionBottomSheet.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
    }
  }

  /**
   * Settings wiring. Besides the shared members, this subcomponent owns a data-filter provider, so
   * the settings fragment does not share that provider with the search-result fragment.
   */
  public static final class SettingsFragmentSubcomponentImpl
      implements MainModule_ProvideSettingsFragmentFactory.SettingsFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Created per subcomponent instance, and so per settings fragment the factory builds. It is
     * built without inputs.
     */
    public final ek1 dataFilterManagerProvider;

    /**
     * Stores both parents, then builds its own data-filter provider. It is one of the two screen
     * subcomponents in this class whose constructor does more than store references.
     */
    public SettingsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      dataFilterManagerProvider = k80.a(DataFilterManagerImpl_Factory.create());
    }

    /**
     * Reads the data-filter manager from this subcomponent's own provider and everything else from
     * the parents. The fragment receives preferences, both repositories, navigation and the
     * billing query runner.
     */
    @Override
    public final void e(Object instance) {
      SettingsFragment settingsFragment = (SettingsFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      settingsFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      settingsFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      settingsFragment.dataFilterManager = (DataFilterManager) dataFilterManagerProvider.get();
      settingsFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      settingsFragment.transactionRepo =
          (TransactionRepo) appComponentImpl.provideTransactionRepositoryProvider.get();
      settingsFragment.categoryRepo =
          (CategoryRepo) appComponentImpl.provideCategoryRepositoryProvider.get();
      settingsFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      settingsFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
    }
  }

  /**
   * The summary fragment receives the most members of any screen: preferences, navigation, an
   * x-axis formatter, the time-filter manager, the review manager and the billing query runner.
   */
  public static final class SummaryFragmentSubcomponentImpl
      implements MainModule_ProvideSummaryFragmentFactory.SummaryFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SummaryFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The time-filter provider's get() is called twice, once inside the new formatter and once for
     * timeFilterManager. Whether both calls return the same object depends on that provider.
     */
    @Override
    public final void e(Object instance) {
      SummaryFragment summaryFragment = (SummaryFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      summaryFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      summaryFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      summaryFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      summaryFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      summaryFragment.xAxisFormatter =
          new XAsisValueFormatter((TimeFilterManager) appComponentImpl.provideTimeFilterManagerProvider.get());
      summaryFragment.timeFilterManager =
          (TimeFilterManager) appComponentImpl.provideTimeFilterManagerProvider.get();
      summaryFragment.appsReviewManager =
          (AppsReviewManager) appComponentImpl.bindAppsReviewManagerProvider.get();
      summaryFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
    }
  }

  /**
   * Search-result wiring with its own data-filter provider, mirroring the settings subcomponent.
   */
  public static final class SearchResultFragmentSubcomponentImpl
      implements MainModule_ProvideSearchFragmentFactory.SearchResultFragmentSubcomponent {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Belongs to this subcomponent only, so two search-result fragments built through separate
     * subcomponents read separate providers.
     */
    public final ek1 dataFilterManagerProvider;

    /**
     * Builds its data-filter provider in the constructor, before any e(...) call can read it.
     */
    public SearchResultFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      dataFilterManagerProvider = k80.a(DataFilterManagerImpl_Factory.create());
    }

    /**
     * Assigns preferences, the subcomponent's data-filter manager, navigation and the billing
     * query runner after the base pair.
     */
    @Override
    public final void e(Object instance) {
      SearchResultFragment searchResultFragment = (SearchResultFragment) instance;
      MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this.mainActivitySubcomponentImpl;
      searchResultFragment.androidInjector = mainActivitySubcomponentImpl.dispatchingAndroidInjector();
      AppComponentImpl appComponentImpl = this.appComponentImpl;
      searchResultFragment.viewModelProvider = (ViewModelProvider.Factory) appComponentImpl.viewModelFactory.get();
      searchResultFragment.appPreferences =
          (AppPreferences) appComponentImpl.provideAppPreferencesProvider.get();
      searchResultFragment.dataFilterManager = (DataFilterManager) dataFilterManagerProvider.get();
      searchResultFragment.navigation = mainActivitySubcomponentImpl.mainActivity;
      searchResultFragment.billingQueryRunner =
          (BillingQueryRunner) appComponentImpl.bindBillingQueryRunnerProvider.get();
    }
  }

  /**
   * Bound only to the application component. a(...) uses the activity only for its type check and
   * returns a new subcomponent on every call.
   */
  public static final class OnboardingActivitySubcomponentFactory
      implements ActivityBuilderModule_BindOnboardingActivity.OnboardingActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public OnboardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A non-OnboardingActivity argument fails at the cast; null passes, and the subcomponent is
     * built without ever seeing the instance.
     */
    @Override
    public final r5 a(Object instance) {
      OnboardingActivity onboardingActivity = (OnboardingActivity) instance;
      return new OnboardingActivitySubcomponentImpl(appComponentImpl);
    }
  }

  /**
   * Creates a new drive-restore subcomponent for each fragment passed to a(...), tied to both
   * parents.
   */
  public static final class DriveRestoreFragmentSubcomponentFactory
      implements MainModule_ProvideDriveRestoreFragmentFactory.DriveRestoreFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DriveRestoreFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast rejects other types with ClassCastException before anything is built; the fragment
     * itself is not stored in the subcomponent.
     */
    @Override
    public final r5 a(Object instance) {
      DriveRestoreFragment driveRestoreFragment = (DriveRestoreFragment) instance;
      return new DriveRestoreFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Auto-backup factory: a new subcomponent for each call, with both parents passed on unchanged.
   */
  public static final class AutoBackupFragmentSubcomponentFactory
      implements MainModule_ProvideAutoBackupFragmentFactory.AutoBackupFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AutoBackupFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Only checks the argument type; the returned subcomponent receives the fragment later,
     * through e(...).
     */
    @Override
    public final r5 a(Object instance) {
      AutoBackupFragment autoBackupFragment = (AutoBackupFragment) instance;
      return new AutoBackupFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Amount-range factory, bound to the same two parents for its whole life.
   */
  public static final class AmountRangeBottomSheetSubcomponentFactory
      implements MainModule_ProvideAmountRangeBottomSheetFactory.AmountRangeBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AmountRangeBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The argument is cast only to check its type; the subcomponent is built from the two stored
     * parents.
     */
    @Override
    public final r5 a(Object instance) {
      AmountRangeBottomSheet amountRangeBottomSheet = (AmountRangeBottomSheet) instance;
      return new AmountRangeBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Categories-sheet factory. Each subcomponent it returns reads preferences from the shared
   * application provider.
   */
  public static final class CategoriesBottomSheetSubcomponentFactory
      implements MainModule_ProvideCategoriesBottomSheetFactory.CategoriesBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoriesBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A new subcomponent per call, so no state carries over between sheets.
     */
    @Override
    public final r5 a(Object instance) {
      CategoriesBottomSheet categoriesBottomSheet = (CategoriesBottomSheet) instance;
      return new CategoriesBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Category-menu factory, with the same two-parent pattern as the other screen factories.
   */
  public static final class CategoryMenuBottomSheetSubcomponentFactory
      implements MainModule_ProvideCategoryMenuBottomSheetFactory.CategoryMenuBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryMenuBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Type check, then a fresh subcomponent; the instance is not retained.
     */
    @Override
    public final r5 a(Object instance) {
      CategoryMenuBottomSheet categoryMenuBottomSheet = (CategoryMenuBottomSheet) instance;
      return new CategoryMenuBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Number-format factory. It implements the Factory nested in the subcomponent declared by
   * MainModule_ProvideFormatNumberBottomSheetFactory.
   */
  public static final class NumberFormatBottomSheetSubcomponentFactory
      implements MainModule_ProvideFormatNumberBottomSheetFactory.NumberFormatBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public NumberFormatBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Rejects anything that is not a NumberFormatBottomSheet with ClassCastException.
     */
    @Override
    public final r5 a(Object instance) {
      NumberFormatBottomSheet numberFormatBottomSheet = (NumberFormatBottomSheet) instance;
      return new NumberFormatBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Daily-reminder factory, bound to both parents.
   */
  public static final class DailyReminderBottomSheetSubcomponentFactory
      implements MainModule_ProvideDailyReminderBottomSheetFactory.DailyReminderBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DailyReminderBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Builds a new subcomponent each call after the type check.
     */
    @Override
    public final r5 a(Object instance) {
      DailyReminderBottomSheet dailyReminderBottomSheet = (DailyReminderBottomSheet) instance;
      return new DailyReminderBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Multi-choice factory.
   */
  public static final class MultiChoiceBottomSheetSubcomponentFactory
      implements MainModule_ProvideMultiChoiceBottomSheetFactory.MultiChoiceBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public MultiChoiceBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A null argument passes the cast, and the subcomponent is still built; only e(...) would then
     * fail on that null.
     */
    @Override
    public final r5 a(Object instance) {
      MultiChoiceBottomSheet multiChoiceBottomSheet = (MultiChoiceBottomSheet) instance;
      return new MultiChoiceBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Single-choice factory, following the same pattern.
   */
  public static final class SingleChoiceBottomSheetSubcomponentFactory
      implements MainModule_ProvideSingleChoiceBottomSheetFactory.SingleChoiceBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SingleChoiceBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast guards the type; the subcomponent takes only the parents.
     */
    @Override
    public final r5 a(Object instance) {
      SingleChoiceBottomSheet singleChoiceBottomSheet = (SingleChoiceBottomSheet) instance;
      return new SingleChoiceBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Category-list factory. It implements the Factory nested in the subcomponent declared by
   * MainModule_ProvideCategoryListFragment.
   */
  public static final class CategoryListFragmentSubcomponentFactory
      implements MainModule_ProvideCategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Returns a new subcomponent per fragment after the type check.
     */
    @Override
    public final r5 a(Object instance) {
      CategoryListFragment categoryListFragment = (CategoryListFragment) instance;
      return new CategoryListFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Share-app factory, bound to both parents.
   */
  public static final class ShareAppFragmentSubcomponentFactory
      implements MainModule_ProvideShareAppFactory.ShareAppFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ShareAppFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast is the only use of the argument; the fragment reaches its subcomponent later, in
     * e(...).
     */
    @Override
    public final r5 a(Object instance) {
      ShareAppFragment shareAppFragment = (ShareAppFragment) instance;
      return new ShareAppFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Organise-category factory.
   */
  public static final class OrganiseCategoryFragmentSubcomponentFactory
      implements MainModule_ProvideOrganiseCategoryFactory.OrganiseCategoryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public OrganiseCategoryFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Each call yields a distinct subcomponent with the same two parents.
     */
    @Override
    public final r5 a(Object instance) {
      OrganiseCategoryFragment organiseCategoryFragment = (OrganiseCategoryFragment) instance;
      return new OrganiseCategoryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * App-lock factory.
   */
  public static final class AppLockFragmentSubcomponentFactory
      implements MainModule_ProvideAppLockFactory.AppLockFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AppLockFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Type check, then a new subcomponent bound to the stored parents.
     */
    @Override
    public final r5 a(Object instance) {
      AppLockFragment appLockFragment = (AppLockFragment) instance;
      return new AppLockFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Subscription factory. Its subcomponents read all three billing providers from the application
   * parent.
   */
  public static final class SubscriptionBottomSheetSubcomponentFactory
      implements MainModule_ProvideSubscriptionFactory.SubscriptionBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SubscriptionBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Returns a fresh subcomponent; the billing objects are resolved only when e(...) runs.
     */
    @Override
    public final r5 a(Object instance) {
      SubscriptionBottomSheet subscriptionBottomSheet = (SubscriptionBottomSheet) instance;
      return new SubscriptionBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Tip-jar factory.
   */
  public static final class TipJarFragmentSubcomponentFactory
      implements MainModule_ProvideTipJarFactory.TipJarFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public TipJarFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The argument is checked as a TipJarFragment and then not used further.
     */
    @Override
    public final r5 a(Object instance) {
      TipJarFragment tipJarFragment = (TipJarFragment) instance;
      return new TipJarFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Purchase factory.
   */
  public static final class PurchaseFragmentSubcomponentFactory
      implements MainModule_ProvidePurchaseFactory.PurchaseFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public PurchaseFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * New subcomponent per call after the type check.
     */
    @Override
    public final r5 a(Object instance) {
      PurchaseFragment purchaseFragment = (PurchaseFragment) instance;
      return new PurchaseFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Category-chooser factory.
   */
  public static final class CategoryChooserBottomSheetSubcomponentFactory
      implements MainModule_ProvideCategoryChooserBottomSheetFactory.CategoryChooserBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryChooserBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Rejects other sheet types before building anything.
     */
    @Override
    public final r5 a(Object instance) {
      CategoryChooserBottomSheet categoryChooserBottomSheet = (CategoryChooserBottomSheet) instance;
      return new CategoryChooserBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Transaction-menu factory.
   */
  public static final class TransactionMenuBottomSheetSubcomponentFactory
      implements MainModule_ProvideTransactionMenuBottomSheetFactory.TransactionMenuBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public TransactionMenuBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The subcomponent it returns assigns preferences to the sheet's preferences field during
     * e(...).
     */
    @Override
    public final r5 a(Object instance) {
      TransactionMenuBottomSheet transactionMenuBottomSheet = (TransactionMenuBottomSheet) instance;
      return new TransactionMenuBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Data-filter factory.
   */
  public static final class DataFilterFragmentSubcomponentFactory
      implements MainModule_ProvideDataFilterFactory.DataFilterFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public DataFilterFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A fresh subcomponent per fragment; the data-transfer manager is fetched later, at injection
     * time.
     */
    @Override
    public final r5 a(Object instance) {
      DataFilterFragment dataFilterFragment = (DataFilterFragment) instance;
      return new DataFilterFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Categories-fragment factory. It implements the Factory nested in the subcomponent declared by
   * MainModule_ProvideEditCategoriesFactory.
   */
  public static final class CategoriesFragmentSubcomponentFactory
      implements MainModule_ProvideEditCategoriesFactory.CategoriesFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoriesFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Type check, then a new subcomponent bound to both parents.
     */
    @Override
    public final r5 a(Object instance) {
      CategoriesFragment categoriesFragment = (CategoriesFragment) instance;
      return new CategoriesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Category-transaction-list factory.
   */
  public static final class CategoryTransactionListFragmentSubcomponentFactory
      implements MainModule_ProvideCategoryTransactionListFragmentFactory.CategoryTransactionListFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryTransactionListFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Only the type of the argument matters here; the subcomponent takes the two parents.
     */
    @Override
    public final r5 a(Object instance) {
      CategoryTransactionListFragment categoryTransactionListFragment = (CategoryTransactionListFragment) instance;
      return new CategoryTransactionListFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Category-details factory. Each subcomponent it returns builds a new formatter for its fragment
   * during e(...).
   */
  public static final class CategoryDetailsFragmentSubcomponentFactory
      implements MainModule_ProvideCategoryDetailsFactory.CategoryDetailsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public CategoryDetailsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Returns a new subcomponent after checking the fragment type.
     */
    @Override
    public final r5 a(Object instance) {
      CategoryDetailsFragment categoryDetailsFragment = (CategoryDetailsFragment) instance;
      return new CategoryDetailsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * About factory.
   */
  public static final class AboutFragmentSubcomponentFactory
      implements MainModule_ProvideAboutFactory.AboutFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public AboutFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The cast guards the type; the subcomponent keeps only the parents.
     */
    @Override
    public final r5 a(Object instance) {
      AboutFragment aboutFragment = (AboutFragment) instance;
      return new AboutFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Manage-category factory.
   */
  public static final class ManageCategoryBottomSheetSubcomponentFactory
      implements MainModule_ProvideManageCategoryFactory.ManageCategoryBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ManageCategoryBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * A new subcomponent per call; nothing from the sheet is stored.
     */
    @Override
    public final r5 a(Object instance) {
      ManageCategoryBottomSheet manageCategoryBottomSheet = (ManageCategoryBottomSheet) instance;
      return new ManageCategoryBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Manage-transaction factory. Its subcomponents hand out the review manager from the application
   * parent.
   */
  public static final class ManageTransactionBottomSheetSubcomponentFactory
      implements MainModule_ProvideManageTransactionBottomSheetFactory.ManageTransactionBottomSheetSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public ManageTransactionBottomSheetSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Type check, then a fresh subcomponent.
     */
    @Override
    public final r5 a(Object instance) {
      ManageTransactionBottomSheet manageTransactionBottomSheet = (ManageTransactionBottomSheet) instance;
      return new ManageTransactionBottomSheetSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Settings factory. Each subcomponent it returns builds its own data-filter provider in its
   * constructor, so a new one is created on every call.
   */
  public static final class SettingsFragmentSubcomponentFactory
      implements MainModule_ProvideSettingsFragmentFactory.SettingsFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SettingsFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Builds a new settings subcomponent for each call after the type check.
     */
    @Override
    public final r5 a(Object instance) {
      SettingsFragment settingsFragment = (SettingsFragment) instance;
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Summary factory.
   */
  public static final class SummaryFragmentSubcomponentFactory
      implements MainModule_ProvideSummaryFragmentFactory.SummaryFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SummaryFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * The returned subcomponent resolves the summary screen's six extra members only when e(...)
     * runs.
     */
    @Override
    public final r5 a(Object instance) {
      SummaryFragment summaryFragment = (SummaryFragment) instance;
      return new SummaryFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Search-result factory. Like the settings factory, each call leads to a new data-filter
   * provider inside the subcomponent.
   */
  public static final class SearchResultFragmentSubcomponentFactory
      implements MainModule_ProvideSearchFragmentFactory.SearchResultFragmentSubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    public SearchResultFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Type check, then a new subcomponent with its own data-filter provider.
     */
    @Override
    public final r5 a(Object instance) {
      SearchResultFragment searchResultFragment = (SearchResultFragment) instance;
      return new SearchResultFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl);
    }
  }

  /**
   * Unlike every other factory here, it passes the instance on: the activity becomes the
   * subcomponent's mainActivity, which later flows into the screens' navigation fields.
   */
  public static final class MainActivitySubcomponentFactory
      implements ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    public MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each MainActivity handed in gets its own subcomponent and its own set of twenty-eight screen
     * providers. A null argument is stored as mainActivity, so screens injected through that
     * subcomponent would receive null navigation.
     */
    @Override
    public final r5 a(Object instance) {
      MainActivity mainActivity = (MainActivity) instance;
      return new MainActivitySubcomponentImpl(appComponentImpl, mainActivity);
    }
  }
}
