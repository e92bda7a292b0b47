/*
 * Stand-in for Android's part in starting the service, run under Robolectric: it registers the eid
 * HAL stand-in as "default", creates and binds EidService as the system would for a client, and
 * prints the bound binder's interface descriptor and the version that a getVersion call returns.
 * The README's start command runs it: mvn -q test -Dtest=EidHost
 */
package com.ixlano.eidapi.host;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixlano.eidapi.EidService;
import com.ixlano.eidapi.IEidService_V2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EidHost {
    @Test
    public void start() throws RemoteException {
        new EidHalStandIn().registerService("default");
        IBinder binder = Robolectric.buildService(EidService.class).create().get().onBind(new Intent());
        System.out.println("bound: " + binder.getInterfaceDescriptor());

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(IEidService_V2.DESCRIPTOR);
        binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        reply.readException();
        System.out.println("version: " + reply.readInt());
        data.recycle();
        reply.recycle();
    }
}
