/*
 * Forwards an app background-state change to foreground listeners. Under AppInstance.lock it walks
 * every registered app instance and every holder in that instance's listener list. Only instances
 * with their backgroundState flag set are visited.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundStateListener {
   public static final AtomicReference notifier = new AtomicReference();

   @Override
   public final void onBackgroundStateChanged(boolean isBackground) {
      synchronized(AppInstance.lock) {
         // Copies the map's values into a new list so the loop runs over a snapshot of the
         // instances present when the lock was taken.
         Iterator instanceIterator = (new ArrayList(AppInstance.instances.values())).iterator();

         while(instanceIterator.hasNext()) {
            AppInstance instance = (AppInstance)instanceIterator.next();
            if (instance.backgroundState.get()) {
               Log.d("FirebaseApp", "Notifying background state change listeners.");
               Iterator listenerIterator = ((CopyOnWriteArrayList) instance.listeners).iterator();

               while(listenerIterator.hasNext()) {
                  RegistryHolder holder = (RegistryHolder)listenerIterator.next();
                  // Each holder's registry is the app whose stored ForegroundListener gets the
                  // callback.
                  AppInstance app = holder.registry;
                  // Listeners are only told when the app comes to the foreground
                  if (!isBackground) {
                     ((ForegroundListener)app.foregroundListener.get()).onForeground();
                  }
               }
            }
         }

      }
   }
}
