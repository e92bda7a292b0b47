/*
 * Drives EidService end to end under Robolectric, sending raw binder transactions as a client
 * proxy would and decoding the replies by hand through call, number and result. bind registers a
 * new EidHalStandIn as "default" before every test, so each test starts with no key, certificate,
 * sign id or session. The assertions follow that HAL's rules for state, signing and sessions.
 */
package com.ixlano.eidapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IBinder;
import android.os.IHwInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixlano.eidapi.host.EidHalStandIn;
import com.ixlano.eidapi.host.ShadowHwBinder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vendor.qti.hardware.eid.V1_0.IEid;

/**
 * Calls the bound service as a client app does, with the eid HAL stand-in registered as "default".
 */
@RunWith(RobolectricTestRunner.class)
public class EidServiceTest {
    private IBinder binder;

    @Before
    public void bind() throws RemoteException {
        // A new instance per test keeps key, certificate, sign ids and sessions from carrying
        // over. Registering it first matters because EidService looks the HAL up on every call.
        new EidHalStandIn().registerService("default");
        binder = Robolectric.buildService(EidService.class).create().get().onBind(new Intent());
    }

    /** One transaction with the interface token and args (int, long, String or byte[]); the reply after its exception header. */
    private Parcel call(int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(IEidService_V2.DESCRIPTOR);
        for (Object arg : args) {
            // The argument's Java type picks the write, so callers box as the AIDL method expects:
            // 99L for a long and a plain 7 for an int. Anything else, null included, goes to
            // writeByteArray.
            if (arg instanceof Integer) {
                data.writeInt((Integer) arg);
            } else if (arg instanceof Long) {
                data.writeLong((Long) arg);
            } else if (arg instanceof String) {
                data.writeString((String) arg);
            } else {
                data.writeByteArray((byte[]) arg);
            }
        }
        binder.transact(code, data, reply, 0);
        // Rethrows an exception the stub wrote into the reply; otherwise it steps past the header
        // so the return value is read next.
        reply.readException();
        return reply;
    }

    private int number(int code, Object... args) throws RemoteException {
        // Booleans come back as ints, 1 for true and 0 for false, so boolean methods are read with
        // this too.
        return call(code, args).readInt();
    }

    private EidResult result(int code, Object... args) throws RemoteException {
        Parcel reply = call(code, args);
        // A leading 0 marks a null EidResult; otherwise the status and data follow as
        // writeToParcel put them.
        return reply.readInt() == 0 ? null : EidResult.CREATOR.createFromParcel(reply);
    }

    /** Opens a sign over text; the sign id that the HAL hands back. */
    private long initSign(String text) throws RemoteException {
        // EidHalStandIn returns the new sign id as 8 big-endian bytes, which ByteBuffer reads
        // back. Ids start at 1 and rise by one per sign opened.
        return ByteBuffer.wrap(result(IEidService_V2.TRANSACTION_initSign, text).getData()).getLong();
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void bindAnswersDescriptorAndVersion() throws RemoteException {
        Parcel reply = Parcel.obtain();
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(IEidService_V2.DESCRIPTOR, reply.readString());
        assertEquals(2, number(IEidService_V2.TRANSACTION_getVersion));
    }

    @Test
    public void certificateIsAppliedThenInstalled() throws RemoteException {
        // The HAL's state climbs 0, 1, 2: no key, then a key pair from applying (its public key is
        // the data), then a stored certificate from installing.
        assertEquals(0, number(IEidService_V2.TRANSACTION_haseIDCertificate));
        assertEquals(0, number(IEidService_V2.TRANSACTION_geteIDState));
        EidResult applied = result(IEidService_V2.TRANSACTION_applyeIDCertificate);
        assertEquals(0, applied.getStatus());
        assertTrue(applied.getData().length > 0);
        assertEquals(1, number(IEidService_V2.TRANSACTION_geteIDState));
        assertEquals(0, result(IEidService_V2.TRANSACTION_installeIDCertificate, "CN=holder").getStatus());
        assertEquals(1, number(IEidService_V2.TRANSACTION_haseIDCertificate));
        assertEquals(2, number(IEidService_V2.TRANSACTION_geteIDState));
    }

    @Test
    public void infoReflectsState() throws RemoteException {
        assertArrayEquals(utf8("state=0"), result(IEidService_V2.TRANSACTION_geteIDInfo).getData());
        result(IEidService_V2.TRANSACTION_applyeIDCertificate);
        assertArrayEquals(utf8("state=1"), result(IEidService_V2.TRANSACTION_geteIDInfo).getData());
    }

    @Test
    public void signsWithTheCardKey() throws RemoteException {
        result(IEidService_V2.TRANSACTION_applyeIDCertificate);
        long signId = initSign("to sign");
        assertEquals(1, number(IEidService_V2.TRANSACTION_confirmByTui, signId));
        // EidHalStandIn reads the sign type 0 and ignores it; a successful finish closes the sign
        // id.
        EidResult signed = result(IEidService_V2.TRANSACTION_finishSign, signId, 0);
        assertEquals(0, signed.getStatus());
        assertTrue(signed.getData().length > 0);

        long exId = initSign("more");
        // Arguments go sign id, finger id, buf, offset. Offset 30 lies past the 4-byte buf yet
        // succeeds, because only a non-empty buf is checked.
        assertEquals(0, result(IEidService_V2.TRANSACTION_finishSignEx, exId, 1, utf8("1234"), 30).getStatus());
        long abortId = initSign("left");
        assertEquals(1, number(IEidService_V2.TRANSACTION_abortSign, abortId));
    }

    @Test
    public void identityDataComesPerSession() throws RemoteException {
        result(IEidService_V2.TRANSACTION_applyeIDCertificate);
        result(IEidService_V2.TRANSACTION_installeIDCertificate, "CN=holder");
        assertArrayEquals(utf8("CN=holder"), result(IEidService_V2.TRANSACTION_geteIDIDCard, 7).getData());
        // Masking keeps the first and last byte: the 9 bytes of "CN=holder" become C, seven
        // asterisks, r.
        assertArrayEquals(utf8("C*******r"), result(IEidService_V2.TRANSACTION_geteIDDesensitizedIDData, 7).getData());
        // The data is a signature over the nonce made with the card key, not the nonce itself.
        EidResult secure = result(IEidService_V2.TRANSACTION_geteIDSecureIDData, "nonce");
        assertEquals(0, secure.getStatus());
        assertTrue(secure.getData().length > 0);
        assertEquals(1, number(IEidService_V2.TRANSACTION_clear, 7));
        // clear dropped session 7, so the masked read for it now fails with status 1.
        assertEquals(1, result(IEidService_V2.TRANSACTION_geteIDDesensitizedIDData, 7).getStatus());
    }

    @Test
    public void faceData() throws RemoteException {
        // Offset 1 picks the second duration, 5, and that many random bytes come back. An offset
        // outside the array would give status 1.
        EidResult face = result(IEidService_V2.TRANSACTION_getNoneSecureFaceData, new byte[] {3, 5}, 1);
        assertEquals(0, face.getStatus());
        assertEquals(5, face.getData().length);
        assertNull(result(IEidService_V2.TRANSACTION_getSecureFaceData));
    }

    @Test
    public void randomData() throws RemoteException {
        EidResult random = result(IEidService_V2.TRANSACTION_getRandomData);
        assertEquals(0, random.getStatus());
        assertEquals(16, random.getData().length);
    }

    @Test
    public void commandGoesThroughTheHal() throws RemoteException {
        // The command is echoed with 0x90 0x00 appended, so two bytes in give four out.
        assertArrayEquals(new byte[] {0x00, (byte) 0xA4, (byte) 0x90, 0x00},
                result(IEidService_V2.TRANSACTION_processCommand, new byte[] {0x00, (byte) 0xA4}, 0).getData());
    }

    @Test
    public void noHalAnswersNullFalseAndMinusOne() throws RemoteException {
        // Drops the registration from bind, so every HAL lookup fails and EidService falls back to
        // its no-HAL answers.
        ShadowHwBinder.reset();
        assertNull(result(IEidService_V2.TRANSACTION_geteIDInfo));
        assertEquals(0, number(IEidService_V2.TRANSACTION_haseIDCertificate));
        assertEquals(0, number(IEidService_V2.TRANSACTION_clear, 1));
        assertEquals(-1, number(IEidService_V2.TRANSACTION_geteIDState));
    }

    @Test
    public void transportRules() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("other.Interface");
        binder.transact(IEidService_V2.TRANSACTION_geteIDInfo, data, reply, 0);
        // The stub reports the wrong token through the reply's exception header rather than
        // through transact.
        assertThrows(SecurityException.class, reply::readException);

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(IEidService_V2.DESCRIPTOR);
        assertFalse(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 100, unknown, Parcel.obtain(), 0));
        // A null command reaches the HAL as an empty vector, which it refuses.
        assertEquals(1, result(IEidService_V2.TRANSACTION_processCommand, null, 0).getStatus());
    }

    @Test
    public void halFailuresComeBack() throws RemoteException {
        result(IEidService_V2.TRANSACTION_applyeIDCertificate);
        // Sign id 99 was never opened, so finishSign has nothing to sign (status 1), and
        // confirmByTui's error status turns into -1.
        assertEquals(1, result(IEidService_V2.TRANSACTION_finishSign, 99L, 0).getStatus());
        assertEquals(-1, number(IEidService_V2.TRANSACTION_confirmByTui, 99L));
        long signId = initSign("x");
        assertEquals(1, number(IEidService_V2.TRANSACTION_abortSign, signId));
        assertEquals(0, number(IEidService_V2.TRANSACTION_abortSign, signId));
    }

    @Test
    public void proxyRefusesWhatIsNotAnEid() throws RemoteException {
        assertNull(IEid.asInterface(null));
        // Lists only IBase in its chain and fails every other call.
        HwBinder notEid = new HwBinder() {
            @Override
            public void onTransact(int code, HwParcel request, HwParcel reply, int flags) {
                // This is the same code EidHalStandIn names INTERFACE_CHAIN. Answering it with
                // IBase alone leaves the IEid descriptor out of the chain.
                boolean chain = code == 256067662;
                reply.writeStatus(chain ? HwParcel.STATUS_SUCCESS : -1);
                if (chain) {
                    reply.writeStringVector(new ArrayList<>(List.of("android.hidl.base@1.0::IBase")));
                }
            }

            @Override
            public IHwInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            public boolean linkToDeath(DeathRecipient recipient, long cookie) {
                return false;
            }

            @Override
            public boolean unlinkToDeath(DeathRecipient recipient) {
                return false;
            }
        };
        notEid.registerService("default");
        // IEid.getService gives null for a binder whose chain lacks IEid, and EidService then
        // answers null as it does with no HAL.
        assertNull(IEid.getService());
        assertNull(result(IEidService_V2.TRANSACTION_geteIDInfo));
        // A proxy built directly skips that check, and the -1 status surfaces as RemoteException.
        assertThrows(RemoteException.class, () -> new IEid.Proxy(notEid).geteIDInfo((status, data) -> { }));
    }
}
