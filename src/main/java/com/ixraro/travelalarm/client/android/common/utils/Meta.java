/*
 * Reverses a two-step encoding of a string: it Base64-decodes the input, builds a String from the
 * bytes, then XORs each character with the key, cycling through the key. loadMeta runs this on a
 * built-in value, logs any failure and returns null in that case.
 */
package com.ixraro.travelalarm.client.android.common.utils;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.Base64;
import com.ixraro.android.common.utils.Base64DecoderException;

public class Meta
{
    final static AndroidLogger logger = AndroidLoggerFactory.getLogger(Meta.class);

    public static final char[] xorKey = {};

    // XORs each character with the key, cycling through the key
    private static String xor(String input)
    {
        StringBuffer output = new StringBuffer();
        int len = input.length();
        int keyLen = xorKey.length;
        for (int i = 0; i < len; i++)
        {
            // The key index wraps with i % keyLen, e.g. a 3-character key applies positions
            // 0,1,2,0,1 to a 5-character input.
            output.append((char) (input.charAt(i) ^ xorKey[i % keyLen]));
        }

        return output.toString();
    }

    public static String decode(String encoded) throws Base64DecoderException
    {
        // new String(byte[]) decodes the bytes with the platform default charset.
        String decoded = new String(Base64.decode(encoded));
        String xor = xor(decoded);

        return xor;
    }

    public static String loadMeta()
    {
        String value = null;

        try
        {
            // Any exception, including Base64DecoderException, is caught below, so callers must
            // handle a null result.
            value = decode("");
        }
        catch (Exception e)
        {
            logger.error("meta error");
            e.printStackTrace();
        }

        return value;
    }
}
