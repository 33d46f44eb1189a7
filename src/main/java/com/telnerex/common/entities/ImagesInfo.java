/*
 * Pairs a list of image strings with a current index into that list.
 */
package com.telnerex.common.entities;

import java.util.ArrayList;

public class ImagesInfo {

    public int currentIndex;
    public ArrayList<String> images;

}
