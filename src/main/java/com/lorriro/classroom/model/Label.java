/*
 * Holds one public text value, readable directly or through getText.
 */
package com.lorriro.classroom.model;

public class Label {
    public String text;

    public String getText() {
        return text;
    }

}
