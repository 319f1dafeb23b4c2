package com.selvario.hadithsqudsi.utils;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;

public class ArabicUtilities {

	/**
	 * Replaces each Arabic letter by its presentation form (lam-alef as one ligature) and keeps
	 * the other characters. A text that can't be shaped is returned as it is.
	 */
	public static String reshapeSentence(String sentence) {
		try {
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(sentence);
		} catch (ArabicShapingException e) {
			return sentence;
		}
	}
}
