/*
 * Forwards each state change to the host's handler as message code 1 carrying the boolean. The
 * host therefore processes it on that handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class HandlerStateNotifier implements StateListener {
    public final HandlerHost owner;

    public HandlerStateNotifier(HandlerHost host) {
        this.owner = host;
    }

    @Override // unnamed.StateListener
    public final void onStateChanged(boolean z) {
        HandlerHost host = this.owner;
        Handler handler = host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
