/*
 * Pairs a display label with a numeric id; getChipList supplies the four preset pairs, and the
 * setters change only the instance they are called on.
 */
package com.lorriro.facultyLeaveManagementNew.model;

import java.util.ArrayList;

public class chipGroupStaticList {
    private String type;
    private int TypeId;
    public chipGroupStaticList(String type,int TypeId){
        this.type=type;
        this.TypeId=TypeId;
    }

    /**
     * Builds a fresh list on each call; ids follow list order, so index i holds id i + 1, e.g.
     * index 2 is "REJECTED LEAVES" with id 3.
     */
    public static ArrayList<chipGroupStaticList> getChipList(){
            ArrayList<chipGroupStaticList> list=new ArrayList<>();
            list.add(new chipGroupStaticList("PENDING LEAVES",1));
        list.add(new chipGroupStaticList("APPROVED LEAVES",2));
        list.add(new chipGroupStaticList("REJECTED LEAVES",3));
        list.add(new chipGroupStaticList("CANCEL LEAVES",4));
            return list;
    }

    public String getType() {
        return type;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }
}
