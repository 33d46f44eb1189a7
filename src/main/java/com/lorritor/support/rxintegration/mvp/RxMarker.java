/*
 * Empty marker interface with no members.
 */
package com.lorritor.support.rxintegration.mvp;

public interface RxMarker {
}
