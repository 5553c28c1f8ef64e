/*
 * Holds one int count. Because it is an int field, it reads 0 until a value is set.
 */
package com.ralronix.app.car.model;

import java.io.Serializable;

public class CarValuationBeatingNum implements Serializable {
    private int HisNumber;//打败的人数

    public int getHisNumber() {
        return HisNumber;
    }

    public void setHisNumber(int hisNumber) {
        HisNumber = hisNumber;
    }
}
