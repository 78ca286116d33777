/*
 * Turns Serializable objects into strings that can be stored in SharedPreferences and back again.
 * Java serialization produces the bytes, and each byte is written as two lowercase letters.
 * Failures are logged, and encode then returns an empty string while decode returns null.
 */
package com.zalvidex.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectCodec {

    public static String encode(Serializable s) {
        if (s == null) {
            return "";
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream( baos);
            oos.writeObject( s);
            oos.close();
            return toHex(baos.toByteArray());
        } catch (Exception e) {
            Logger.logMessage("Serialization error: " + e.getMessage());
            return "";
        }
    }

    public static Object decode(String s) {
        // An empty string is what encode returns for null input or on error, so here it decodes to
        // null.
        if (s == null || s.length() == 0) {
            return null;
        }
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(fromHex(s));
            ObjectInputStream ois = new ObjectInputStream( bais);
            return ois.readObject();
        } catch (Exception e) {
            Logger.logMessage("Deserialization error: " + e.getMessage());
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        // each nibble is written as a letter from 'a' (97) upwards
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf keeps negative bytes in range, giving letters 'a' through 'p'. For
            // example, byte 0x3C becomes 'd' (3+97) and 'm' (12+97).
            buf.append((char)((bytes[i] >> 4 & 0xf) + 97));
            buf.append((char)((bytes[i] & 0xf) + 97));
        }
        return buf.toString();
    }

    public static byte[] fromHex(String hex) {
        // Expects an even-length string from toHex. 'd','m' gives (3<<4)+12 = 60, which is 0x3C.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            bytes[i / 2] = (byte) (((int)hex.charAt(i) - 97) << 4);
            bytes[i / 2] += (byte) ((int)hex.charAt(i + 1) - 97);
        }
        return bytes;
    }
}
