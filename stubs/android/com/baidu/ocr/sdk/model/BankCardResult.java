// Stand-in for the Baidu OCR SDK's BankCardResult: bank, number and type read from a card picture.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    public enum BankCardType { Debit, Credit, Unknown }

    private final String bankName;
    private final String bankCardNumber;
    private final BankCardType bankCardType;

    public BankCardResult(String bankName, String bankCardNumber, BankCardType bankCardType) {
        this.bankName = bankName;
        this.bankCardNumber = bankCardNumber;
        this.bankCardType = bankCardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
