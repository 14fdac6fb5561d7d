/*
 * One class stands in for many callback interfaces: type picks the behavior and target holds the
 * object each call is forwarded to, cast to the class that behavior expects. accept and apply
 * switch on type to invoke the target; onChanged chooses between an app-lock failure handler and a
 * reminder toggle; the remaining callbacks ignore type. send posts a gzip-compressed JSON event
 * batch over HTTP and turns the outcome into a BackendResponse with a status, an optional redirect
 * URL and a wait time. A type paired with the wrong target class fails with ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.helper.billing.BillingRequestFunction;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.features.app_lock.AppLockFragment;
import org.fennora.justexpenses.features.app_lock.BiometricPromptManager;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderBottomSheet;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderViewModel;

public final class SwitchingDelegate implements BackendClient, ValueCallback, Mapper, InsetsListener, ValueObserver, MenuItemClickListener {
    public final int type;
    /**
     * Receiver of forwarded calls; its runtime class must match what the chosen type or callback
     * casts it to.
     */
    public final Object target;

    public SwitchingDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Target must be a BackendConfig. Returns 500 when the host cannot be reached, 400 when the
     * body cannot be written, the status plus Location URL for 301, 302 and 307, the bare status
     * for other non-200 codes, and for 200 the wait time parsed from the body. I/O failures while
     * reading the response propagate.
     */
    public BackendResponse send(BackendRequest backendRequest) throws IOException {
        BackendConfig backendConfig = (BackendConfig) this.target;
        URL url = (URL) backendRequest.url;
        final String str = LogUtil.getTag("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
        if (Log.isLoggable(str, 4)) {
            Log.i(str, String.format("Making request to: %s", url));
        }
        final HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backendConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so the 3xx status and Location header reach the code below.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // The body is always sent compressed; the response is decompressed only if labelled gzip.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        final String str2 = (String) backendRequest.apiKey;
        if (str2 != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str2);
        }
        try {
            final OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DataEncoderWrapper dataEncoder = backendConfig.dataEncoder;
                    EventBatch eventBatch = (EventBatch) backendRequest.requestBody;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderConfig encoderConfig = (JsonEncoderConfig) dataEncoder.config;
                    JsonObjectEncoderContext encoderContext = new JsonObjectEncoderContext(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    // Closing the encoder context and flushing the writer push buffered JSON text
                    // into the compressor before it is closed.
                    encoderContext.add(eventBatch);
                    encoderContext.close();
                    encoderContext.jsonWriter.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                // Closing the gzip stream writes its trailer and closes the connection's output,
                // so the body is complete before the response is requested.
                gZIPOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new BackendResponse(400, null, 0L);
        }
        final int responseCode = httpURLConnection.getResponseCode();
        final String str3 = LogUtil.getTag("CctTransportBackend");
        if (Log.isLoggable(str3, 4)) {
            Log.i(str3, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        LogUtil.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        LogUtil.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, including other 3xx codes, returns without reading the body.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        final InputStream inputStream = httpURLConnection.getInputStream();
        BackendResponse backendResponse;
        try {
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream));
                backendResponse = new BackendResponse(responseCode, null, ResponseParser.parse(bufferedReader).nextRequestWaitMillis);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return backendResponse;
    }

    @Override
    public void accept(Object obj) {
        // Types 0, 13, 15-18, 25 and 28 forward to an IntTag, 2 and 14 to an ActionDispatcher, 26
        // and 27 to a ResultHandler, and 12 and any unlisted type to an ActionLambda; the result
        // of invoke is dropped.
        switch (this.type) {
            case 0:
                App app = App.instance;
                ((IntTag) this.target).invoke(obj);
                return;
            case 2:
                ((ActionDispatcher) this.target).invoke(obj);
                return;
            case 12:
                ((ActionLambda) this.target).invoke(obj);
                return;
            case 13:
                ((IntTag) this.target).invoke(obj);
                return;
            case 14:
                ((ActionDispatcher) this.target).invoke(obj);
                return;
            case 15:
                ((IntTag) this.target).invoke(obj);
                return;
            case 16:
                ((IntTag) this.target).invoke(obj);
                return;
            case 17:
                ((IntTag) this.target).invoke(obj);
                return;
            case 18:
                ((IntTag) this.target).invoke(obj);
                return;
            case 25:
                ((IntTag) this.target).invoke(obj);
                return;
            case 26:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 27:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 28:
                ((IntTag) this.target).invoke(obj);
                return;
            default:
                ((ActionLambda) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Types 5 and 7 yield a ResultSource and 6 and 10 a PurchaseTask from a
        // BillingRequestFunction, 9 a PurchaseTask from an ActionDispatcher, 20 a Category from an
        // IntTag, and 19 and unlisted types a List from an IntTag; the cast fails if invoke
        // returns another class.
        switch (this.type) {
            case 5:
                return (ResultSource) ((BillingRequestFunction) this.target).invoke(obj);
            case 6:
                return (PurchaseTask) ((BillingRequestFunction) this.target).invoke(obj);
            case 7:
                return (ResultSource) ((BillingRequestFunction) this.target).invoke(obj);
            case 9:
                return (PurchaseTask) ((ActionDispatcher) this.target).invoke(obj);
            case 10:
                return (PurchaseTask) ((BillingRequestFunction) this.target).invoke(obj);
            case 19:
                return (List) ((IntTag) this.target).invoke(obj);
            case 20:
                return (Category) ((IntTag) this.target).invoke(obj);
            default:
                return (List) ((IntTag) this.target).invoke(obj);
        }
    }

    /**
     * Target must be a Subscriber. Emits only when responseCode is 0, substituting the shared
     * empty collection for a null list; any other code emits nothing.
     */
    public void emitResult(QueryResult queryResult, List list) {
        Subscriber subscriber = (Subscriber) this.target;
        if (queryResult.responseCode == 0) {
            subscriber.onNext(list == null ? EmptyCollections.EMPTY : list);
        }
    }

    @Override
    public void onValue(Object obj) {
        ((AutoBackupCallback) this.target).invoke(obj);
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1:
                // Type 1 handles an app-lock Failure: it writes a log entry with no arguments,
                // then shows the biometric prompt through the manager held by the fragment.
                AppLockFragment appLockFragment = (AppLockFragment) this.target;
                Failure failure = (Failure) obj;
                LogTree logTree = ErrorLogger.tree;
                failure.toString();
                Object[] args = new Object[0];
                logTree.getClass();
                LogTree.log(args);
                ((BiometricPromptManager) appLockFragment.liveBiometricPromptManager.getValue()).showBiometricPrompt();
                return;
            default:
                DailyReminderBottomSheet dailyReminderBottomSheet = (DailyReminderBottomSheet) this.target;
                // Any other type treats the value as the reminder switch state; a null Boolean
                // throws when unboxed. Every change rewrites reminderEnabled and calls
                // updateReminder, even when the value is the same.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                DailyReminderViewModel viewModel = dailyReminderBottomSheet.getViewModel();
                viewModel.reminderEnabled.setValue(bool);
                viewModel.updateReminder();
                return;
        }
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat windowInsets) {
        int typeMask;
        BaseDaggerBottomSheet baseDaggerBottomSheet = (BaseDaggerBottomSheet) this.target;
        // Number-format sheets read insets for mask 10 and all others for mask 2; only the bottom
        // inset is applied, as bottom padding, with the other sides set to 0.
        if (baseDaggerBottomSheet.isNumberFormatSheet()) {
            typeMask = 10;
        } else {
            typeMask = 2;
        }
        InsetValues insets = windowInsets.impl.getInsets(typeMask);
        view.setPadding(0, 0, 0, insets.bottom);
        // The insets are returned unconsumed rather than replaced.
        return windowInsets;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        CategoriesFragment categoriesFragment = (CategoriesFragment) this.target;
        // Only this one menu id is handled, by opening the organise-category screen; any other
        // item returns false.
        if (menuItem.getItemId() == 2131362304) {
            Navigation navigation = categoriesFragment.navigation;
            // A navigation that was never set fails through throwUninitializedProperty before any
            // navigation happens.
            if (navigation == null) {
                KotlinChecks.throwUninitializedProperty("navigate");
                throw null;
            }
            navigation.navigateTo(NavigationDestination.ORGANISE_CATEGORY_SCREEN);
            return true;
        }
        return false;
    }
}
