/*
 * Holds two strings, first and second, set in the constructor and read back through getters.
 */
package com.lorriro.classroom.model;

public class TitlePair {
    String first;
    String second;

    public TitlePair(String first, String second) {
        this.second = second;
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
