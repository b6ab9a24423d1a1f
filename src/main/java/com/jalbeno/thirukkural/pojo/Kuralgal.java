/*
 * Mutable record for one entry: two int fields and thirteen string fields, each reached only
 * through a plain getter and setter with no checks. It implements Serializable, so instances can
 * be passed through standard Java object serialization.
 */
package com.jalbeno.thirukkural.pojo;

import java.io.Serializable;

/**
 * Default serialization covers every field, since each one is an int or a String.
 */
public class Kuralgal implements Serializable {

    /**
     * An object whose id is never set reports 0.
     */
    private int id;
    private String iyal;
    private String paal;
    private String athigaaram;
    /**
     * The underscore in this name carries into getAthigaaram_number and setAthigaaram_number, so
     * bean tools that derive property names from accessors see athigaaram_number.
     */
    private int athigaaram_number;
    private String kural;
    /**
     * The four ...Urai fields are independent; setting one leaves the others unchanged, and any
     * left unset read as null.
     */
    private String muvaUrai;
    private String salomanPappaiyaUrai;
    private String kalaignaiUrai;
    private String parimelazhagarUrai;
    /**
     * These five fields are stored apart from the ones above; nothing here keeps them consistent
     * with iyal, paal, athigaaram or kural.
     */
    private String chapterGroup;
    private String section;
    private String chapter;
    private String poem;
    private String explanation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIyal() {
        return iyal;
    }

    public void setIyal(String iyal) {
        this.iyal = iyal;
    }

    public String getPaal() {
        return paal;
    }

    public void setPaal(String paal) {
        this.paal = paal;
    }

    public String getAthigaaram() {
        return athigaaram;
    }

    public void setAthigaaram(String athigaaram) {
        this.athigaaram = athigaaram;
    }

    public int getAthigaaram_number() {
        return athigaaram_number;
    }

    public void setAthigaaram_number(int athigaaram_number) {
        this.athigaaram_number = athigaaram_number;
    }

    public String getKural() {
        return kural;
    }

    public void setKural(String kural) {
        this.kural = kural;
    }

    public String getMuvaUrai() {
        return muvaUrai;
    }

    public void setMuvaUrai(String muvaUrai) {
        this.muvaUrai = muvaUrai;
    }

    public String getSalomanPappaiyaUrai() {
        return salomanPappaiyaUrai;
    }

    public void setSalomanPappaiyaUrai(String salomanPappaiyaUrai) {
        this.salomanPappaiyaUrai = salomanPappaiyaUrai;
    }

    public String getKalaignaiUrai() {
        return kalaignaiUrai;
    }

    public void setKalaignaiUrai(String kalaignaiUrai) {
        this.kalaignaiUrai = kalaignaiUrai;
    }

    public String getParimelazhagarUrai() {
        return parimelazhagarUrai;
    }

    public void setParimelazhagarUrai(String parimelazhagarUrai) {
        this.parimelazhagarUrai = parimelazhagarUrai;
    }

    public String getChapterGroup() {
        return chapterGroup;
    }

    public void setChapterGroup(String chapterGroup) {
        this.chapterGroup = chapterGroup;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getPoem() {
        return poem;
    }

    public void setPoem(String poem) {
        this.poem = poem;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
