/*
 * Serializable record whose only state is a file name; lists of these are persisted and sorted by
 * that name.
 */
package cn.zcc.jiurun.mathcourse.base.bean;

import java.io.Serializable;

/**
 * A note, stored in a list through KeyValueStore.putObject and matched by its file name.
 */
public class BeiZhuBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
