/*
 * Returns a fixed date-time string, never the current time.
 */
package com.lorrarel;

public class settime {
    public String getsettime(){
        String today = "2018-06-12 17:00:00"; //年-月-日 时-分-秒

        return today;
    }


}
