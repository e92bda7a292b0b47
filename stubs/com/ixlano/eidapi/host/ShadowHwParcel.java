/*
 * Stand-in for hwbinder's parcel, which is native on a device and does nothing under Robolectric:
 * a Robolectric shadow of android.os.HwParcel that keeps the values written to it and reads them
 * back in order. Only the members that IEid.Proxy and the eid HAL stand-in call.
 */
package com.ixlano.eidapi.host;

import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HwParcel.class)
public class ShadowHwParcel {
    private final List<Object> values = new ArrayList<>();
    private int next;

    private Object read() {
        if (next >= values.size()) {
            throw new IllegalStateException("read past the end of the parcel");
        }
        return values.get(next++);
    }

    @Implementation
    protected void writeInterfaceToken(String interfaceName) {
        values.add(interfaceName);
    }

    @Implementation
    protected void enforceInterface(String interfaceName) {
        if (!interfaceName.equals(read())) {
            throw new SecurityException("HwBinder invocation to an incorrect interface");
        }
    }

    @Implementation
    protected void writeStatus(int status) {
        values.add(status);
    }

    /**
     * Reads the status that the service wrote first, and throws when it is not success.
     */
    @Implementation
    protected void verifySuccess() throws RemoteException {
        Object status = read();
        if (!Integer.valueOf(HwParcel.STATUS_SUCCESS).equals(status)) {
            throw new RemoteException("hwbinder call failed with status " + status);
        }
    }

    @Implementation
    protected void writeBool(boolean value) {
        values.add(value);
    }

    @Implementation
    protected boolean readBool() {
        return (Boolean) read();
    }

    @Implementation
    protected void writeInt32(int value) {
        values.add(value);
    }

    @Implementation
    protected int readInt32() {
        return (Integer) read();
    }

    @Implementation
    protected void writeInt64(long value) {
        values.add(value);
    }

    @Implementation
    protected long readInt64() {
        return (Long) read();
    }

    @Implementation
    protected void writeString(String value) {
        values.add(value);
    }

    @Implementation
    protected String readString() {
        return (String) read();
    }

    // HwParcel's own writeInt8Vector, readInt8Vector, writeStringVector and readStringVector turn
    // the lists into these arrays and back.
    @Implementation
    protected void writeInt8Vector(byte[] value) {
        values.add(value.clone());
    }

    @Implementation
    protected byte[] readInt8VectorAsArray() {
        return ((byte[]) read()).clone();
    }

    @Implementation
    protected void writeStringVector(String[] value) {
        values.add(Arrays.asList(value.clone()));
    }

    @Implementation
    protected String[] readStringVectorAsArray() {
        return ((List<?>) read()).toArray(new String[0]);
    }
}
