/*
 * Wraps Apache Commons Lang text checks and adds placeholder filling, stream reading, URL encoding
 * and umlaut transliteration. Every method except readStream answers null input with a value
 * instead of throwing.
 */
package com.ixraro.android.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

	public static boolean isBlank(String s) {
		// True for null, empty or whitespace-only text; isEmpty below is true only for null or
		// empty text.
		return org.apache.commons.lang.StringUtils.isBlank(s);
	}

	public static boolean isEmpty(String s) {
		return org.apache.commons.lang.StringUtils.isEmpty(s);
	}

	public static String capitalize(String s) {
		return org.apache.commons.lang.StringUtils.capitalize(s);
	}

	/**
	 * Replaces the i-th match of the pattern with the i-th argument; matches without an argument
	 * stay, arguments without a match are ignored.
	 */
	public static String fillPlaceholders(String regex, String template, Object[] args) {
		// When there is nothing to fill, the template comes back unchanged.
		if (template == null || args == null || args.length == 0) {
			return template;
		}
		Matcher matcher = Pattern.compile(regex).matcher(template);
		StringBuffer result = new StringBuffer();
		int i = 0;
		// Example: with the regex \{\}, the template "a {} b {}" and the single argument "x" give
		// "a x b {}". A null argument becomes the text "null".
		while (i < args.length && matcher.find()) {
			// quoteReplacement keeps any $ and \ in an argument literal, so they are not read as
			// group references.
			matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(args[i++])));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	/**
	 * Reads the whole stream as text in the given charset.
	 */
	public static String readStream(InputStream in, String charsetName) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Reads to the end of the stream in 4096-byte chunks and leaves the stream open for the
		// caller.
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString(charsetName);
	}

	public static String urlEncode(String s) throws UnsupportedEncodingException {
		// Uses form encoding, so a space becomes "+"; null gives an empty text.
		return s == null ? "" : URLEncoder.encode(s, "UTF-8");
	}

	/**
	 * Writes the German umlauts and sharp s in their two-letter forms.
	 */
	public static String encodeUmlauts(String s) {
		if (s == null) {
			return null;
		}
		return s.replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("Ä", "Ae").replace("Ö", "Oe")
				.replace("Ü", "Ue").replace("ß", "ss");
	}
}
