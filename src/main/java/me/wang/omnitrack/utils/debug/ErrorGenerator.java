/*
 * Triggers an integer divide-by-zero ArithmeticException on purpose and passes it to
 * ExceptionHandler.
 */
package me.wang.omnitrack.utils.debug;

import me.wang.omnitrack.impl.ExceptionHandler;

public class ErrorGenerator {
    public void zero(){
        try{
            int i = 1/0;
        }catch(Exception e){
            new ExceptionHandler(e);
        }
    }
}
