/*
 * Contract for event and user-property operations: generating event ids, logging events with
 * Bundle parameters, reading screen, app and instance identifiers, and setting, listing, clearing
 * and capping user properties, conditional ones included.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionBridge {
    long generateEventId();

    String getCurrentScreenName();

    void logEvent(String origin, String name, Bundle params);

    String getGmpAppId();

    List getConditionalUserProperties(String origin, String prefix);

    void setConditionalUserProperty(Bundle conditionalUserProperty);

    int getMaxUserProperties(String name);

    String getAppInstanceId();

    void clearConditionalUserProperty(String name);

    String getCurrentScreenClass();

    void setUserProperty(String origin, String name, Bundle value);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setUserId(String id);
}
