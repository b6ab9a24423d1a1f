/*
 * Mutable holder for a name string and three int counts, read and written only through getters and
 * setters that store values unchecked.
 */
package com.jalbeno.thirukkural.pojo;

public class Muppaal {
    private String muppaal;
    /**
     * The three counts are stored independently: nothing checks that they agree with one another
     * or are non-negative, and unset ones read as 0.
     */
    private int noOfIyalgal;
    private int noOfAthigaarangal;
    private int noOfKuralgal;

    public String getMuppaal() {
        return muppaal;
    }

    public void setMuppaal(String muppaal) {
        this.muppaal = muppaal;
    }

    public int getNoOfIyalgal() {
        return noOfIyalgal;
    }

    public void setNoOfIyalgal(int noOfIyalgal) {
        this.noOfIyalgal = noOfIyalgal;
    }

    public int getNoOfAthigaarangal() {
        return noOfAthigaarangal;
    }

    public void setNoOfAthigaarangal(int noOfAthigaarangal) {
        this.noOfAthigaarangal = noOfAthigaarangal;
    }

    public int getNoOfKuralgal() {
        return noOfKuralgal;
    }

    public void setNoOfKuralgal(int noOfKuralgal) {
        this.noOfKuralgal = noOfKuralgal;
    }
}
