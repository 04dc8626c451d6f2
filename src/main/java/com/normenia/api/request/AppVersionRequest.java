package com.normenia.api.request;

import com.normenia.global.Constants;
import com.normenia.global.HelperMethods;

/**
 * Holds the OS type id, a fixed version number 224 and an MD5 token over a fixed prefix followed
 * by both numbers.
 */
public class AppVersionRequest {
    int os_type = Constants.OS_TYPE_ID;
    int currentVersion = 224;
    String auth_token = HelperMethods.md5("YOUR_AUTH_SALT"+os_type+currentVersion);
}
