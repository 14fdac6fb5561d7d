/*
 * Backs a screen for adding, editing or copying a transaction. startInputMode loads a category or
 * an existing transaction with its category, and the matching loader sets the working transaction,
 * date and note. It also hands the starting amount, the decimal range and an ICalculator callback
 * to CalcPresenter. Keypress methods forward input to the presenter, and the callback's methods
 * update the amount field and the display, expression and event LiveData the screen observes.
 * saveTransaction copies amount, date, note and the selected category into the working
 * transaction, then updates or inserts it depending on the mode.
 */
package org.fennora.justexpenses.features.shared.manage_transaction

import Y4.a_2

import androidx.lifecycle.MutableLiveData

import java.util.Date

import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.Transaction
import org.fennora.justexpenses.app.model.TransactionAndCategory
import org.fennora.justexpenses.app.storage.CategoryRepo
import org.fennora.justexpenses.app.storage.TransactionRepo
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel
import org.fennora.justexpenses.app.viewmodel.Event
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.CalcPresenter
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.ICalculator

class ManageTransactionViewModel(
    private val appPreferences: AppPreferences,
    private val transactionRepo: TransactionRepo,
    private val categoryRepo: CategoryRepo
) : DisposableViewModel() {

    /**
     * Stays null until one of the three loaders runs after startInputMode's query returns, and
     * saveTransaction dereferences it with !!, so saving must come after that load.
     */
    private var currentTransaction: Transaction? = null
    /**
     * Null until loadCategories succeeds.
     */
    private var categoryList: List<Category>? = null
    private val calcPresenter = CalcPresenter()
    /**
     * Assigned only in showResult, so saving uses the last result delivered through the callback,
     * not raw keys pressed since then.
     */
    private var amount: Double = 0.0

    private val displayText: MutableLiveData<String> = MutableLiveData()
    private val expressionState: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()

    private val selectedCategory: MutableLiveData<Category> = MutableLiveData()
    /**
     * Decides the save path: UPDATE calls transactionRepo.update, and every other mode calls
     * insert.
     */
    private var inputMode: InputMode = InputMode.ADD
    private var date: Date = Date()
    private var note: String = ""

    private val events: MutableLiveData<Event<Int>> = MutableLiveData()

    private fun prepareNewTransaction(category: Category) {
        selectedCategory.j(category)
        currentTransaction = Transaction()
        populateFormFields(currentTransaction!!)
    }

    private fun loadTransactionForEdit(category: TransactionAndCategory) {
        selectedCategory.j(category.category)
        // The loaded transaction object itself becomes the working one and is what update later
        // receives.
        currentTransaction = category.transaction
        populateFormFields(currentTransaction!!)
    }

    private fun loadNestedTransaction(category: TransactionAndCategory) {
        selectedCategory.j(category.category)
        // The result of duplicate() becomes the working transaction, and because this mode is not
        // UPDATE, saving sends it through insert.
        currentTransaction = category.transaction.duplicate()
        populateFormFields(currentTransaction!!)
    }

    private fun populateFormFields(transaction: Transaction) {
        // Reads currentTransaction rather than the parameter, so callers assign currentTransaction
        // first; a null transaction, date or note throws NullPointerException here.
        date = currentTransaction?.date!!
        note = currentTransaction?.note!!

        // An amount of exactly 0.0 is passed to the calculator as null rather than as a number.
        val amount = if (transaction.amount != 0.0) transaction.amount else null

        val range = AppUtils.getDecimalRange(appPreferences)
        calcPresenter.e(amount, range.a, range.b, object : ICalculator {
            override fun showResult(value: Double, stringResult: String) {
                this@ManageTransactionViewModel.amount = value
                // The sign is pulled in front of the currency: value -12.5 with stringResult
                // "-12.5" and currency "$" gives "-$12.5" when currencyPosition is 0, and "-12.5$"
                // otherwise.
                val prefix = if (value < 0) "-" else ""
                val displayValue = if (value < 0) stringResult.filter { it != '-' } else stringResult
                displayText.j(
                    if (appPreferences.currencyPosition == 0)
                        prefix + appPreferences.currency + displayValue
                    else
                        prefix + displayValue + appPreferences.currency
                )
            }

            override fun appendToken(expStr: String, type: Boolean) {
                expressionState.j(Pair(expStr, type))
            }

            override fun clearDisplay() {
                // Calculator display cleared
                events.j(Event(103))
            }
        })
    }

    /**
     * getPreferences returns the same AppPreferences that supply the currency, its position and
     * the decimal range for the display.
     */
    fun getPreferences(): AppPreferences {
        return appPreferences
    }

    fun getCategoryList(): List<Category>? {
        return categoryList
    }

    /**
     * Returns the same MutableLiveData that showResult writes, so observers receive each formatted
     * amount.
     */
    fun getDisplayText(): MutableLiveData<String> {
        return displayText
    }

    fun getExpressionState(): MutableLiveData<Pair<String, Boolean>> {
        return expressionState
    }

    fun getEvents(): MutableLiveData<Event<Int>> {
        return events
    }

    /**
     * Reports the mode from the last startInputMode call, and ADD before any call.
     */
    fun getInputMode(): InputMode {
        return inputMode
    }

    fun getNote(): String {
        return note
    }

    fun getSelectedCategory(): MutableLiveData<Category> {
        return selectedCategory
    }

    fun getDate(): Date {
        return date
    }

    /**
     * Only ADD queries a category by id; UPDATE and any other mode query by transactionId and
     * differ only in whether the loaded transaction or its duplicate is kept.
     */
    fun startInputMode(inputMode: InputMode, categoryId: Int, transactionId: Int) {
        this.inputMode = inputMode
        when (inputMode) {
            InputMode.ADD -> addDisposable(
                categoryRepo.getById(categoryId).x(
                    { this.prepareNewTransaction(it) },
                    { })
            )

            InputMode.UPDATE -> addDisposable(
                transactionRepo.getByCategory(transactionId).x(
                    { this.loadTransactionForEdit(it) },
                    { })
            )

            else -> addDisposable(
                transactionRepo.getByCategory(transactionId).x(
                    { this.loadNestedTransaction(it) },
                    { })
            )
        }
    }

    fun clearCalculator() {
        calcPresenter.j()
    }

    fun evaluateExpression() {
        calcPresenter.i()
    }

    fun saveTransaction() {
        // Zero passes, while -1 or anything above 999,999,999,999 is rejected with event 104 and
        // nothing is written.
        val isAmountNotValid = (amount < 0.0
                || amount > 9.99999999999E11)

        if (isAmountNotValid) {
            // Action not allowed
            events.j(Event(104))
        } else {
            if (inputMode == InputMode.UPDATE) {
                currentTransaction?.amount = amount
                currentTransaction?.date = date
                currentTransaction?.note = note
                // Throws NullPointerException if no category has been selected, before any
                // repository call is made.
                currentTransaction?.categoryId = selectedCategory.value?.id!!

                val disposable = transactionRepo.update(currentTransaction!!)
                    .A(O3.a_2.b())
                    .t(v3.a_2.a())
                    .x(
                        {
                            // Transaction saved
                            events.j(Event(200))
                        },
                        { error -> a_2.a.c(error) }
                    )
                // Registering the subscription with DisposableViewModel ties it to this view
                // model's lifetime.
                addDisposable(disposable)
            } else {
                // Same field writes as the update branch, in a different order; only the
                // repository call differs.
                currentTransaction?.categoryId = selectedCategory.value?.id!!
                currentTransaction?.amount = amount
                currentTransaction?.date = date
                currentTransaction?.note = note

                val disposable = transactionRepo.insert(currentTransaction!!)
                    .A(O3.a_2.b())
                    .t(v3.a_2.a())
                    .x(
                        {
                            // Transaction saved
                            events.j(Event(200))
                        },
                        { error -> a_2.a.c(error) }
                    )
                addDisposable(disposable)
            }
        }
    }

    fun setCategory(newCategory: Category) {
        // Replaces the category that saveTransaction reads when it sets categoryId.
        selectedCategory.j(newCategory)
    }

    fun setNote(newNote: String) {
        // Only held here; it reaches the transaction when saveTransaction copies it over.
        note = newNote
    }

    fun setDate(timeAndDate: Date) {
        date = timeAndDate
    }

    /**
     * Input equal to AppConstants.decimalSeparator takes its own path, and anything else must
     * parse as an integer: "7" becomes 7, while text such as "a" throws NumberFormatException.
     */
    fun pressNumber(newNumber: String) {
        if (AppConstants.decimalSeparator.equals(newNumber)) {
            calcPresenter.g()
        } else {
            calcPresenter.h(newNumber.toInt())
        }
    }

    fun pressOperator(operator: Expression.Operator) {
        calcPresenter.k(operator)
    }

    /**
     * categoryList is assigned before event 201 is posted, so an observer reacting to that event
     * finds the new list through getCategoryList.
     */
    fun loadCategories() {
        val disposable = categoryRepo.getAllWithTransactions()
            .A(O3.a_2.b())
            .t(v3.a_2.a())
            .x(
                { categories ->
                    categoryList = categories
                    // Categories loaded
                    events.j(Event(201))
                },
                { error -> a_2.a.c(error) }
            )
        addDisposable(disposable)
    }

    companion object
}
