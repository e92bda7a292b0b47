/*
 * Defines the Binder contract for an eID service and the server-side dispatcher that turns
 * incoming transactions into calls on it. A caller sends a transaction code and its arguments in a
 * Parcel. Stub.onTransact checks the interface token, reads the arguments in a fixed order and
 * invokes the matching abstract method, which a subclass implements. It then writes a no-exception
 * header followed by the result. Int and boolean results go out as plain ints, while EidResult
 * values go through _Parcel.writeTypedObject, which prefixes a presence flag so a null result
 * still round-trips.
 */
package com.ixlano.eidapi;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * eid服务接口 v2
 */

public interface IEidService_V2 extends android.os.IInterface {
    /**
     * 返回eid服务的版本号
     */
    int getVersion() throws RemoteException;

    /**
     * 标识卡上是否存在eid证书
     */
    boolean haseIDCertificate() throws RemoteException;

    /**
     * 返回eid当前状态
     */
    int geteIDState() throws RemoteException;

    /**
     * 获取安全人脸数据
     */
    EidResult getSecureFaceData() throws RemoteException;

    /**
     * 获取非安全人脸数据
     */
    EidResult getNoneSecureFaceData(byte durationSeconds[], int durationSecondsOffset) throws RemoteException;

    /**
     * 申请证书
     */
    EidResult applyeIDCertificate() throws RemoteException;

    /**
     * 安装证书
     */
    EidResult installeIDCertificate(java.lang.String cert) throws RemoteException;

    /**
     * 获取eid基本信息
     */
    EidResult geteIDInfo() throws RemoteException;

    /**
     * 签名初始化
     */
    EidResult initSign(java.lang.String cert) throws RemoteException;

    /**
     * 签名
     */
    EidResult finishSign(long signId, int signType) throws RemoteException;

    /**
     * 扩展签名
     */
    EidResult finishSignEx(long signId, int fingerId, byte buf[], int bufOffset) throws RemoteException;

    /**
     * 中断签名
     */
    boolean abortSign(long signId) throws RemoteException;

    /**
     * 获取身份证数据
     */
    EidResult geteIDIDCard(int session) throws RemoteException;

    /**
     * 清除session数据
     */
    boolean clear(int session) throws RemoteException;

    /**
     * 获取随机数据
     */
    EidResult getRandomData() throws RemoteException;

    /**
     * 获取安全id数据
     */
    EidResult geteIDSecureIDData(java.lang.String nonce) throws RemoteException;

    /**
     * 通过TUI确认
     */
    int confirmByTui(long signId) throws RemoteException;

    /**
     * 透传命令接口
     */
    EidResult processCommand(byte command[], int commandOffset) throws RemoteException;

    /**
     * 获取脱敏id数据
     */
    EidResult geteIDDesensitizedIDData(int session) throws RemoteException;

    /**
     * 写入可能为空的Parcelable，先写入是否为空的标记
     */
    class _Parcel {
        /**
         * Writes 1 and then the object's own fields, or only 0 for null. A reader must take this
         * int first and unpack an EidResult only when it is 1; otherwise every later read in the
         * reply falls out of step.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel reply, T value, int parcelableFlags) {
            if (value != null) {
                reply.writeInt(1);
                value.writeToParcel(reply, parcelableFlags);
            } else {
                reply.writeInt(0);
            }
        }
    }

    /**
     * 服务端桩，按事务码分发调用
     */
    abstract class Stub extends android.os.Binder implements IEidService_V2 {
        /**
         * Registers this object under DESCRIPTOR, so a same-process lookup of that descriptor gets
         * this instance back directly instead of a proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The stub is itself the Binder, so returning this lets the object be handed across
         * processes as it is.
         */
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for each code handled in the switch; unknown codes go to the Binder base
         * class, and its answer is returned unchanged.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            // enforceInterface throws if the token the caller wrote differs from DESCRIPTOR.
            // System codes such as INTERFACE_TRANSACTION lie outside this range and skip the
            // check, because they arrive without a token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case TRANSACTION_getVersion: {
                    int _result = getVersion();
                    // The reply layout is always the status header and then the value, so the
                    // caller must read them in that order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_haseIDCertificate: {
                    boolean _result = haseIDCertificate();
                    reply.writeNoException();
                    // Booleans travel as an int: true as 1 and false as 0.
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_geteIDState: {
                    int _result = geteIDState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_getSecureFaceData: {
                    EidResult _result = getSecureFaceData();
                    reply.writeNoException();
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value when it is
                    // flattened into the reply.
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_getNoneSecureFaceData: {
                    // Arguments are read in the exact order the caller wrote them: the byte array,
                    // then its offset. createByteArray yields null when the caller wrote a null
                    // array, and the offset is passed on without any range check against the
                    // array.
                    byte durationSeconds[] = data.createByteArray();
                    int durationSecondsOffset = data.readInt();
                    EidResult _result = getNoneSecureFaceData(durationSeconds, durationSecondsOffset);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_applyeIDCertificate: {
                    EidResult _result = applyeIDCertificate();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_installeIDCertificate: {
                    // readString can yield null, and the value goes to the implementation as it
                    // is.
                    java.lang.String cert = data.readString();
                    EidResult _result = installeIDCertificate(cert);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_geteIDInfo: {
                    EidResult _result = geteIDInfo();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_initSign: {
                    java.lang.String cert = data.readString();
                    EidResult _result = initSign(cert);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_finishSign: {
                    // The 64-bit signId must be read before the 32-bit signType; reading them in
                    // the other order would misread both.
                    long signId = data.readLong();
                    int signType = data.readInt();
                    EidResult _result = finishSign(signId, signType);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_finishSignEx: {
                    long signId = data.readLong();
                    int fingerId = data.readInt();
                    // The wire order for this call is signId, fingerId, the buffer, then
                    // bufOffset.
                    byte buf[] = data.createByteArray();
                    int bufOffset = data.readInt();
                    EidResult _result = finishSignEx(signId, fingerId, buf, bufOffset);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_abortSign: {
                    long signId = data.readLong();
                    boolean _result = abortSign(signId);
                    reply.writeNoException();
                    // The same 1/0 encoding is used as for haseIDCertificate.
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_geteIDIDCard: {
                    int session = data.readInt();
                    EidResult _result = geteIDIDCard(session);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_clear: {
                    int session = data.readInt();
                    // A session number of any int value is passed straight through; the boolean
                    // result is encoded as 1 or 0.
                    boolean _result = clear(session);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    break;
                }
                case TRANSACTION_getRandomData: {
                    EidResult _result = getRandomData();
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_geteIDSecureIDData: {
                    java.lang.String nonce = data.readString();
                    EidResult _result = geteIDSecureIDData(nonce);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_confirmByTui: {
                    long signId = data.readLong();
                    // Unlike most calls, this one returns a plain int rather than an EidResult.
                    int _result = confirmByTui(signId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    break;
                }
                case TRANSACTION_processCommand: {
                    // This has the same array-then-offset layout as getNoneSecureFaceData, and the
                    // bytes are passed on without inspection.
                    byte command[] = data.createByteArray();
                    int commandOffset = data.readInt();
                    EidResult _result = processCommand(command, commandOffset);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case TRANSACTION_geteIDDesensitizedIDData: {
                    int session = data.readInt();
                    EidResult _result = geteIDDesensitizedIDData(session);
                    reply.writeNoException();
                    _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    break;
                }
                case INTERFACE_TRANSACTION: {
                    // A descriptor query is answered with DESCRIPTOR alone, with no status header
                    // before it.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // Codes this stub does not know, including system ones, are left to the Binder
                    // base class.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached after any handled call; true tells the Binder layer that the transaction was
            // consumed.
            return true;
        }
    }

    /**
     * This must equal the token the calling side writes, or the enforceInterface check rejects the
     * call.
     */
    static final java.lang.String DESCRIPTOR = "com.ixlano.eidapi.IEidService_V2";
    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION. Each must be unique and identical
     * on both sides of the connection.
     */
    static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_haseIDCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_geteIDState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getSecureFaceData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getNoneSecureFaceData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_applyeIDCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_installeIDCertificate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_geteIDInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_initSign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_finishSign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_finishSignEx = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_abortSign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_geteIDIDCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_clear = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    /**
     * The offsets do not follow declaration order: getRandomData is +15 and geteIDSecureIDData is
     * +16, while confirmByTui, declared below them, is +14. Callers must match the numbers, not
     * the order.
     */
    static final int TRANSACTION_getRandomData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_geteIDSecureIDData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_confirmByTui = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_processCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_geteIDDesensitizedIDData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);

}
