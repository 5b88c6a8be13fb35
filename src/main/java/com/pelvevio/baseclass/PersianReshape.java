package com.pelvevio.baseclass;

/**
 * Turns Persian and Arabic letters into their joined presentation forms (initial, medial, final
 * or isolated, by their neighbours), for text drawn where no shaping is done. Lam followed by
 * alef becomes one ligature. Other characters pass unchanged and join nothing.
 */
public class PersianReshape {

	/**
	 * Each letter, its isolated presentation form, and how many forms it has, in the order
	 * isolated, final, initial, medial: 1 for a letter that joins neither neighbour, 2 for one
	 * that joins only the letter before it, 4 for one that joins both.
	 */
	private static final int[][] LETTERS = {
			{ 0x0621, 0xFE80, 1 }, { 0x0622, 0xFE81, 2 }, { 0x0623, 0xFE83, 2 }, { 0x0624, 0xFE85, 2 },
			{ 0x0625, 0xFE87, 2 }, { 0x0626, 0xFE89, 4 }, { 0x0627, 0xFE8D, 2 }, { 0x0628, 0xFE8F, 4 },
			{ 0x0629, 0xFE93, 2 }, { 0x062A, 0xFE95, 4 }, { 0x062B, 0xFE99, 4 }, { 0x062C, 0xFE9D, 4 },
			{ 0x062D, 0xFEA1, 4 }, { 0x062E, 0xFEA5, 4 }, { 0x062F, 0xFEA9, 2 }, { 0x0630, 0xFEAB, 2 },
			{ 0x0631, 0xFEAD, 2 }, { 0x0632, 0xFEAF, 2 }, { 0x0633, 0xFEB1, 4 }, { 0x0634, 0xFEB5, 4 },
			{ 0x0635, 0xFEB9, 4 }, { 0x0636, 0xFEBD, 4 }, { 0x0637, 0xFEC1, 4 }, { 0x0638, 0xFEC5, 4 },
			{ 0x0639, 0xFEC9, 4 }, { 0x063A, 0xFECD, 4 }, { 0x0641, 0xFED1, 4 }, { 0x0642, 0xFED5, 4 },
			{ 0x0643, 0xFED9, 4 }, { 0x0644, 0xFEDD, 4 }, { 0x0645, 0xFEE1, 4 }, { 0x0646, 0xFEE5, 4 },
			{ 0x0647, 0xFEE9, 4 }, { 0x0648, 0xFEED, 2 }, { 0x0649, 0xFEEF, 2 }, { 0x064A, 0xFEF1, 4 },
			{ 0x067E, 0xFB56, 4 }, { 0x0686, 0xFB7A, 4 }, { 0x0698, 0xFB8A, 2 }, { 0x06A9, 0xFB8E, 4 },
			{ 0x06AF, 0xFB92, 4 }, { 0x06CC, 0xFBFC, 4 } };

	/** The alefs that make a ligature after lam, in the order of their ligatures from U+FEF5. */
	private static final String ALEFS = "\u0622\u0623\u0625\u0627";

	public static String reshape(String text) {
		StringBuilder shaped = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			int[] letter = letter(text, i);
			if (letter == null) {
				shaped.append(text.charAt(i));
				continue;
			}
			int[] before = letter(text, i - 1);
			boolean joinsBefore = letter[2] > 1 && before != null && before[2] == 4;
			int alef = i + 1 < text.length() ? ALEFS.indexOf(text.charAt(i + 1)) : -1;
			if (letter[0] == 0x0644 && alef >= 0) {
				shaped.append((char) (0xFEF5 + 2 * alef + (joinsBefore ? 1 : 0)));
				i++;
				continue;
			}
			int[] after = letter(text, i + 1);
			boolean joinsAfter = letter[2] == 4 && after != null && after[2] > 1;
			shaped.append((char) (letter[1] + (joinsBefore ? 1 : 0) + (joinsAfter ? 2 : 0)));
		}
		return shaped.toString();
	}

	/** The row of the letter at index i, or null for any other character or index. */
	private static int[] letter(String text, int i) {
		if (i >= 0 && i < text.length()) {
			for (int[] row : LETTERS) {
				if (row[0] == text.charAt(i)) {
					return row;
				}
			}
		}
		return null;
	}
}
