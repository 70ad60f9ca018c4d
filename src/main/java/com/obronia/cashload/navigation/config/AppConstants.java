/*
 * Fixed string settings: a push key, an environment name, a search type and a callback URI, which
 * MainActivity passes to its inquiry and view code.
 */
package com.obronia.cashload.navigation.config;

public class AppConstants {
    public static final String PUSH_API_KEY = "cashload-push";
    public static final String LMZX_ENVIRONMENT = "production";
    public static final String LMZX_SEARCH_TYPE = "credit";
    public static final String LMZX_CALLBACK = "cashload://inquiry/result";
}
