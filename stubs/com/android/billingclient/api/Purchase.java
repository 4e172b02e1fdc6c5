package com.android.billingclient.api;

/** Stand-in for the Play Billing client's purchase record. */
public class Purchase {
}
