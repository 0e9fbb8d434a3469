/*
 * Converts an OkHttp cookie to and from a lowercase hex string of Java serialization bytes. encode
 * stores the cookie in a transient field and serializes this wrapper, whose writeObject writes the
 * cookie's fields in a fixed order. decode turns the hex back into bytes, and readObject reads the
 * fields in that same order to rebuild the cookie. Both methods return null when the object stream
 * fails.
 */
package com.obronia.ba.net.cooki.persist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 可序列化的Cookie，编码为十六进制字符串后存储
 */

public class SerializableCookie implements Serializable {

    private static final long serialVersionUID = -8594045714036645534L;
    private static final long NON_VALID_EXPIRES_AT = -1L;

    private transient Cookie cookie;

    public String encode(Cookie cookie) {
        // Must be set before writeObject runs, because writeObject reads this field.
        this.cookie = cookie;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream)) {
            objectOutputStream.writeObject(this);
        } catch (IOException e) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : byteArrayOutputStream.toByteArray()) {
            // Each byte becomes two digits; the mask turns byte -1 into 255, which is written as
            // "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public Cookie decode(String encodedCookie) {
        // Two hex digits make one byte, so a trailing odd digit is ignored.
        byte[] bytes = new byte[encodedCookie.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(encodedCookie.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableCookie) objectInputStream.readObject()).cookie;
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        // Session cookies are written with the -1 marker, so readObject leaves their expiry unset.
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : NON_VALID_EXPIRES_AT);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder();
        builder.name((String) in.readObject());
        builder.value((String) in.readObject());
        long expiresAt = in.readLong();
        if (expiresAt != NON_VALID_EXPIRES_AT) {
            builder.expiresAt(expiresAt);
        }
        // The domain is read here but applied last, because the host-only flag read afterwards
        // decides which builder call receives it.
        String domain = (String) in.readObject();
        builder.path((String) in.readObject());
        if (in.readBoolean()) builder.secure();
        if (in.readBoolean()) builder.httpOnly();
        if (in.readBoolean()) builder.hostOnlyDomain(domain);
        else builder.domain(domain);
        cookie = builder.build();
    }
}
