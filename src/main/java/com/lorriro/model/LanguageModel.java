/*
 * Holds one language entry as six strings and a selection flag. Plain getters and setters store
 * and return the values with no checks or defaults.
 */
package com.lorriro.model;

public class LanguageModel {

    /**
     * Package-private, so classes in this package can read or write these fields directly without
     * going through the setters.
     */
    String name,originName,code,cont,choose,later;

    /**
     * Boxed Boolean: it is null until setSelected runs, and unboxing getSelected() into a boolean
     * before then throws NullPointerException.
     */
    Boolean isSelected;

    public String getChoose() {
        return choose;
    }

    public String getCode() {
        return code;
    }

    public String getCont() {
        return cont;
    }

    public String getLater() {
        return later;
    }

    public String getName() {
        return name;
    }

    public String getOriginName() {
        return originName;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public void setLater(String later) {
        this.later = later;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
