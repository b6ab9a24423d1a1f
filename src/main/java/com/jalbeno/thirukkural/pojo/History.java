/*
 * Holds one history record in plain fields filled through setters. Only the five content parts can
 * be read back. MenuScreensTest expects the notes record's text view to hold five lines.
 */
package com.jalbeno.thirukkural.pojo;

/**
 * One record of the history table: a description and five parts of text.
 */
public class History {
    private int id;
    private String desciption;
    /**
     * The five parts are kept as separate fields rather than one text; a reader gets each through
     * its own getter.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;

    public void setId(int id) {
        this.id = id;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public String getContent5() {
        return content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }
}
