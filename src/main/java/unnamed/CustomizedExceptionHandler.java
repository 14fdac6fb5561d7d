package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.fennora.justexpenses.app.App;

/**
 * Uncaught-exception handler: writes each stack trace to the log and to a file in the app's folder
 * named by localPath, then hands the exception on to the handler that was installed before it.
 */
public final class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String localPath;
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Log.e("CustomizedExceptionHandler", trace.toString());
        // App.instance is null until App.onCreate has run; the trace then reaches only the log.
        if (App.instance != null) {
            File dir = new File(App.instance.getFilesDir(), localPath);
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, System.currentTimeMillis() + ".stacktrace"))) {
                writer.write(trace.toString());
            } catch (IOException e) {
                Log.e("CustomizedExceptionHandler", "could not write the stack trace", e);
            }
        }
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, throwable);
    }
}
