/*
 * Static getters that each return a fixed key string and keep no state; getcp and getcp2 return
 * the same value.
 */
package com.pro.keycode;

public class allcode {
    //CP广告
    public static String getcp(){
        String cpkey="YOUR_AD_UNIT_ID_1";
        return cpkey;
    }
    public static String getcp2(){
        String cpkey="YOUR_AD_UNIT_ID_1";
        return cpkey;
    }
    public static String getbr(){
        String brkey="YOUR_AD_UNIT_ID_2";
        return brkey;
    }
    //排行榜Key
    public static String getLb(){
        String lb="YOUR_LEADERBOARD_KEY";
        return lb;
    }




}
