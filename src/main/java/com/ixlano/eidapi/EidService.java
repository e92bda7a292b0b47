/*
 * Exposes the eid HAL to client apps over binder: onBind hands out one IEidService_V2 stub. Most
 * of its methods look up the IEid HAL, run one call through ask with a fresh Answer as the
 * callback, and convert that Answer with result or value. abortSign and clear call the HAL
 * directly, as those calls return a plain int status. Byte and string arguments go in as Byte
 * vectors. With no HAL, EidResult methods give null, boolean ones give false, and geteIDState and
 * confirmByTui give -1.
 */
package com.ixlano.eidapi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import vendor.qti.hardware.eid.V1_0.IEid;

/**
 * eid服务：客户端绑定后得到IEidService_V2，每个调用转给eid HAL (IEid)
 */
public class EidService extends Service {
    private final IEidService_V2.Stub binder = new IEidService_V2.Stub() {
        @Override
        public int getVersion() {
            // This is interface V2.
            return 2;
        }

        @Override
        public boolean haseIDCertificate() throws RemoteException {
            Answer answer = ask((hal, a) -> hal.haseIDCertificate(a));
            // False covers three cases alike: no HAL, a non-zero status, or a value of 0.
            return answer != null && answer.status == 0 && answer.value != 0;
        }

        @Override
        public int geteIDState() throws RemoteException {
            return value(ask((hal, a) -> hal.geteIDState(a)));
        }

        /**
         * IEid 1.0 has no secure face call, so there is nothing to answer with.
         */
        @Override
        public EidResult getSecureFaceData() {
            return null;
        }

        @Override
        public EidResult getNoneSecureFaceData(byte[] durationSeconds, int durationSecondsOffset) throws RemoteException {
            // Only the array and the offset come from the client. The offset is passed on
            // unchecked, and a null array goes as an empty vector.
            return result(ask((hal, a) -> hal.getNoneSecureFaceData(false, vector(durationSeconds), durationSecondsOffset, a)));
        }

        @Override
        public EidResult applyeIDCertificate() throws RemoteException {
            return result(ask((hal, a) -> hal.applyeIDCertificate(a)));
        }

        @Override
        public EidResult installeIDCertificate(String cert) throws RemoteException {
            // The certificate text is sent as its UTF-8 bytes.
            return result(ask((hal, a) -> hal.installeIDCertificate(false, vector(cert), a)));
        }

        @Override
        public EidResult geteIDInfo() throws RemoteException {
            return result(ask((hal, a) -> hal.geteIDInfo(a)));
        }

        @Override
        public EidResult initSign(String cert) throws RemoteException {
            return result(ask((hal, a) -> hal.initSign(vector(cert), a)));
        }

        @Override
        public EidResult finishSign(long signId, int signType) throws RemoteException {
            return result(ask((hal, a) -> hal.finishSign(signId, signType, a)));
        }

        @Override
        public EidResult finishSignEx(long signId, int fingerId, byte[] buf, int bufOffset) throws RemoteException {
            // The HAL takes buf and its offset before signId and fingerId, the reverse of this
            // method's order.
            return result(ask((hal, a) -> hal.finishSignEx(false, vector(buf), bufOffset, signId, fingerId, a)));
        }

        @Override
        public boolean abortSign(long signId) throws RemoteException {
            IEid hal = hal();
            return hal != null && hal.abortSign(signId) == 0;
        }

        @Override
        public EidResult geteIDIDCard(int session) throws RemoteException {
            return result(ask((hal, a) -> hal.geteIDIDCard(session, a)));
        }

        @Override
        public boolean clear(int session) throws RemoteException {
            IEid hal = hal();
            return hal != null && hal.clear(session) == 0;
        }

        @Override
        public EidResult getRandomData() throws RemoteException {
            return result(ask((hal, a) -> hal.getRandomData(a)));
        }

        @Override
        public EidResult geteIDSecureIDData(String nonce) throws RemoteException {
            return result(ask((hal, a) -> hal.geteIDSecureIDData(false, vector(nonce), a)));
        }

        @Override
        public int confirmByTui(long signId) throws RemoteException {
            return value(ask((hal, a) -> hal.confirmByTui(signId, a)));
        }

        @Override
        public EidResult processCommand(byte[] command, int commandOffset) throws RemoteException {
            // A null command is not refused here; it reaches the HAL as an empty vector.
            return result(ask((hal, a) -> hal.processCommand(false, vector(command), commandOffset, a)));
        }

        @Override
        public EidResult geteIDDesensitizedIDData(int session) throws RemoteException {
            return result(ask((hal, a) -> hal.geteIDDesensitizedIDData(session, a)));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The HAL, or null when none is registered or the binder found is not an IEid.
     */
    private static IEid hal() throws RemoteException {
        try {
            // The HAL is looked up on every call, so one registered after the service was bound is
            // used from the next call on. A RemoteException from the lookup is not caught and
            // reaches the client.
            return IEid.getService();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    /**
     * One HAL call written as a lambda that gets the HAL and the Answer to pass as its callback,
     * so ask does the lookup and the null check for all methods.
     */
    private interface HalCall {
        void run(IEid hal, Answer answer) throws RemoteException;
    }

    /**
     * Runs one HAL call with a fresh Answer; null when there is no HAL.
     */
    private static Answer ask(HalCall call) throws RemoteException {
        IEid hal = hal();
        if (hal == null) {
            return null;
        }
        // Answer is mutable, so a new one per call keeps binder calls on different threads from
        // reading each other's status, value or result.
        Answer answer = new Answer();
        // HIDL calls the callback before the call returns, so answer holds the HAL's reply once
        // run is done.
        call.run(hal, answer);
        return answer;
    }

    private static EidResult result(Answer answer) {
        // The EidResult keeps the HAL's status even when it is an error, so a non-null result
        // still needs its getStatus checked.
        return answer == null ? null : answer.result;
    }

    private static int value(Answer answer) {
        // Example: confirmByTui answered with status 0 and value 1 gives 1; status 1 with any
        // value gives -1, as does no HAL.
        return answer != null && answer.status == 0 ? answer.value : -1;
    }

    /**
     * Boxes each byte, since the IEid calls take a list of Byte. Null gives an empty list, never
     * null.
     */
    private static ArrayList<Byte> vector(byte[] bytes) {
        ArrayList<Byte> vector = new ArrayList<>();
        if (bytes != null) {
            for (byte b : bytes) {
                vector.add(b);
            }
        }
        return vector;
    }

    private static ArrayList<Byte> vector(String text) {
        return vector(text == null ? null : text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Takes what any IEid callback hands over: the status with a byte vector, or with an int.
     */
    private static final class Answer implements IEid.applyeIDCertificateCallback, IEid.confirmByTuiCallback,
            IEid.finishSignCallback, IEid.finishSignExCallback, IEid.geteIDDesensitizedIDDataCallback,
            IEid.geteIDIDCardCallback, IEid.geteIDInfoCallback, IEid.geteIDSecureIDDataCallback,
            IEid.geteIDStateCallback, IEid.getNoneSecureFaceDataCallback, IEid.getRandomDataCallback,
            IEid.haseIDCertificateCallback, IEid.initSignCallback, IEid.installeIDCertificateCallback,
            IEid.processCommandCallback {
        /**
         * status and value are set only by the int callback; the byte-vector callback puts its
         * status inside result instead.
         */
        int status;
        int value;
        EidResult result;

        @Override
        public void onValues(int retval, ArrayList<Byte> data) {
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = data.get(i);
            }
            result = new EidResult(retval, bytes);
        }

        @Override
        public void onValues(int retval, int value) {
            this.status = retval;
            this.value = value;
        }
    }
}
