/*
 * Exercises the category and transaction repositories over a real Room database. They are built by
 * hand through the generated StorageModule and repo factories, in wiring order: database, then
 * DAOs, then repos, with lambdas as providers. Each test first stores four categories through
 * storeCategories and looks up their assigned ids by name, because inserts pass id 0. tearDown
 * closes the database and sets the static AppDatabase.instance back to null before the next test.
 */
package org.fennora.justexpenses.app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.db.AppDatabase;
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;
import org.fennora.justexpenses.app.storage.db.repos.CategoryRepoImpl_Factory;
import org.fennora.justexpenses.app.storage.db.repos.TransactionRepoImpl_Factory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The repositories as StorageModule provides them, over the real Room database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {
    /**
     * Milliseconds in one day, used to date transactions some days before now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private AppDatabase database;
    private CategoryRepo categories;
    private TransactionRepo transactions;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each lambda hands back an object already built here, so both repos sit on the one
        // database created in this method.
        database = (AppDatabase) new StorageModule_Companion_ProvideDatabaseFactory(() -> app).get();
        CategoryDao categoryDao = (CategoryDao) new StorageModule_Companion_ProvideCategoryDaoFactory(() -> database).get();
        TransactionDao transactionDao = (TransactionDao) new StorageModule_Companion_ProvideTransactionDaoFactory(() -> database).get();
        categories = (CategoryRepo) new StorageModule_Companion_ProvideCategoryRepositoryFactory(new CategoryRepoImpl_Factory(() -> categoryDao)).get();
        transactions = (TransactionRepo) new StorageModule_Companion_ProvideTransactionRepositoryFactory(new TransactionRepoImpl_Factory(() -> transactionDao)).get();
    }

    @After
    public void tearDown() {
        database.close();
        AppDatabase.instance = null;
    }

    private Category category(String name, int position, boolean available, CategoryType type) {
        // Every new category passes id 0, and the real ids are read back after the insert (see
        // named); the other fixed values are the same for every test category.
        return new Category(0, name, position, "#ff112233", available, 1, type);
    }

    private List<Category> storeCategories() {
        // Positions are given out of order (Travel 2, Food 0, Old 1, Salary 3) so the tests can
        // see that reads sort by position; Old is stored as unavailable.
        categories.insertCategories(new ArrayList<>(Arrays.asList(
                category("Travel", 2, true, CategoryType.EXPENSE),
                category("Food", 0, true, CategoryType.EXPENSE),
                category("Old", 1, false, CategoryType.EXPENSE),
                category("Salary", 3, true, CategoryType.INCOME)))).blockingAwait();
        // The read-back list carries the ids assigned on insert, which the later lookups by name
        // depend on.
        return categories.getAllCategories().blockingGet();
    }

    private Category named(List<Category> list, String name) {
        // A missing name throws with that name as its message instead of returning null, so the
        // test fails at the lookup.
        for (Category c : list) if (c.getName().equals(name)) return c;
        throw new AssertionError(name);
    }

    @Test
    public void availableCategoriesComeBackInPositionOrder() {
        List<Category> all = storeCategories();
        // getAllCategories returns every category by position, including the unavailable Old,
        // while clearCategories returns only the available ones, still by position.
        assertEquals(Arrays.asList("Food", "Old", "Travel", "Salary"), names(all));
        assertEquals(Arrays.asList("Food", "Travel", "Salary"), names(categories.clearCategories().blockingGet()));

        Category food = named(all, "Food");
        // After archiving, Food drops out of the available list but can still be read by id, so
        // archiving keeps the row.
        categories.archiveCategory(food).blockingAwait();
        assertEquals(Arrays.asList("Travel", "Salary"), names(categories.clearCategories().blockingGet()));
        assertEquals("Food", categories.getCategoryById(food.getId()).blockingGet().getName());
    }

    @Test
    public void filteredTransactionsFollowTextAmountDateCategoryTypeAndSort() {
        List<Category> all = storeCategories();
        int travel = named(all, "Travel").getId();
        int food = named(all, "Food").getId();
        int salary = named(all, "Salary").getId();
        // Dates are taken relative to now, so the date window below holds the same rows on any day
        // the test runs.
        long now = System.currentTimeMillis();
        transactions.insertTransactions(new ArrayList<>(Arrays.asList(
                new Transaction(0, travel, 12.5, new Date(now - 10 * DAY), "taxi to work"),
                new Transaction(0, travel, 40.0, new Date(now - DAY), "train"),
                new Transaction(0, food, 8.0, new Date(now), "lunch"),
                new Transaction(0, salary, 1000.0, new Date(now), "june")))).blockingAwait();

        Filter byText = new Filter();
        // Both words occur in "taxi to work" but not next to each other, so the search matches
        // word by word rather than as one phrase.
        byText.searchText = "taxi work";
        assertEquals(Collections.singletonList("taxi to work"), notes(transactions.getFilteredTransactions(byText, 0).blockingFirst()));
        byText.searchText = "trav";   // matches the category name
        // Results come newest first: train, one day back, before taxi, ten days back.
        assertEquals(Arrays.asList("train", "taxi to work"), notes(transactions.getFilteredTransactions(byText, 0).blockingFirst()));

        Filter byAmount = new Filter();
        // In this filter timeBounds bounds the amount: 10 to 50 keeps 12.5 and 40 and drops 8 and
        // 1000.
        byAmount.timeBounds = new kotlin.Pair<>(10L, 50L);
        byAmount.sortType = SortType.AMOUNT_ASCENDING;
        assertEquals(Arrays.asList("taxi to work", "train"), notes(transactions.getFilteredTransactions(byAmount, 0).blockingFirst()));
        // fetchFilterResult counts the matches of the same filter, here 2.
        assertEquals(2, (int) transactions.fetchFilterResult(byAmount).blockingGet());

        Filter byDate = new Filter();
        // The window from two days back to half a day back holds only the train at one day back;
        // taxi at ten days and the two rows at now fall outside it.
        byDate.dateRange = new DateRange(new androidx.core.util.Pair<>(now - 2 * DAY, now - DAY / 2), DateRangeType.CUSTOM_RANGE);
        assertEquals(Collections.singletonList("train"), notes(transactions.getFilteredTransactions(byDate, 0).blockingFirst()));

        Filter byCategoryAndType = new Filter();
        byCategoryAndType.selectedCategories.add(named(all, "Food"));
        byCategoryAndType.selectedCategories.add(named(all, "Salary"));
        // Category selection and type filter combine: Food and Salary are selected, but only
        // INCOME passes, which leaves june.
        byCategoryAndType.categories = Collections.singletonList(CategoryType.INCOME);
        assertEquals(Collections.singletonList("june"), notes(transactions.getFilteredTransactions(byCategoryAndType, 0).blockingFirst()));

        Filter newestFirst = new Filter();
        // A default Filter sorts newest first; lunch and june both carry now, and the test expects
        // lunch first.
        assertEquals(Arrays.asList("lunch", "june"), notes(transactions.getFilteredTransactions(newestFirst, 0).blockingFirst()).subList(0, 2));
        // A second argument of 0 returns all four rows, as the earlier calls show, while 3 returns
        // three.
        assertEquals(3, transactions.getFilteredTransactions(newestFirst, 3).blockingFirst().size());
    }

    @Test
    public void deletingACategoryRemovesItsTransactions() {
        List<Category> all = storeCategories();
        Category travel = named(all, "Travel");
        transactions.insertTransaction(new Transaction(0, travel.getId(), 5.0, new Date(), "bus")).blockingAwait();
        transactions.insertTransaction(new Transaction(0, named(all, "Food").getId(), 3.0, new Date(), "tea")).blockingAwait();

        // Deleting Travel also removes its bus transaction, so only tea is left.
        categories.deleteCategory(travel).blockingAwait();

        assertEquals(Collections.singletonList("tea"), notes(transactions.getFilteredTransactions(new Filter(), 0).blockingFirst()));
        assertTrue(names(categories.getAllCategories().blockingGet()).indexOf("Travel") < 0);
    }

    private static List<String> names(List<Category> list) {
        List<String> out = new ArrayList<>();
        for (Category c : list) out.add(c.getName());
        return out;
    }

    private static List<String> notes(List<TransactionAndCategory> list) {
        List<String> out = new ArrayList<>();
        for (TransactionAndCategory t : list) out.add(t.transaction.getNote());
        return out;
    }
}
