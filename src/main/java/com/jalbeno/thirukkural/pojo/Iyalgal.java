/*
 * Mutable holder for a name and two int counts, read and written only through getters and setters
 * that store values as given.
 */
package com.jalbeno.thirukkural.pojo;

public class Iyalgal {
    private String iyalName;
    /**
     * Nothing checks these counts, so negative values are kept, and an unset count reads as 0 just
     * like an explicit zero.
     */
    private int noOfAthigarangal;
    private int noOfKuralgal;

    public String getIyalName() {
        return iyalName;
    }

    public void setIyalName(String iyalName) {
        this.iyalName = iyalName;
    }

    public int getNoOfAthigarangal() {
        return noOfAthigarangal;
    }

    public void setNoOfAthigarangal(int noOfAthigarangal) {
        this.noOfAthigarangal = noOfAthigarangal;
    }

    public int getNoOfKuralgal() {
        return noOfKuralgal;
    }

    public void setNoOfKuralgal(int noOfKuralgal) {
        this.noOfKuralgal = noOfKuralgal;
    }
}
