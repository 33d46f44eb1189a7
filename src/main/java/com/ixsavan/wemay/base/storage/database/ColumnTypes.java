/*
 * SQL type suffixes, each with a leading space, that DataDao matches exactly.
 */
package com.ixsavan.wemay.base.storage.database;

/**
 * 数据库字段类型
 */
public interface ColumnTypes {
    String VARCHAR_TYPE = " varchar(255)";
    String INTEGER_TYPE = " INTEGER";
    String LIST_TYPE = " LIST";//未创建字段 默认使用字符串存储
}
