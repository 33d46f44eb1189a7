/*
 * Derives a table schema from a class's fields by reflection and opens a DataManager over that
 * table. The manager is exposed to subclasses, which pass their key maps and values to it.
 */
package com.ixsavan.wemay.base.storage;

import android.text.TextUtils;

import com.ixsavan.wemay.base.storage.database.DataColumn;
import com.ixsavan.wemay.base.storage.log.StorageLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TableStorage<T>{

    private static final String TAG = "DataStorage";

    protected final DataManager<T> manager;

    public TableStorage(String dbName, String tableName, Class<T> type) {
        this.manager = new DataManager<T>(dbName, tableName, this.getColumns(type));
    }


    /**
     * Uses getDeclaredFields, which covers private fields but not inherited ones. Only String, int
     * and List fields become columns, typed " varchar(255)", " INTEGER" and " LIST" with a leading
     * space. Any other field type, such as Integer or long, is skipped. A class with no matching
     * fields yields an empty list.
     */
    private List<DataColumn> getColumns(Class<T> type) {

        List<DataColumn> columns = new ArrayList<DataColumn>();
        for(Field field : type.getDeclaredFields()) {
            StorageLog.info("DataStorage","field name:"+field.getName());

            String typeName = "";
            if(field.getType() == String.class) {
                typeName = " varchar(255)";
            }
            if(field.getType() == int.class) {
                typeName = " INTEGER";
            }
            if(field.getType() == List.class) {
                StorageLog.info("DataStorage","2 field name:"+field.getName());
                typeName = " LIST";
            }

            if(!TextUtils.isEmpty(typeName)) {
                // The column is named after the field.
                DataColumn column = new DataColumn(field.getName(), false, typeName);
                columns.add(column);
            }
        }
        return columns;
    }
}
