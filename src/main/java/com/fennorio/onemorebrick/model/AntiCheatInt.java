package com.fennorio.onemorebrick.model;

// Keeps the value twice, once as a whole and once split in two parts, so that a changed total can be detected.
public class AntiCheatInt {
    private static final int divider = 3;
    private int total;
    private int firstValue;
    private int secondValue;

    public AntiCheatInt() {
        total = 0;
        firstValue = 0;
        secondValue = 0;
    }

    public AntiCheatInt(int value) {
        set(value);
    }

    public void set(int value) {
        total = value;
        firstValue = value/ divider;
        secondValue = value - firstValue;
    }

    public void add(int value) {
        total += value;
        int addFirst = value/divider;
        int addSecond = value - addFirst;
        // Both branches add exactly value to the sum of the parts; the test only chooses which
        // part takes the bigger share.
        if((firstValue + secondValue) % divider == 0) {
            firstValue+= addFirst;
            secondValue+= addSecond;
        } else {
            firstValue += addSecond;
            secondValue += addFirst;
        }
    }

    public int getValueOr0() {
        return getValue(0);
    }

    /**
     * Returns returnIfFail when total no longer equals firstValue + secondValue.
     */
    public int getValue(int returnIfFail) {
        return (total == firstValue+secondValue) ? total : returnIfFail;
    }
}
