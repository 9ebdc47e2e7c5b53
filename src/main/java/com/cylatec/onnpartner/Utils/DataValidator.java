/*
 * Static checks for user-entered text, built on regexes compiled once when the class loads. Most
 * validators return a boolean, while validateOtp, validateUserName and validateZipcode return a
 * localized string resource: the success string when every check passes, otherwise the message for
 * the first check that fails. validateUserName and validateForEmptyString get their length rule
 * from isStringLengthOK, which trims before counting. Null input is handled differently from
 * method to method; for example, validateEmailId reports null as valid and validateMobileNumber
 * reports it as invalid.
 */
package com.cylatec.onnpartner.Utils;

import android.content.Context;

import com.cylatec.onnpartner.R;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataValidator {

	/**
	 * Bounds are inclusive; for the username they are counted on the trimmed string, so 6 to 30
	 * characters pass.
	 */
	public static final int USERNAME_MIN_LENGTH = 6;
	public static final int USERNAME_MAX_LENGTH = 30;
	public static final int PASSWORD_MIN_LENGTH = 6;
	public static final int PASSWORD_MAX_LENGTH = 20;
	public static final int EMAIL_MIN_LENGTH = 6;
	public static final int EMAIL_MAX_LENGTH = 128;

	/**
	 * Used with find(), so a single space, tab or newline anywhere makes containsWhitespace true.
	 */
	private static Pattern patternWhitespace = Pattern.compile("\\s");
	private static Pattern patternMobileNo = Pattern.compile("^[0-9]{10}$"); // 10digit
	private static Pattern patternEmailId = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
	private static Pattern patternAlphaNumeric = Pattern.compile("^[a-zA-Z0-9]*$");
	private static Pattern patternSpecialCharacters = Pattern.compile("[-$&+,:;=?@#|'<>.^*()%!]");
	private static Pattern patternNumbers = Pattern.compile("^[0-9]*$");
	private static Pattern patternContainsAlphabets = Pattern.compile(".*[a-zA-Z]+.*");
	private static Pattern patternContainsNumbers = Pattern.compile(".*\\d.*");
	/**
	 * Five digits with an optional hyphen and four-digit suffix: 12345 and 12345-6789 match, 1234
	 * does not.
	 */
	private static Pattern patternZipcode = Pattern.compile("^\\d{5}(?:-\\d{4})?$");
	/**
	 * Ten digits in 3-3-4 groups, with optional parentheses around the first group and an optional
	 * single hyphen or space between groups: (555) 123-4567, 555-123-4567 and 5551234567 all
	 * match.
	 */
	private static Pattern patternPhoneNuber = Pattern.compile("^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{4})$");
	private static Pattern patternOTPNumber = Pattern.compile("^\\(?(\\d{4})\\)$");
	/**
	 * Runs of letters joined by single spaces, apostrophes or hyphens: O'Neil and Mary-Jane match,
	 * while a double space, a trailing space or a digit makes the match fail.
	 */
	private static Pattern patternFirstNameLastName = Pattern.compile("[a-zA-Z]+([ '-][a-zA-Z]+)*");

	// --------------------------------COMPARING 2 DATES----------------------------

	/**
	 * Returns true iff date1 is before date2.
	 */
	public static boolean compareDates(long date1, long date2) {

		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(date2);
		// Equal instants compare as 0 and so give false.
		int whichIsLater = c1.compareTo(c2);

		if (whichIsLater == -1) {
			return true;
		} else {
			return false;
		}
	}

	// --------------FOR SPECIAL CHARACTERS----------------//

	public static boolean containsSpecialCharacters(final String str) {
		// find() succeeds on any one listed character anywhere: a.b gives true, while a_b or a b
		// gives false because underscore and space are not in the set.
		return (str != null && patternSpecialCharacters.matcher(str).find());
	}

	// -------------EMAIL ID------------------------------

	public static boolean validateEmailId(Context context, String emailId) {
		// A null address skips both checks and falls through to true.
		if (emailId != null) {
			if(!patternEmailId.matcher(emailId).matches())
				return false;
			if(containsWhitespace(emailId)) return false;
		}

		return true;
	}

	// ------------------OTP VALIDATOR-------------------------

	public static String validateOtp(Context context, String otp) {
		// Checks run in order and the first failure decides the message; 12345a passes the length
		// test and then fails the digits test, and both give err_invalid_otp.
		if(otp.isEmpty()){
			return getMessage(context, R.string.err_required_field);
		} else if(otp.length() != 6){
			return getMessage(context, R.string.err_invalid_otp);
		} else if(!patternNumbers.matcher(otp).matches()){
			return getMessage(context, R.string.err_invalid_otp);
		}

		return getMessage(context, R.string.success);
	}

	// -----------------------------PASSWORD-----------------------------------------

	public static boolean validatePassword(Context context, String passwordToValidate) {

		boolean isPasswordValid = false;

		if (passwordToValidate != null && !passwordToValidate.isEmpty()) {

			// Length is measured after trimming and no upper bound is applied: "abc   " counts as
			// 3 and fails, while any six or more characters between the first and last non-blank
			// ones pass.
			if (passwordToValidate.trim().length() < PASSWORD_MIN_LENGTH) {
				isPasswordValid = false;
			} else {
				isPasswordValid = true;
			}

		} else {
			isPasswordValid = false;
		}

		return isPasswordValid;
	}

	// -----------------------------PHONE NUMBER-----------------------------------------

	public static boolean validatePhoneNumber(Context context, String phoneNumber) {
		if (phoneNumber.isEmpty()) {
			return false;
		}
		if (!patternPhoneNuber.matcher(phoneNumber).matches()) {
			return false;
		}

		return true;
	}

	// --------------------------USERNAME VALIDATIONS--------------------------------

	public static String validateUserName(Context context, String userName) {

		// A null name counts as length 0 and fails here, so the later charAt(0) only ever sees a
		// non-empty string.
		if (!isStringLengthOK(userName, USERNAME_MIN_LENGTH, USERNAME_MAX_LENGTH)) {
			return getMessage(context, R.string.username_length);
		} else if (Character.isDigit(userName.charAt(0))) {
			return getMessage(context, R.string.username_starts_with_digit);
		} else if (containsWhitespace(userName)) {
			return getMessage(context, R.string.username_nospace);
		} else if (!patternAlphaNumeric.matcher(userName).matches()) {
			return getMessage(context, R.string.username_invalid_characters);
		}

		return getMessage(context, R.string.success);
	}

	public static String validateZipcode(Context context, String zipcode) {
		if (!patternZipcode.matcher(zipcode).matches()) {
			return getMessage(context, R.string.err_invalid_zipcode);
		}

		return getMessage(context, R.string.success);
	}

	// ------------------------------WHITESPACE-------------------------------------------

	public static boolean containsWhitespace(String containsWhitespace) {
		if (containsWhitespace != null) {
			return patternWhitespace.matcher(containsWhitespace).find();
		}

		return false;
	}

	/**
	 * Resolves a string resource through the caller's Context.
	 */
	private static String getMessage(Context context, int messageId) {
		return context.getString(messageId);
	}

	// ---------------------------STRING LENGTH-----------------------------

	public static boolean isStringLengthOK(String string, int minLength, int maxLength) {

		int length = 0;

		if (string == null) {
			length = 0;
		} else {
			// trim() drops leading and trailing characters up to and including space, so "  ab "
			// counts as 2.
			length = string.trim().length();
		}

		// A negative bound turns off that side of the check; validateForEmptyString passes -1 as
		// its maximum.
		if ((minLength >= 0) && (length < minLength)) {
			return false;
		}

		if ((maxLength >= 0) && (length > maxLength)) {
			return false;
		}

		return true;
	}

	// ----------------------CHECK FOR NUMBER----------------------------------

	public static boolean isValidNumber(Context context, String number) {
		// The pattern allows zero digits, so an empty string is reported as a valid number.
		if (!patternNumbers.matcher(number).matches()) {
			return false;
		}

		return true;
	}

	// ------------------------FIRST NAME LAST NAME--------------

	public static boolean validateFirstOrLastName(Context context, String fOrlName) {
		if (!patternFirstNameLastName.matcher(fOrlName).matches()) {
			return false;
		}
		return true;
	}

	//-----------------------------EMPTY STRING CHECK--------------------------

	public static boolean validateForEmptyString(String stringToValidate){
		// Minimum 1 after trimming and no maximum: a string of only spaces gives false, "a" gives
		// true.
		return isStringLengthOK(stringToValidate, 1, -1);
	}

	public static boolean validateMobileNumber(String mobileNumber){
		Matcher matcher = null;
		if(mobileNumber != null)
			matcher = patternMobileNo.matcher(mobileNumber);
		else
			return false;

		// Exactly ten ASCII digits with no separators, so 555-123-4567 fails here although
		// validatePhoneNumber accepts it.
		return matcher.matches();

	}



}
