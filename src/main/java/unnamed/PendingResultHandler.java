/*
 * Handles looper messages for pending results. For what 1, a Pair with a non-null first element
 * triggers ResultCallbacks.deliverResult. For what 2, the message object is a BasePendingResult
 * whose c is called with Status.s. Any other code is reported through Log.wtf with a new
 * Exception, which supplies a stack trace.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends LooperHandler {
   public PendingResultHandler(Looper looper, int i) {
       super(looper, i);
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 1:
         Pair obj = (Pair)msg.obj;
         if (obj.first != null) {
            ResultCallbacks.deliverResult();

         } else {
            ResultHolder holder = (ResultHolder)obj.second;

            try {
               throw null;
            } catch (RuntimeException e) {
               PendingLog log = BasePendingResult.j;
               throw e;
            }

         }
         break;
      case 2:
         ((BasePendingResult)msg.obj).c(Status.s);
         break;
      default:
         Log.wtf("BasePendingResult", "Don't know how to handle message: " + msg.what, new Exception());
      }
   }
}
