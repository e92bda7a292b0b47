/*
 * Stand-in for the hwbinder transport and service manager, which are native on a device and do
 * nothing under Robolectric: a Robolectric shadow of android.os.HwBinder. transact hands the
 * parcels to the target's onTransact in this process; registerService records the binder under its
 * name, and getService returns it. Registrations are dropped after each test.
 */
package com.ixlano.eidapi.host;

import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(HwBinder.class)
public class ShadowHwBinder {
    private static final Map<String, IHwBinder> services = new HashMap<>();

    @RealObject
    private HwBinder realObject;

    @Implementation
    protected void transact(int code, HwParcel request, HwParcel reply, int flags) throws RemoteException {
        realObject.onTransact(code, request, reply, flags);
    }

    @Implementation
    protected void registerService(String serviceName) {
        services.put(serviceName, realObject);
    }

    @Implementation
    protected static IHwBinder getService(String iface, String serviceName, boolean isTry) {
        IHwBinder binder = services.get(serviceName);
        if (binder == null) {
            throw new NoSuchElementException("no " + iface + "/" + serviceName + " is registered");
        }
        return binder;
    }

    @Resetter
    public static void reset() {
        services.clear();
    }
}
