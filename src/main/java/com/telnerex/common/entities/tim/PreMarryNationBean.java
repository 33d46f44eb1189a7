package com.telnerex.common.entities.tim;

/**
 * 个人信息选项（民族等）
 */
public class PreMarryNationBean {
}
