/*
 * Reports the outcome of a finished API task as a telemetry record. onComplete first passes
 * several gates: reporting must be enabled, root settings absent or enabled, and a BaseClient
 * registered for apiKey. When that client has connection details and is not connecting, a
 * per-method sampling config is also required. It then turns success, cancellation or the
 * exception into status and error codes, optionally measures elapsed time, and posts a
 * CallRecordBatch to the ApiManager's handler as message 18. findSamplingConfig decides whether a
 * method id may be sampled.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

public final class ConnectionStatusReporter implements CompletionListener {
    public final ApiManager apiManager;
    public final int requestId;
    public final ApiKey apiKey;
    /**
     * A positive value enables timing; the same value is recorded as the record's start time.
     */
    public final long intervalMillis;
    /**
     * Elapsed-realtime reading taken at the start; it is subtracted from the current reading to
     * get the duration.
     */
    public final long startElapsedRealtime;

    public ConnectionStatusReporter(ApiManager apiManager, int requestId,
                                    ApiKey apiKey,
                                    long intervalMillis,
                                    long startElapsedRealtime) {
        this.apiManager = apiManager;
        this.requestId = requestId;
        this.apiKey = apiKey;
        this.intervalMillis = intervalMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    /**
     * Returns the config only when it exists, is enabled, admits messageId and the client's
     * callCount is below maxCalls; otherwise returns null.
     */
    public static MethodSamplingConfig findSamplingConfig(ClientConnection rateLimiter, BaseClient baseGmsClient, int messageId) {
        ServiceConnectionDetails connectionInfo = baseGmsClient.connectionInfo;
        MethodSamplingConfig samplingConfig = null;
        if (connectionInfo != null) {
            samplingConfig = connectionInfo.samplingConfig;
        }
        if (samplingConfig == null || !samplingConfig.enabled) {
            return null;
        }
        int[] includedMessageIds = samplingConfig.includedMethods;
        // An include list takes precedence: with includedMethods {3, 7}, id 7 passes and id 5
        // returns null, and excludedMethods is never read.
        if (includedMessageIds != null) {
            int length = includedMessageIds.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    return null;
                }
                if (includedMessageIds[index] == messageId) {
                    break;
                }
                index++;
            }
        } else {
            // Without an include list, every id passes except those in excludedMethods; a null
            // exclude list admits all ids.
            int[] excludedMessageIds = samplingConfig.excludedMethods;
            if (excludedMessageIds != null) {
                for (int excludedId : excludedMessageIds) {
                    if (excludedId == messageId) {
                        return null;
                    }
                }
            }
        }
        // Example: callCount 4 with maxCalls 5 returns the config, while callCount 5 returns null.
        if (rateLimiter.callCount < samplingConfig.maxCalls) {
            return samplingConfig;
        }
        return null;
    }

    @Override
    public final void onComplete(TaskResult complete) {
        if (this.apiManager.isReportingEnabled()) {
            TelemetrySettings rootTelemetryConfigManager = (TelemetrySettings) ValueHolder.getInstance().value;
            // Null root settings still allow reporting, using the built-in limits set below.
            if (rootTelemetryConfigManager == null || rootTelemetryConfigManager.enabled) {
                ApiManager manager = this.apiManager;
                final ClientConnection rateLimiter = (ClientConnection) manager.clientsByKey.get(this.apiKey);
                if (rateLimiter != null) {
                    ApiClient apiInstance = rateLimiter.client;
                    if (apiInstance instanceof BaseClient) {
                        BaseClient baseGmsClient = (BaseClient) apiInstance;
                        // Timing needs a positive intervalMillis, and root settings can switch it
                        // off through timingEnabled.
                        boolean isCountedAnalytics = this.intervalMillis > 0;
                        int gcoreClientVersion = baseGmsClient.clientVersion;
                        int maxOperationANrQueries;
                        int msTimeoutWindow;
                        int maxOperationsQueries;
                        if (rootTelemetryConfigManager != null) {
                            isCountedAnalytics = (isCountedAnalytics & rootTelemetryConfigManager.timingEnabled);
                            msTimeoutWindow = rootTelemetryConfigManager.timeoutWindowMillis;
                            maxOperationANrQueries = rootTelemetryConfigManager.maxQueries;
                            maxOperationsQueries = rootTelemetryConfigManager.maxOperations;
                            ServiceConnectionDetails connectionInfo = baseGmsClient.connectionInfo;
                            // Per-method sampling applies only when connection details exist and
                            // the client is not connecting; if the method is not admitted, nothing
                            // is reported.
                            boolean dynamicConfigIsEnabled = connectionInfo != null && !baseGmsClient.isConnecting();
                            if (dynamicConfigIsEnabled) {
                                MethodSamplingConfig dynamicConfiguration = findSamplingConfig(rateLimiter, baseGmsClient, this.requestId);
                                if (dynamicConfiguration != null) {
                                    long connectionDurationMillis = this.intervalMillis;
                                    // The per-method timing flag replaces the root flag instead of
                                    // combining with it, and maxCalls replaces maxQueries.
                                    isCountedAnalytics = dynamicConfiguration.timingEnabled && connectionDurationMillis > 0;
                                    maxOperationANrQueries = dynamicConfiguration.maxCalls;
                                } else {
                                    return;
                                }
                            }
                        } else {
                            // Defaults when no root settings exist: 0 operations, 100 queries and
                            // a 5000 ms window.
                            maxOperationsQueries = 0;
                            maxOperationANrQueries = 100;
                            msTimeoutWindow = 5000;
                        }
                        ApiManager manager2 = this.apiManager;
                        // Success gives 0 and 0, and cancellation keeps 100 with error -1. An
                        // ApiCallException takes its status code from status.l and its error code
                        // from status.o, or -1 when status.o is null. Any other exception gives
                        // 101 with -1.
                        int statusCode = 100;
                        int errorCode = 0;
                        if (complete.isSuccessful()) {
                            statusCode = 0;
                        } else if (!complete.canceled) {
                            Exception exception = complete.getException();
                            if (exception instanceof ApiCallException) {
                                Status status = ((ApiCallException) exception).status;
                                statusCode = status.l;
                                ConnectionOutcome connectionResult = status.o;
                                if (connectionResult != null) {
                                    errorCode = connectionResult.errorCode;
                                } else {
                                    errorCode = -1;
                                }
                            } else {
                                statusCode = 101;
                                errorCode = -1;
                            }
                        } else {
                            errorCode = -1;
                        }
                        long startTime = 0;
                        long currentTimeMillis = 0;
                        int elapsedTimeMillis = -1;
                        // Without timing the record carries 0, 0 and -1. With timing, a start
                        // reading of 10000 and a current reading of 10250 give 250, and the
                        // difference is cast to int.
                        if (isCountedAnalytics) {
                            startTime = this.intervalMillis;
                            long startRealtime = this.startElapsedRealtime;
                            currentTimeMillis = System.currentTimeMillis();
                            elapsedTimeMillis = (int) (SystemClock.elapsedRealtime() - startRealtime);
                        }
                        CallRecord loggingParams = new CallRecord(this.requestId, statusCode, errorCode, startTime, currentTimeMillis, null, null, gcoreClientVersion, elapsedTimeMillis);
                        CallRecordBatch telemetryConfig = new CallRecordBatch(loggingParams, maxOperationsQueries, msTimeoutWindow, maxOperationANrQueries);
                        Handler handler = manager2.handler;
                        // The batch is posted to the manager's handler as message 18, so it is
                        // processed on that handler's looper rather than inside this callback.
                        handler.sendMessage(handler.obtainMessage(18, telemetryConfig));
                    }
                }
            }

        }
    }
}
