package com.ralronix.app.jinrirong.model;

/**
 * Loan categories and the user's city; no screen built so far reads its fields.
 */
public class LoanCateAndLocation {
}
