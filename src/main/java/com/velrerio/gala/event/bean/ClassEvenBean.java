/*
 * Mutable holder for filter choices that the filter screen posts over EventBus; the code shown
 * sets only time and columnPosition on it. Its string fields start as empty strings and
 * columnPosition starts at 0, so each string getter returns non-null until a setter stores null.
 */
package com.velrerio.gala.event.bean;

public class ClassEvenBean {
    private String cardType = "";
    private String companyType = "";
    private String bankType = "";
    private String bankImag = "";
    private String id = "";

    private String time = "";//时间变量

    private int columnPosition;//标签变量
/**
 * Like the other string fields, it starts empty, so getGoldNum returns "" until set.
 */
private String goldNum="";

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankImag() {
        return bankImag;
    }

    public void setBankImag(String bankImag) {
        this.bankImag = bankImag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColumnPosition() {
        return columnPosition;
    }

    /**
     * There is no range check: the filter screen stores -1 here after a reset.
     */
    public void setColumnPosition(int columnPosition) {
        this.columnPosition = columnPosition;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }
}
