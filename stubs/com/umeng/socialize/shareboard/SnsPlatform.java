/*
 * Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core, not served): a platform button of the share board.
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public final String mShowWord;

    public SnsPlatform(String showWord) {
        this.mShowWord = showWord;
    }
}
