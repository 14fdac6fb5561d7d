/*
 * Carries out one billing request against the client passed to run and turns the client's reply
 * into an outcome object. The request type chosen at construction selects the branch. Product
 * detail and inventory queries return a query outcome that holds either the list or a wrapped
 * BillingException. Acknowledge and consume return either a completed status or a failed purchase.
 * Each branch blocks the calling thread with runBlocking until its reply is in hand, and only a
 * response code of 0 counts as success.
 */
package org.fennora.justexpenses.app.helper.billing;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BillingClient;
import unnamed.BillingResult;
import unnamed.BuildersKt;
import unnamed.ChannelDefaults;
import unnamed.ClickCallback;
import unnamed.ConsumeOutcome;
import unnamed.EmptyCollections;
import unnamed.ErrorCode;
import unnamed.ErrorCodes;
import unnamed.ErrorWrapper;
import unnamed.FailedPurchase;
import unnamed.InventoryQueryTask;
import unnamed.ListenerDefaults;
import unnamed.ProductQuery;
import unnamed.PurchaseQuery;
import unnamed.PurchaseStatus;
import unnamed.PurchaseTask;
import unnamed.QueryOutcome;
import unnamed.ResultChannel;
import unnamed.ResultListener;
import unnamed.StatusValue;
import unnamed.TimeoutAction;
import unnamed.ValueHolder;

/**
 * run receives the billing client as its argument, so the instance itself holds no client, only
 * the request type and the query.
 */
public final class BillingRequestFunction implements ClickCallback {
    // 0: product details, 1: acknowledge, 2: consume, anything else: inventory
    public final int requestType;
    /**
     * The query's type depends on the branch: a product query, a purchase query, a status value or
     * a product type string. A mismatch throws ClassCastException inside run.
     */
    public final Object query;

    /**
     * Both constructors store the same request type and query; only the order of their first two
     * parameters differs.
     */
    public BillingRequestFunction(Object query, BillingQueryRunnerImpl runner, int requestType) {
        this.requestType = requestType;
        this.query = query;
    }

    public BillingRequestFunction(BillingQueryRunnerImpl runner, Object query, int requestType) {
        this.requestType = requestType;
        this.query = query;
    }

    @Override
    public final Object run(Object o) {
        // Acknowledge and consume return this default unchanged on success; on failure it is
        // replaced by a failed purchase.
        PurchaseTask task = PurchaseStatus.completed;
        // Stands in for a null list on success, so a successful query outcome never carries null.
        List emptyList = EmptyCollections.emptyList;
        // Stays null unless the consume branch receives an outcome; a null value there counts as
        // failure.
        BillingResult consumeResult = null;
        switch (this.requestType) {
            case 0: {
                ProductQuery productQuery = (ProductQuery) this.query;
                BillingClient client = (BillingClient) o;
                // The listener is given these two references and the channel, and the blocking
                // wait below is built from that same channel.
                AtomicReference resultRef = new AtomicReference<>();
                AtomicReference listRef = new AtomicReference<>();
                int capacity = ChannelDefaults.capacity;
                ResultChannel channel = new ResultChannel(1, 1);
                client.queryProductDetails(productQuery, new ResultListener(resultRef, listRef, channel));
                BuildersKt.runBlocking(new BillingQueryRunnerImpl$queryProductDetails$1$2(channel, null));
                // The references are read only after runBlocking returns, so their values come
                // from the listener rather than from their initial empty state.
                BillingResult result = (BillingResult) resultRef.get();
                List list = (List) listRef.get();
                QueryOutcome outcome;
                // Example: response code 0 with a null list gives QueryOutcome(3, emptyList). A
                // null result, or any nonzero code such as 6, gives QueryOutcome(1, ...) wrapping
                // a BillingException that carries the result's debug message, or null if the
                // result itself is null.
                if (result != null && result.responseCode == 0) {
                    List products = list != null ? list : emptyList;
                    outcome = new QueryOutcome(3, products);
                } else {
                    BillingException e = new BillingException(result);
                    ErrorWrapper error = new ErrorWrapper(0, e);
                    outcome = new QueryOutcome(1, error);
                }
                return outcome;
            }
            case 1: {
                PurchaseQuery purchaseQuery = (PurchaseQuery) this.query;
                BillingClient client = (BillingClient) o;
                ValueHolder holder = new ValueHolder();
                // The block stores the acknowledge reply in the holder. A null value after the
                // wait counts as failure, the same as a nonzero code.
                BuildersKt.runBlocking(new BillingQueryRunnerImpl$acknowledgePurchase$1$1(holder, client, purchaseQuery, null));
                BillingResult result = (BillingResult) holder.value;
                if (result == null || result.responseCode != 0) {
                    BillingException e = new BillingException(result);
                    task = new FailedPurchase(e);
                }
                return task;
            }
            case 2: {
                StatusValue consumeQuery = (StatusValue) this.query;
                BillingClient client = (BillingClient) o;
                ValueHolder holder = new ValueHolder();
                BuildersKt.runBlocking(new BillingQueryRunnerImpl$consumePurchase$1$1(holder, client, consumeQuery, null));
                // The consume reply wraps its result, so it is unpacked first. A missing outcome
                // or a missing result leaves consumeResult null and yields a failed purchase.
                ConsumeOutcome outcome = (ConsumeOutcome) holder.value;
                if (outcome != null) {
                    consumeResult = outcome.billingResult;
                }
                if (consumeResult == null || consumeResult.responseCode != 0) {
                    BillingException e = new BillingException(consumeResult);
                    task = new FailedPurchase(e);
                }
                return task;
            }
            default: {
                // Here the query is the product type string, which is passed straight to the
                // inventory task.
                String productType = (String) this.query;
                BillingClient client = (BillingClient) o;
                AtomicReference resultRef = new AtomicReference<>();
                AtomicReference listRef = new AtomicReference<>();
                int capacity = ChannelDefaults.capacity;
                ResultChannel channel = new ResultChannel(1, 1);
                // One listener is shared by the query task, the timeout action and the failure
                // path below, so every route writes into the same references and channel.
                ResultListener listener = new ResultListener(resultRef, listRef, channel);
                // Runs the inventory query with a 30 second timeout; a null future means it could not be started
                if (BillingClient.runWithTimeout(new InventoryQueryTask(client, listener, productType), 30000L,
                        new TimeoutAction(19, client, listener), client.getHandler(), client.getExecutor()) == null) {
                    // When the query cannot start, the client's failure result is logged and fed
                    // into the listener with an empty list. The code after the wait then reads it
                    // like any other reply.
                    BillingResult failure = client.futureFailureResult();
                    client.logFailure(25, 9, failure);
                    ErrorCode errorCode = ErrorCodes.none;
                    listener.onResult(failure, ListenerDefaults.emptyList);
                }
                // Uses the same wait and outcome mapping as the product details branch, here
                // yielding purchases.
                BuildersKt.runBlocking(new BillingQueryRunnerImpl$queryInventory$1$2(channel, null));
                BillingResult result = (BillingResult) resultRef.get();
                List list = (List) listRef.get();
                QueryOutcome outcome;
                if (result != null && result.responseCode == 0) {
                    List purchases = list != null ? list : emptyList;
                    outcome = new QueryOutcome(3, purchases);
                } else {
                    BillingException e = new BillingException(result);
                    ErrorWrapper error = new ErrorWrapper(0, e);
                    outcome = new QueryOutcome(1, error);
                }
                return outcome;
            }
        }
    }
}
