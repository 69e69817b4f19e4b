package com.draveno.common.utils;

import java.util.regex.Pattern;

/**
 * Checks phone numbers: a mobile number is 11 digits starting with 1.
 */
public class ValidatePhoneUtil {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean validateMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
