/*
 * Two logging levels, FULL and NONE, declared in that order.
 */
package com.lorritor.support.rxintegration.logging;

public enum LogLevel {
    FULL,

    NONE;
}
