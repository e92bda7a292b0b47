/*
 * Stand-in for the eid hardware service (HAL), which is a device: an HwBinder that answers the
 * IEid 1.0 calls from its arguments and its state. It keeps an EC key pair for the "card", the
 * installed certificate, the open sign ids and the kept sessions. It is not an IEid itself, so
 * IEid.asInterface reaches it through IEid.Proxy and its interface-chain check.
 */
package com.ixlano.eidapi.host;

import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EidHalStandIn extends HwBinder {
    private static final String IEID = "vendor.qti.hardware.eid@1.0::IEid";
    private static final String IBASE = "android.hidl.base@1.0::IBase";
    private static final int INTERFACE_CHAIN = 256067662;
    private static final int INTERFACE_DESCRIPTOR = 256136003;
    private static final byte[] NONE = new byte[0];

    private final SecureRandom random = new SecureRandom();
    private KeyPair keyPair;
    private byte[] certificate;
    private long lastSignId;
    private final Map<Long, byte[]> openSigns = new HashMap<>();
    private final Map<Integer, byte[]> sessions = new HashMap<>();

    @Override
    public IHwInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) {
        return true;
    }

    @Override
    public boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) {
        return true;
    }

    @Override
    public void onTransact(int code, HwParcel request, HwParcel reply, int flags) {
        request.enforceInterface(code == INTERFACE_CHAIN || code == INTERFACE_DESCRIPTOR ? IBASE : IEID);
        reply.writeStatus(HwParcel.STATUS_SUCCESS);
        switch (code) {
            case 1:
                answer(reply, 0, certificate != null ? 1 : 0);
                break;
            case 2:
                answer(reply, 0, state());
                break;
            case 3: {
                request.readBool();
                byte[] durations = bytes(request.readInt8Vector());
                int offset = request.readInt32();
                if (offset < 0 || offset >= durations.length) {
                    answer(reply, 1, NONE);
                } else {
                    answer(reply, 0, randomBytes(durations[offset] & 0xff));
                }
                break;
            }
            case 4:
                try {
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                    generator.initialize(256, random);
                    keyPair = generator.generateKeyPair();
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                certificate = null;
                answer(reply, 0, keyPair.getPublic().getEncoded());
                break;
            case 5: {
                request.readBool();
                byte[] crt = bytes(request.readInt8Vector());
                if (crt.length == 0) {
                    answer(reply, 1, NONE);
                } else {
                    certificate = crt;
                    answer(reply, 0, NONE);
                }
                break;
            }
            case 6:
                answer(reply, 0, ("state=" + state()).getBytes(StandardCharsets.UTF_8));
                break;
            case 7: {
                byte[] data = bytes(request.readInt8Vector());
                if (data.length == 0) {
                    answer(reply, 1, NONE);
                } else {
                    openSigns.put(++lastSignId, data);
                    answer(reply, 0, ByteBuffer.allocate(8).putLong(lastSignId).array());
                }
                break;
            }
            case 8: {
                long signId = request.readInt64();
                request.readInt32();
                finishSign(reply, signId);
                break;
            }
            case 9: {
                request.readBool();
                byte[] pin = bytes(request.readInt8Vector());
                request.readInt32();
                long signId = request.readInt64();
                request.readInt32();
                if (pin.length == 0) {
                    answer(reply, 1, NONE);
                } else {
                    finishSign(reply, signId);
                }
                break;
            }
            case 10:
                reply.writeInt32(openSigns.remove(request.readInt64()) != null ? 0 : 1);
                break;
            case 11: {
                int session = request.readInt32();
                if (certificate == null) {
                    answer(reply, 1, NONE);
                } else {
                    sessions.put(session, certificate);
                    answer(reply, 0, certificate);
                }
                break;
            }
            case 12:
                reply.writeInt32(sessions.remove(request.readInt32()) != null ? 0 : 1);
                break;
            case 13:
                answer(reply, 0, randomBytes(16));
                break;
            case 14: {
                request.readBool();
                byte[] nonce = bytes(request.readInt8Vector());
                answerSigned(reply, nonce.length == 0 ? null : nonce);
                break;
            }
            case 15: {
                boolean open = openSigns.containsKey(request.readInt64());
                answer(reply, open ? 0 : 1, open ? 1 : 0);
                break;
            }
            case 16: {
                request.readBool();
                byte[] command = bytes(request.readInt8Vector());
                request.readInt32();
                if (command.length == 0) {
                    answer(reply, 1, NONE);
                } else {
                    byte[] response = Arrays.copyOf(command, command.length + 2);
                    response[command.length] = (byte) 0x90;
                    answer(reply, 0, response);
                }
                break;
            }
            case 17: {
                byte[] record = sessions.get(request.readInt32());
                if (record == null) {
                    answer(reply, 1, NONE);
                } else {
                    byte[] masked = record.clone();
                    for (int i = 1; i < masked.length - 1; i++) {
                        masked[i] = '*';
                    }
                    answer(reply, 0, masked);
                }
                break;
            }
            case INTERFACE_CHAIN:
                reply.writeStringVector(new ArrayList<>(Arrays.asList(IEID, IBASE)));
                break;
            case INTERFACE_DESCRIPTOR:
                reply.writeString(IEID);
                break;
            default:
                throw new IllegalArgumentException("unknown IEid call " + code);
        }
    }

    private int state() {
        return certificate != null ? 2 : keyPair != null ? 1 : 0;
    }

    private void finishSign(HwParcel reply, long signId) {
        if (answerSigned(reply, openSigns.get(signId))) {
            openSigns.remove(signId);
        }
    }

    /**
     * Answers (0, SHA256withECDSA over data with the card's key), or (1, empty) when there is no
     * data or no key yet; true when it signed.
     */
    private boolean answerSigned(HwParcel reply, byte[] data) {
        if (data == null || keyPair == null) {
            answer(reply, 1, NONE);
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(data);
            answer(reply, 0, signature.sign());
            return true;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static void answer(HwParcel reply, int status, int value) {
        reply.writeInt32(status);
        reply.writeInt32(value);
    }

    private static void answer(HwParcel reply, int status, byte[] data) {
        reply.writeInt32(status);
        ArrayList<Byte> vector = new ArrayList<>();
        for (byte b : data) {
            vector.add(b);
        }
        reply.writeInt8Vector(vector);
    }

    private static byte[] bytes(ArrayList<Byte> vector) {
        byte[] bytes = new byte[vector.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = vector.get(i);
        }
        return bytes;
    }
}
