/*
 * Gives client-side access to a hardware eID service over HwBinder. Most results come back through
 * a callback, which receives a status int and a payload, rather than as a return value.
 * asInterface turns a raw IHwBinder into an IEid. It prefers a same-process implementation and
 * otherwise wraps the binder in Proxy, but only after the remote confirms that it lists this
 * interface's descriptor. Each Proxy method builds a request carrying the interface token and its
 * arguments in a fixed order, sends it under a fixed numeric code and checks the reply status. It
 * then either calls the caller's callback or returns an int directly, and the reply parcel is
 * released in a finally block.
 */
package vendor.qti.hardware.eid.V1_0;

import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

/**
 * On Proxy, each callback runs on the calling thread before the method returns, so callers can
 * capture results in local state without extra synchronization.
 */
public interface IEid extends IHwInterface {

    /**
     * Returns the status int directly; no callback is involved.
     */
    int abortSign(long sign_id) throws RemoteException;

    void applyeIDCertificate(applyeIDCertificateCallback _hidl_cb) throws RemoteException;

    /**
     * Like abortSign, this returns its int directly instead of through a callback.
     */
    int clear(int session) throws RemoteException;

    void confirmByTui(long sign_id, confirmByTuiCallback _hidl_cb) throws RemoteException;

    void finishSign(long sign_id, int fingerid, finishSignCallback _hidl_cb) throws RemoteException;

    /**
     * The parameter order is also the wire order Proxy writes: pubtui, pintui, timeout, sign_id,
     * fingerid.
     */
    void finishSignEx(boolean pubtui, ArrayList<Byte> pintui, int timeout, long sign_id, int fingerid, finishSignExCallback _hidl_cb) throws RemoteException;

    /**
     * duration_seconds travels as a byte vector, with a separate int offset sent after it.
     */
    void getNoneSecureFaceData(boolean retried, ArrayList<Byte> duration_seconds, int duration_secondsOffset, getNoneSecureFaceDataCallback _hidl_cb) throws RemoteException;

    void getRandomData(getRandomDataCallback _hidl_cb) throws RemoteException;

    void geteIDDesensitizedIDData(int session, geteIDDesensitizedIDDataCallback _hidl_cb) throws RemoteException;

    void geteIDIDCard(int session, geteIDIDCardCallback _hidl_cb) throws RemoteException;

    void geteIDInfo(geteIDInfoCallback _hidl_cb) throws RemoteException;

    /**
     * The nonce is sent as a byte vector, preceded by the isAuth flag.
     */
    void geteIDSecureIDData(boolean isAuth, ArrayList<Byte> nonce, geteIDSecureIDDataCallback _hidl_cb) throws RemoteException;

    void geteIDState(geteIDStateCallback _hidl_cb) throws RemoteException;

    void haseIDCertificate(haseIDCertificateCallback _hidl_cb) throws RemoteException;

    void initSign(ArrayList<Byte> pre_sign_data, initSignCallback _hidl_cb) throws RemoteException;

    void installeIDCertificate(boolean retried, ArrayList<Byte> crt, installeIDCertificateCallback _hidl_cb) throws RemoteException;

    /**
     * Lists the interface descriptors that the remote object implements; asInterface scans this
     * list to accept or reject a binder.
     */
    ArrayList<String> interfaceChain() throws RemoteException;

    /**
     * keep_session is written before the command bytes and their offset.
     */
    void processCommand(boolean keep_session, ArrayList<Byte> command, int commandOffset, processCommandCallback _hidl_cb) throws RemoteException;

    /**
     * The onValues of each byte-payload callback receives retval first and then a byte list,
     * matching the order Proxy reads them from the reply.
     */
    @FunctionalInterface
    public interface applyeIDCertificateCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    /**
     * This callback, like those for geteIDState and haseIDCertificate, carries a second int
     * instead of a byte list.
     */
    @FunctionalInterface
    public interface confirmByTuiCallback {
        void onValues(int retval, int value);
    }

    @FunctionalInterface
    public interface finishSignCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface finishSignExCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface geteIDDesensitizedIDDataCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface geteIDIDCardCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface geteIDInfoCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface geteIDSecureIDDataCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface geteIDStateCallback {
        void onValues(int retval, int value);
    }

    @FunctionalInterface
    public interface getNoneSecureFaceDataCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface getRandomDataCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface haseIDCertificateCallback {
        void onValues(int retval, int value);
    }

    @FunctionalInterface
    public interface initSignCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface installeIDCertificateCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    @FunctionalInterface
    public interface processCommandCallback {
        void onValues(int retval, ArrayList<Byte> data);
    }

    /**
     * Returns null when the binder is null, when the remote does not list this descriptor in its
     * chain, or when the chain query fails.
     */
    static IEid asInterface(IHwBinder binder) {
        if (binder == null) {
            return null;
        }
        // An implementation registered under this descriptor in the same process is returned as it
        // is, with no proxy and no remote calls.
        IHwInterface iface = binder.queryLocalInterface("vendor.qti.hardware.eid@1.0::IEid");
        if (iface instanceof IEid) {
            return (IEid) iface;
        }
        Proxy proxy = new Proxy(binder);
        // A RemoteException from the chain query is swallowed, so a dead or unreachable remote
        // makes this method return null rather than throw.
        try {
            // The remote must list this interface in its chain
            for (String descriptor : proxy.interfaceChain()) {
                if (descriptor.equals("vendor.qti.hardware.eid@1.0::IEid")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // Reached when no entry in the chain matched, or after a swallowed RemoteException.
        return null;
    }

    @Deprecated
    static IEid getService(String serviceName) throws RemoteException {
        // Looks up the named instance through HwBinder, then validates the result through
        // asInterface, so a binder for another interface yields null.
        return asInterface(HwBinder.getService("vendor.qti.hardware.eid@1.0::IEid", serviceName));
    }

    @Deprecated
    static IEid getService() throws RemoteException {
        // Looks up the instance named default.
        return getService("default");
    }

    /**
     * Forwards each IEid call to a remote HwBinder. It marshals arguments into an HwParcel, and
     * the numeric code chosen in each method must match the remote's dispatch.
     */
    final class Proxy implements IEid {
        /**
         * Set once in the constructor and never reassigned. Every call and the hash are tied to
         * this binder.
         */
        private IHwBinder mRemote;

        public Proxy(IHwBinder remote) {
            // Rejects a null binder at construction, since every method dereferences mRemote.
            Objects.requireNonNull(remote);
            this.mRemote = remote;
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public IHwBinder asBinder() {
            return this.mRemote;
        }

        /**
         * Asks the remote for its descriptor; if that call throws a RemoteException, a fixed label
         * is returned, so toString does not propagate it.
         */
        public String toString() {
            try {
                return interfaceDescriptor() + "@Proxy";
            } catch (RemoteException e) {
                return "[class or subclass of vendor.qti.hardware.eid@1.0::IEid]@Proxy";
            }
        }

        public final boolean equals(Object other) {
            // Equality is decided by HidlSupport.interfacesEqual, not by object identity.
            return HidlSupport.interfacesEqual(this, other);
        }

        public final int hashCode() {
            // The hash comes from the underlying binder, so two proxies wrapping the same binder
            // hash alike.
            return asBinder().hashCode();
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void haseIDCertificate(haseIDCertificateCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            // The token is written before any argument, so the remote can check that the request
            // targets this interface.
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 1 with flags 0 makes a blocking two-way call that fills _hidl_reply.
                this.mRemote.transact(1, _hidl_request, _hidl_reply, 0);
                // The reply status is checked before any field is read from it.
                _hidl_reply.verifySuccess();
                // The request's temporary buffers are freed after the call completes, because the
                // request is not used again.
                _hidl_request.releaseTemporaryStorage();
                // Two int32 values are read in order: the status, then the value. The callback
                // runs before the reply is released.
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt32());
            } finally {
                // Runs whether the transaction, the status check or the callback throws, so the
                // reply is released on each path.
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void geteIDState(geteIDStateCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Same shape as haseIDCertificate, under code 2.
                this.mRemote.transact(2, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt32());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void getNoneSecureFaceData(boolean retried, ArrayList<Byte> duration_seconds, int duration_secondsOffset, getNoneSecureFaceDataCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // Writes retried, the byte vector and then the offset; the remote must read them in
            // this order.
            _hidl_request.writeBool(retried);
            _hidl_request.writeInt8Vector(duration_seconds);
            _hidl_request.writeInt32(duration_secondsOffset);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(3, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // After the status int, the payload is read as a vector of signed bytes.
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void applyeIDCertificate(applyeIDCertificateCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 4 takes no arguments beyond the token.
                this.mRemote.transact(4, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void installeIDCertificate(boolean retried, ArrayList<Byte> crt, installeIDCertificateCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeBool(retried);
            // The certificate bytes follow the retried flag.
            _hidl_request.writeInt8Vector(crt);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(5, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void geteIDInfo(geteIDInfoCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 6, with no arguments beyond the token.
                this.mRemote.transact(6, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void initSign(ArrayList<Byte> pre_sign_data, initSignCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // The pre-sign data is the only argument, sent as a byte vector.
            _hidl_request.writeInt8Vector(pre_sign_data);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(7, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void finishSign(long sign_id, int fingerid, finishSignCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // sign_id is written as int64 and fingerid as int32, in that order.
            _hidl_request.writeInt64(sign_id);
            _hidl_request.writeInt32(fingerid);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(8, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void finishSignEx(boolean pubtui, ArrayList<Byte> pintui, int timeout, long sign_id, int fingerid, finishSignExCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // Five arguments are written in declaration order, and the 64-bit sign_id sits between
            // two int32 values. A remote that reads with different widths or in a different order
            // would misread the rest.
            _hidl_request.writeBool(pubtui);
            _hidl_request.writeInt8Vector(pintui);
            _hidl_request.writeInt32(timeout);
            _hidl_request.writeInt64(sign_id);
            _hidl_request.writeInt32(fingerid);
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 9 sits between finishSign (8) and abortSign (10).
                this.mRemote.transact(9, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public int abortSign(long sign_id) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeInt64(sign_id);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(10, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // The status int is returned directly, and the finally block still releases the
                // reply after the value has been read.
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void geteIDIDCard(int session, geteIDIDCardCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // The session number is the only argument.
            _hidl_request.writeInt32(session);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(11, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public int clear(int session) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeInt32(session);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(12, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // As in abortSign, the status is returned directly, with no callback.
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void getRandomData(getRandomDataCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 13, with no arguments beyond the token.
                this.mRemote.transact(13, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void geteIDSecureIDData(boolean isAuth, ArrayList<Byte> nonce, geteIDSecureIDDataCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            // isAuth is written before the nonce bytes.
            _hidl_request.writeBool(isAuth);
            _hidl_request.writeInt8Vector(nonce);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(14, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void confirmByTui(long sign_id, confirmByTuiCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeInt64(sign_id);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(15, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // Both values are int32, the status and then the confirmation value, with no byte
                // payload.
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt32());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void processCommand(boolean keep_session, ArrayList<Byte> command, int commandOffset, processCommandCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeBool(keep_session);
            _hidl_request.writeInt8Vector(command);
            // The offset is sent after the command bytes and is not checked against their length
            // here.
            _hidl_request.writeInt32(commandOffset);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(16, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public void geteIDDesensitizedIDData(int session, geteIDDesensitizedIDDataCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.qti.hardware.eid@1.0::IEid");
            _hidl_request.writeInt32(session);
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Code 17, the highest eID method code in this proxy.
                this.mRemote.transact(17, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                _hidl_cb.onValues(_hidl_reply.readInt32(), _hidl_reply.readInt8Vector());
            } finally {
                _hidl_reply.release();
            }
        }

        @Override // vendor.qti.hardware.eid.V1_0.IEid
        public ArrayList<String> interfaceChain() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            // Base-interface queries carry the base token rather than this interface's descriptor.
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel _hidl_reply = new HwParcel();
            try {
                // A fixed code for this base query, outside the 1 to 17 range used by the eID
                // methods.
                this.mRemote.transact(256067662, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // The reply holds only a string vector, with no separate status int.
                return _hidl_reply.readStringVector();
            } finally {
                _hidl_reply.release();
            }
        }

        /**
         * Uses the same base token as interfaceChain but a different fixed code, and reads back a
         * single string; toString relies on it.
         */
        public String interfaceDescriptor() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.mRemote.transact(256136003, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readString();
            } finally {
                _hidl_reply.release();
            }
        }
    }
}
