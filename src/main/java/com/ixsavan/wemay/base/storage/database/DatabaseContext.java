/*
 * Context wrapper whose database path lookup first creates the file's parent directories, so a
 * database can be opened in a folder that does not exist yet.
 */
package com.ixsavan.wemay.base.storage.database;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * 数据库 Context：保证数据库文件所在目录存在
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File file = super.getDatabasePath(name);
        File dir = file.getParentFile();
        // Only a missing parent is created; a null parent or an existing folder is left as is.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return file;
    }
}
