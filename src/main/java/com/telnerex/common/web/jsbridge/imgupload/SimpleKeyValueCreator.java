/*
 * Builds object-storage keys for local files in the form bizName/yyMM/android_<current
 * millis>_<0-999><suffix>. It returns null when the path is empty or the file does not exist.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import android.text.TextUtils;

import com.renvitec.tools.upload.oss.KeyConfigValueCreator;

import java.io.File;

public class SimpleKeyValueCreator implements KeyConfigValueCreator {

    public String bizName;
    public String yyMM;

    /**
     *
     * 文件上传key值的组装
     *
     *业务名称/年月/平台_毫秒时间戳_0-999之间的随机数.文件后缀
     * @param bizName 业务名称
     * @param date 年月
     */
    public SimpleKeyValueCreator(String bizName, String date){
        this.bizName = bizName ;
        this.yyMM = date ;
    }


    @Override
    public String valueCreate(String localFileUrl) {
        if (TextUtils.isEmpty(localFileUrl)) return null;
        File file = new File(localFileUrl);

        if(!file.exists()) return null;

        String fileName = file.getName();
        int index = fileName.lastIndexOf('.');
        String suffix;
        // The suffix keeps the last dot and its original case. 'a.PNG' gives '.PNG' and '.hidden'
        // gives '.hidden', but 'a' and 'a.' have no usable extension and fall back to '.jpeg'.
        if(index > -1 && index < fileName.length() - 1){
            suffix = fileName.substring(index);
        }else{
            suffix = ".jpeg";
        }

        // (int)(Math.random() * 1000) ranges from 0 to 999 inclusive.
        return new StringBuilder(this.bizName).append("/")
                .append(this.yyMM).append("/")
                .append("android_")
                .append(System.currentTimeMillis())
                .append("_").append((int)(Math.random() * 1000)).append(suffix)
                .toString();
    }
}
