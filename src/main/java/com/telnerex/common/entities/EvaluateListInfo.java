/*
 * One score's evaluation tag group; score and labeList are read through getters, and description
 * is read directly.
 */
package com.telnerex.common.entities;

import java.util.List;

/**
 * 某一评分的评价标签组：分数、提示语、标签
 */
public class EvaluateListInfo {
    private String score;
    public String description;
    private List<EvaluateNewTagInfo> labeList;

    public String getScore() {
        return score;
    }

    public List<EvaluateNewTagInfo> getLabeList() {
        return labeList;
    }
}
