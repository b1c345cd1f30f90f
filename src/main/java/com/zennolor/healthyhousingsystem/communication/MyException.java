/*
 * Checked exception that only carries a message, handed on to Exception.
 */
package com.zennolor.healthyhousingsystem.communication;

/**
 * 自定义异常类
 */
public class MyException extends Exception{
    public MyException(String message) {
        super(message);
    }
}
