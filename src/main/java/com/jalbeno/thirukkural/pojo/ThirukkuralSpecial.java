package com.jalbeno.thirukkural.pojo;

/**
 * One row of the special table: a fact and the line that goes with it.
 */
public class ThirukkuralSpecial {
    private int id;
    private String special;
    private String special1;

    public void setId(int id) {
        this.id = id;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecial1() {
        return special1;
    }

    public void setSpecial1(String special1) {
        this.special1 = special1;
    }
}
