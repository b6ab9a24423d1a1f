/*
 * Plain mutable holder for a name string and an int count; the fields stay null and 0 until set,
 * and the setters store any value unchecked.
 */
package com.jalbeno.thirukkural.pojo;

public class Athigaarangal {
    private String athigaaramName;
    private int noOfKuralgal;

    public String getAthigaaramName() {
        return athigaaramName;
    }

    public void setAthigaaramName(String athigaaramName) {
        this.athigaaramName = athigaaramName;
    }

    public int getNoOfKuralgal() {
        return noOfKuralgal;
    }

    public void setNoOfKuralgal(int noOfKuralgal) {
        this.noOfKuralgal = noOfKuralgal;
    }
}
