/*
 * Binder-backed proxy that only passes its binder, string and int to RemoteBinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteBinderBase {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
