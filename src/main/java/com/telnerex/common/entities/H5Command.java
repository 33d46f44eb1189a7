/*
 * Pairs a command string with a payload of caller-chosen type T.
 */
package com.telnerex.common.entities;

public class H5Command<T> {

    public T data;
    public String command;
}
