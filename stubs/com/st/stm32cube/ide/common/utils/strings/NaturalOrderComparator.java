// Stand-in for the IDE's natural order comparator: runs of digits compare as numbers.
package com.st.stm32cube.ide.common.utils.strings;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Compares the toString() of two objects, runs of digits as numbers ("port: 2" before "port: 10")
 */
public class NaturalOrderComparator implements Comparator<Object> {

	private static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

	/**
	 * @return the comparator
	 */
	public static NaturalOrderComparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object o1, Object o2) {
		String a = o1.toString();
		String b = o2.toString();
		int i = 0;
		int j = 0;
		while (i < a.length() && j < b.length()) {
			if (Character.isDigit(a.charAt(i)) && Character.isDigit(b.charAt(j))) {
				int startA = i;
				int startB = j;
				while (i < a.length() && Character.isDigit(a.charAt(i))) {
					i++;
				}
				while (j < b.length() && Character.isDigit(b.charAt(j))) {
					j++;
				}
				int cmp = new BigInteger(a.substring(startA, i)).compareTo(new BigInteger(b.substring(startB, j)));
				if (cmp != 0) {
					return cmp;
				}
			} else if (a.charAt(i) != b.charAt(j)) {
				return Character.compare(a.charAt(i), b.charAt(j));
			} else {
				i++;
				j++;
			}
		}
		return Integer.compare(a.length() - i, b.length() - j);
	}
}
