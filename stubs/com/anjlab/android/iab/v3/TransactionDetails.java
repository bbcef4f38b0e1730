// Stand-in for anjlab billing.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}
