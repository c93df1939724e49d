/*
 * Shared helpers for Bahn content parsers. They map a service name such as "ICE 599" to a
 * transport category, clean text taken from markup, and set a connection's effective departure
 * time from its parsed delay. The helpers are protected static methods and keep no state between
 * calls, apart from the compiled patterns and the logger. typeFromName and cleanText only read
 * their argument. applyDelay changes the Connection passed to it.
 */
package com.ixraro.travelalarm.client.android.core.data.connectors.content;

import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.utils.DateUtil;
import com.ixraro.travelalarm.common.domain.Connection;
import com.ixraro.travelalarm.common.domain.TransTypeEnum;
import com.ixraro.travelalarm.common.utils.ConnectionUtilsBasic;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Basic transportation type parsing and delay quantification functionality depend on specific Bahn content
 * parser
 * 
 */
public abstract class AbstractBahnContent implements BahnContent {
	/**
	 * Shared by all instances; in this class it is used only for the debug output in applyDelay.
	 */
	static final AndroidLogger logger = AndroidLoggerFactory.getLogger(
			AbstractBahnContent.class);

	/**
	 * Matches names made only of two to five digits, such as "12345". Because matches() must cover
	 * the whole string, "7" or "123456" fall through; they still end as null because
	 * trainNamePattern needs a leading letter.
	 */
	private static final Pattern digitsPattern = Pattern.compile("\\d{2,5}");

	/**
	 * Group 1 is the leading run of letters (including umlauts, ß and some accented vowels) and
	 * group 2 is what follows after optional spaces or hyphens. For example, "S-Bahn" gives group
	 * 1 "S" and group 2 "Bahn", and "RE10" gives "RE" and "10". Digits end group 1, so a name
	 * starting with a digit does not match.
	 */
	private static final Pattern trainNamePattern = Pattern
			.compile("([A-Za-zÄÖÜäöüßáàâéèêíìîóòôúùû]+)[\\s-]*(.*)");

	/**
	 * The whole name must begin with "Tram", "Str" or "STR", with anything after it. So "Str5",
	 * "STR 12" and also "STRE 3" count as tram here, before any letter-prefix lookup runs.
	 */
	private static final Pattern tramPattern = Pattern
			.compile("(?:Tram|Str|STR)\\s*(.*)");

	/**
	 * Returns null for null, empty or "---" input, for pure two-to-five-digit numbers, for names
	 * without a leading letter, for letter prefixes not listed below, and for "Flug". Matching is
	 * case sensitive: "ice 1" yields group 1 "ice", matches no branch and returns null.
	 */
	protected static final TransTypeEnum typeFromName(String name) {
		TransTypeEnum result = null;

		if (name == null || name.length() == 0 || name.equals("---")
				|| digitsPattern.matcher(name).matches()) {
			return result;
		}
		// The tram checks run before the prefix lookup because the order decides the result. "STB
		// U79" and "STB 3" become TRAM here, while a name whose letter run is "STB" but which has
		// no such suffix, such as "STB" alone, reaches the lookup and maps to RE.
		if (tramPattern.matcher(name).matches()) {
			result = TransTypeEnum.TRAM;
		} else if (name.matches("STB\\s+U\\d+")) {
			result = TransTypeEnum.TRAM;
		} else if (name.matches("STB\\s+\\d+")) {
			result = TransTypeEnum.TRAM;
		} else {
			// Branches compare the full letter run from group 1 and stop at the first match. For
			// example, "RE 10" gives "RE" and maps to RE, and "ICE 599" gives "ICE" and maps to
			// ICE. A few later branches use startsWith or the whole name instead.
			Matcher m = trainNamePattern.matcher(name);
			if (m.matches()) {
				// Group 1 is greedy over letters, so "ICE599" yields "ICE", but "ICEX 1" yields
				// "ICEX", which equals no listed value and leaves result null.
				String type = m.group(1);
				if (type.equals("ICE")) {
					result = TransTypeEnum.ICE;
				} else if (type.equals("IC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("EC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("EN")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("CNL")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("X")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("TLK")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("TGV")) {
					result = TransTypeEnum.ICE;
				} else if (type.equals("THA")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("RJ")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("OEC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("OIC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("ICN")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("AVE")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("SC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("EST")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("ES")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("ALS")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("ARC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("TLG")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("HOT")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("EM")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("EIC")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("FYR")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("MT")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("HKX")) {
					result = TransTypeEnum.IC_EC;
				} else if (type.equals("R")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("IR")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("RB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("RBG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("RE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("IRE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("RFB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VEC")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HTB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HLB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MRB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VBG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HzL")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HZL")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("BOB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("BRB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ALX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("NWB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HEX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("PEG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("STB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("HSB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("EVB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("NOB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("WFB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("FEG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SHB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("OSB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("WEG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MR")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("OE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("UBB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("NEB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("AKN")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SBB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("OLA")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ME")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MEr")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MER")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ERB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("EB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VIA")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("CAN")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("BLB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("PRE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("neg")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("NBE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MBB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ABR")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ABG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("Sp")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("Os")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("REX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("LT")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("CB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SWE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ÖBA")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("RTB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SOE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SBE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("Dab")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SDG")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ARR")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MEL")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VEB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("P")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("MSB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("KTB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("WTB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("DPNCbahn")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("LEO")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SBS")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SES")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VEN")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("KD")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SKW")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("KM")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("PCC")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("SKM")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("LYN")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("EX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("NZ")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("IP")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("Zr")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("N")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("VE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("DZ")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ag")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("TLX")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("BE")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ATB")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("ARZ")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("S")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("BSB")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("RER")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("RSB")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("CAT")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("DPN")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("WKD")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("SE")) {
					result = TransTypeEnum.S_BAHN;
				} else if (type.equals("U")) {
					result = TransTypeEnum.U_BAHN;
				} else if (type.equals("STR")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STRM")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STRE")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STBU")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STRN")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STRNE")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("STRKbahn")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("RT")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("Schw")) {
					result = TransTypeEnum.TRAM;
				} else if (name.equals("SCHW-B")) {
					result = TransTypeEnum.TRAM;
				} else if (type.equals("BUS")) {
					result = TransTypeEnum.BUS;
				} else if (type.startsWith("Bus")) {
					result = TransTypeEnum.BUS;
				} else if (type.equals("O")) {
					result = TransTypeEnum.BUS;
				} else if (type.startsWith("AST")) {
					result = TransTypeEnum.BUS;
				} else if (type.startsWith("ALT")) {
					result = TransTypeEnum.BUS;
				} else if (type.startsWith("RFB")) {
					result = TransTypeEnum.BUS;
				} else if (type.equals("RNV")) {
					result = TransTypeEnum.BUS;
				} else if (type.equals("LTT")) {
					result = TransTypeEnum.BUS;
				} else if (type.equals("Fähre")) {
					result = TransTypeEnum.SHIP;
				} else if (type.equals("Fäh")) {
					result = TransTypeEnum.SHIP;
				} else if (type.equals("Schiff")) {
					result = TransTypeEnum.SHIP;
				} else if (type.equals("KAT")) {
					result = TransTypeEnum.SHIP;
				} else if (type.equals("AS")) {
					result = TransTypeEnum.SHIP;
				} else if (type.equals("ZahnR")) {
					result = TransTypeEnum.RE;
				} else if (type.equals("Flug")) {
					// flights are not mapped to a transport type
					return null;
				}
			}
		}
		// Still null when the name has no leading letter or its letter run matched no branch;
		// callers must handle a null type.
		return result;
	}

	/**
	 * Trims first, then collapses each run of two or more whitespace characters in the result of
	 * unescapeHtml(...) into one space. For example, "a   b" becomes "a b", while a single tab or
	 * newline is kept. A null input returns null.
	 */
	protected static String cleanText(final String text) {
		// Trimming happens before unescaping. So whitespace that only appears after decoding stays
		// at the edges: " &#32;x" trims to "&#32;x" and then unescapes to " x", keeping the
		// leading space.
		return text != null ? StringEscapeUtils.unescapeHtml(text.trim()).replaceAll(
				"\\s{2,}", " ") : null;

	}

	/**
	 * Requires getDepartureTime() to be non-null, or the clone call throws. After the call, the
	 * effective departure time is always set, even when there is no delay. It equals the departure
	 * time plus the parsed delay in minutes when that delay is positive.
	 */
	protected static void applyDelay(Connection connection) {
		// The delay comes from ConnectionUtilsBasic.parseDelay; only a value above zero changes
		// the result here, and zero or a negative value leaves the copy unchanged.
		int delay = ConnectionUtilsBasic.parseDelay(connection);
		// Calendar is mutable, so the departure time is cloned. Adding minutes to a shared
		// instance would shift the scheduled departure as well as the effective one.
		connection.setEffectiveDepartureTime((Calendar) connection
				.getDepartureTime().clone());

		if (delay > 0) {

			// Calendar.add carries into hours and days. For example, a departure at 23:50 with a
			// delay of 15 gives an effective time of 00:05 on the next day.
			connection.getEffectiveDepartureTime().add(Calendar.MINUTE, delay);
			// The guard skips formatting both times when debug logging is off.
			if (logger.isDebugEnabled()) {
				logger.debug("Added delay : {}", delay);
				logger.debug(
						"Connection: {}, with delay (effective departure time): {}",
						DateUtil.formatTime(connection.getDepartureTime()),
						DateUtil.formatTime(connection
								.getEffectiveDepartureTime()));
			}
		}
	}

}
