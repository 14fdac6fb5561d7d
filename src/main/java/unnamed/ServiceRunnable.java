/*
 * Runs one of two tasks on the service's d object, with the constructor's mode choosing which;
 * both hand the stored callback on. Mode 0 calls o, p and E(false) in that order on the object
 * from d.p() and passes an sn0 built from them to C. Any other mode passes the callback and a flag
 * to h0 on d.t.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceRunnable implements Runnable {
    public final int mode;
    public final rw2 callback;
    public final AppMeasurementDynamiteService service;

    public ServiceRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, rw2 callback, int i) {
        this.mode = i;
        this.callback = callback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean z = false;
        AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
        switch (i) {
            case 0:
                ba3 client = appMeasurementDynamiteService.d.p();
                rw2 callback = this.callback;
                client.o();
                client.p();
                dd3 clientData = client.E(false);
                client.C(new sn0(client, clientData, callback, 13));
                return;
            default:
                jc3 sender = appMeasurementDynamiteService.d.t;
                u33.k(sender);
                u33 measurement = appMeasurementDynamiteService.d;
                // The flag is true only when J is set and true; a null J counts as false.
                if (measurement.J != null && measurement.J.booleanValue()) {
                    z = true;
                }
                sender.h0(this.callback, z);
                return;
        }
    }
}
