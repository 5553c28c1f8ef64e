// Stand-in for the Baidu OCR SDK's IDCardResult: the fields read from one side of an identity
// card (front: name, number, gender; back: issuing authority, expiry date); null when not read.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String idCardSide;
    private final Word name;
    private final Word idNumber;
    private final Word gender;
    private final Word issueAuthority;
    private final Word expiryDate;

    public IDCardResult(String idCardSide, Word name, Word idNumber, Word gender, Word issueAuthority, Word expiryDate) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.idNumber = idNumber;
        this.gender = gender;
        this.issueAuthority = issueAuthority;
        this.expiryDate = expiryDate;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{side=" + idCardSide + ", name=" + name + ", idNumber=" + idNumber + ", gender=" + gender
                + ", issueAuthority=" + issueAuthority + ", expiryDate=" + expiryDate + "}";
    }
}
