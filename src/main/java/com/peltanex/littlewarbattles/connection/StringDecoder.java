/*
 * Decodes the text group by group in one left-to-right pass. Any group that cannot be read makes
 * decode return the whole input unchanged rather than a partial result.
 */
package com.peltanex.littlewarbattles.connection;

/**
 * Turns a stored id written as character codes back into its letters: the guest id is the decimal
 * codes of lower-case letters, "97" to "99" with two digits and "100" to "122" with three. Text
 * that is not such a run of codes comes back unchanged.
 */
public final class StringDecoder {

	private final String text;

	public StringDecoder(String text) {
		this.text = text;
	}

	public String decode() {
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			// Only 97 to 99 start with 9, so "979899" reads as 97, 98, 99 and gives "abc".
			int digits = text.charAt(i) == '9' ? 2 : 3;
			if (i + digits > text.length()) {
				return text;
			}
			int code;
			try {
				code = Integer.parseInt(text.substring(i, i + digits));
			} catch (NumberFormatException e) {
				return text;
			}
			// A group such as "123" parses but lies past 'z', so the input comes back as it was.
			if (code < 'a' || code > 'z') {
				return text;
			}
			out.append((char) code);
			i += digits;
		}
		return out.toString();
	}
}
