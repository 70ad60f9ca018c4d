package com.obronia.cashload.navigation.config;

public class AppConstants {
    public static final String PUSH_API_KEY = "cashload-push";
}
