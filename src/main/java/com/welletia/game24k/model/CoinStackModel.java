/*
 * Holds six independent text values, one per numbered stack slot, with a plain getter and setter
 * for each; nothing here links, orders or validates the slots.
 */
package com.welletia.game24k.model;

public class CoinStackModel {
    /**
     * The fields carry no serialization annotations, so a field-name-based JSON mapper such as
     * Gson would use the keys stacks1 through stacks6 as written; every slot is null until set.
     */
    private String stacks1;
    private String stacks2;
    private String stacks3;
    private String stacks4;
    private String stacks5;
    private String stacks6;

    public String getStacks1() {
        return stacks1;
    }

    public void setStacks1(String stacks1) {
        this.stacks1 = stacks1;
    }

    public String getStacks2() {
        return stacks2;
    }

    public void setStacks2(String stacks2) {
        this.stacks2 = stacks2;
    }

    public String getStacks3() {
        return stacks3;
    }

    public void setStacks3(String stacks3) {
        this.stacks3 = stacks3;
    }

    public String getStacks4() {
        return stacks4;
    }

    public void setStacks4(String stacks4) {
        this.stacks4 = stacks4;
    }

    public String getStacks5() {
        return stacks5;
    }

    public void setStacks5(String stacks5) {
        this.stacks5 = stacks5;
    }

    public String getStacks6() {
        return stacks6;
    }

    public void setStacks6(String stacks6) {
        this.stacks6 = stacks6;
    }
}
