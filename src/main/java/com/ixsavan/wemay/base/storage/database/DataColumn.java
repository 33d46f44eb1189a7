/*
 * Immutable description of one table column: its name, type text and primary-key flag. DataDao
 * compares the type with ColumnTypes constants, so the type must include their leading space.
 */
package com.ixsavan.wemay.base.storage.database;

/**
 * 数据库数据字段定义
 */
public class DataColumn {
    private final String name;
    private final boolean primaryKey;
    private final String type;


    public DataColumn(String columnName, boolean isPrimaryKey, String type) {
        this.name = columnName;
        this.primaryKey = isPrimaryKey;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }
}
