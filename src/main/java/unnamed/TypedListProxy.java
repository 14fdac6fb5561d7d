/*
 * Sends a list over a binder: writeTypedList takes a parcel from obtainParcel, writes the list
 * into it with Parcel.writeTypedList, and then hands the parcel to transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListProxy extends BinderProxy implements ListWriter {
    public TypedListProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    @Override
    public final void writeTypedList(List list) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        transact(parcel);
    }
}
