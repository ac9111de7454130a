/*
 * Validates an ID number of 17 digits plus a check character, first widening 15-character input to
 * that form. The constructor normalises the input; isValid checks the digits, the check character
 * and the embedded birth date. Both the verdict and the parsed date are cached on first use.
 */
package com.pelvaro.bookshop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * @about : 对身份证相关的业务进行逻辑封装节
 */
public final class IdCardValidator {
	private static final Date minBirthDate = new Date(-2209017600000L);

	private static final char[] checkChars = { '1', '0', 'X', '9', '8', '7',
			'6', '5', '4', '3', '2' };

	private static final int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9,
			10, 5, 8, 4, 2 };

	private String idNumber;

	/**
	 * Null means not yet computed; once set it stays, as idNumber is never reassigned after
	 * construction.
	 */
	private Boolean cachedValid;

	private Date cachedBirthDate;

	public IdCardValidator(String idCard) {
		this.cachedValid = null;
		this.cachedBirthDate = null;

		if (idCard != null) {
			idCard = idCard.trim();
			if (15 == idCard.length()) {
				// Only input of exactly 15 characters after trimming is widened: "19" goes after
				// the first six characters and a computed check character is appended, 6 + 2 + 9 +
				// 1 = 18; other lengths are kept as trimmed.
				StringBuilder idBuff = new StringBuilder(18);
				idBuff.append(idCard.substring(0, 6));
				idBuff.append("19");
				idBuff.append(idCard.substring(6));
				char checkChar = computeCheckChar(idBuff);
				idBuff.append(checkChar);
				idCard = idBuff.toString();
			}
		}
		// Null input stays null, and isValid then returns false.
		this.idNumber = idCard;
	}

	/**
	 * The weighted sum of the first 17 digits, taken mod 11, indexes checkChars. The input must
	 * have at least 17 characters. A character below '0' makes the sum negative; floorMod still
	 * gives an index, and isValid rejects such a number.
	 */
	private static char computeCheckChar(CharSequence idCard) {
		// For example, a weighted sum of 35 gives 35 mod 11 = 2 and the check character 'X'.
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			int num = idCard.charAt(i) - '0';
			sum += num * weights[i];
		}

		return checkChars[Math.floorMod(sum, 11)];
	}

	private Date parseBirthDate() {

		if (this.cachedBirthDate == null) {
			try {
				Date birthday = dateFormat().parse(birthDateText());
				this.cachedBirthDate = birthday;
			} catch (Exception e) {
				throw new RuntimeException("身份证的出生日期无效");
			}
		}

		// Returns a copy so callers can't alter the cached date.
		return new Date(this.cachedBirthDate.getTime());
	}

	private String birthDateText() {

		// Characters 6 to 13, the eight-digit yyyyMMdd birth date; needs at least 14 characters,
		// else substring throws.
		return this.idNumber.substring(6, 14);
	}

	private static SimpleDateFormat dateFormat() {

		return new SimpleDateFormat("yyyyMMdd");
	}

	public boolean isValid() {

		if (this.cachedValid == null) {
			boolean flag = (this.idNumber != null)
					&& (18 == this.idNumber.length());
			for (int i = 0; (flag) && (i < 17); i++) {
				char ch = this.idNumber.charAt(i);
				flag = (flag) && (ch >= '0') && (ch <= '9');
			}

			if (flag) {
				char checkChar = computeCheckChar(this.idNumber);
				char providedCheckChar = this.idNumber.charAt(17);
				flag = checkChar == providedCheckChar;
			}

			// Runs even when flag is already false; any exception here, including from a null or
			// short number, makes the result false.
			try {
				Date birthday = parseBirthDate();
				flag = (flag) && (birthday != null);
				flag = (flag) && (birthday.before(new Date()));
				flag = (flag) && (birthday.after(minBirthDate));
				String s1 = birthDateText();
				String s2 = dateFormat().format(birthday);
				// Round-trip check: lenient parsing rolls "19990230" over to 2 March, which
				// formats as "19990302" and fails the comparison.
				flag = (flag) && (s1.equals(s2));
			} catch (Exception e) {
				flag = false;
			}

			this.cachedValid = Boolean.valueOf(flag);
		}

		return this.cachedValid.booleanValue();
	}
}
